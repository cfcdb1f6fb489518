// Stand-in for the NOS upload SDK's callback.
package nosclient;

public interface NosUploadCallback {

    void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext);

    void onProcess(Object fileParam, long current, long total);

    void onSuccess(NosUploadResult result);

    void onFailure(NosUploadResult result);

    void onCanceled(NosUploadResult result);
}
