package callback2;

/**
 * 关闭之后的回调
 *
 */
public interface OnDismissedCallback {

    /**
     * 关闭
     */
    void onDismissed();
}
