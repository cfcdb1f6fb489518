package share2;

/**
 * 分享回调
 */
public interface ShareCallback {

    /**
     * 开始分享
     */
    void onShareStart();

    /**
     * 分享完成结果
     *
     * @param success true表示分享成功
     */
    void onShareResult(boolean success);

}
