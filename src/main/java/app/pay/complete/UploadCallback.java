package app.pay.complete;

/**
 * 上传回调
 */
public interface UploadCallback {
    /**
     * @param type 1 = pair, 2 = single
     * @param result 1 = succeeded, 2 = failed
     */
    void onResult(int type, int result);
}
