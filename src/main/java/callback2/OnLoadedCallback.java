package callback2;

/**
 * 加载完成之后的回调
 *
 */
public interface OnLoadedCallback {

    /**
     * 加载完成
     */
    void onLoaded();

}
