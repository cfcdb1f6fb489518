/*
 * Uploads one file in two steps. requestToken asks the server for a bucket, token and object key,
 * with this object as the callback. The success callback then starts an SDK upload, resuming from
 * an upload context saved under the file's absolute path when one exists. Every outcome goes
 * through deliverResult, which clears the in-flight request and task and calls the caller's
 * callback once. close cancels whichever step is running. The constructor makes sure the upload
 * SDK is configured.
 */
package app.media.upload;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.file.FileUtils;
import app.log.LogFacade;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.media.GetNosTokenModel;
import com.netease.talnolor.httptask.media.NosMediaUploadModel;

import netutil.NetworkUtil2;
import nosclient.NosUploadCallback;
import nosclient.NosUploadManager;
import nosclient.NosUploadParams;
import nosclient.NosUploadResult;
import nosclient.NosUploadTask;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * nos 文件上传代理
 */
public class NosMediaUploader implements HttpCallback, Closeable {
    //先使用api申请nos token和bucket，再用nos sdk上传文件
    private Context context;
    /**
     * Caller's callback. It is cleared after one delivery, so any later results are dropped.
     */
    private HttpCallback callback;
    private Request request;
    private NosUploadTask uploadTask;
    private File file;
    private GetNosTokenModel tokenModel;
    private int mediaType;

    public NosMediaUploader(@NonNull Context context, File file, int mediaType) {
        // Keeps only an application context, because the upload can outlive the caller.
        this.context = !(context instanceof Application) ? context.getApplicationContext() : context;
        this.file = file;
        this.mediaType = mediaType;

        NosUploadInitializer.init();
    }

    @Override
    public void close() throws IOException {
        Request request = this.request;
        if (request != null) {
            request.cancel();
        }

        NosUploadTask uploadTask = this.uploadTask;
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    /**
     * Code 200 reports success with the model. Any other code reports an error with that code and
     * message. Both pass this object's hash as the tag and the class name as the url. Clearing
     * request makes a later requestToken issue a fresh token request.
     */
    private void deliverResult(int code, String message, Object model) {
        this.uploadTask = null;
        this.request = null;
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onHttpSuccessResponse(this.hashCode(), NosMediaUploader.class.getName(), model);
        } else {
            callback.onHttpErrorResponse(this.hashCode(), NosMediaUploader.class.getName(), code, message);
        }
        this.callback = null;
    }

    /**
     * Only the first call while idle sends a request. A call while one is pending keeps the
     * earlier callback and ignores the new one. Returns this so the caller can close() to cancel.
     */
    public Closeable requestToken(HttpCallback callback) {
        if (request == null) {
            request = new NosTokenRequest(file.getName(), this.mediaType).query(this);
            this.callback = callback;
        }

        return this;
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object model) {
        // Any response other than a token model is ignored, and no result is delivered.
        if (!(model instanceof GetNosTokenModel)) {
            return;
        }
        tokenModel = (GetNosTokenModel) model;
        String filePath = file.getAbsolutePath();

        // 读取之前保存的上传上下文，用于断点续传
        String uploadContext = null;
        // An empty stored value counts as no context, because a successful upload writes an empty
        // string under this key.
        if (NetworkUtil2.getString(context, file.getAbsolutePath()) != null &&
                !NetworkUtil2.getString(context, file.getAbsolutePath()).equals("")) {
            uploadContext = NetworkUtil2.getString(context, file.getAbsolutePath());
        }
        NosUploadParams param = new NosUploadParams();
        param.setBucket(tokenModel.bucket);
        param.setToken(tokenModel.token);
        param.setObject(tokenModel.object);
        param.setMimeType(FileUtils.getMimeType(file));
        try {

            uploadTask = NosUploadManager.upload(context, file, filePath,
                    uploadContext, param, new NosUploadCallback() {
                        @Override
                        public void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext) {
                            LogFacade.warn("NosMediaUpload", "context create: " + fileParam + ", newUploadContext: " + newUploadContext);
                            // Saves the new upload context so that a later attempt on the same
                            // file can resume.
                            NetworkUtil2.putString(context, fileParam.toString(), newUploadContext);
                        }

                        @Override
                        public void onSuccess(NosUploadResult result) {
                            LogFacade.warn("NosMediaUpload",
                                    "on success: " + result.getCode() + ", msg:" + result.getMessage() + ", context:" + result.getUploadContext() + ", param:" + result.getParam());
                            // Clears the saved context, since a finished upload must not be
                            // resumed.
                            NetworkUtil2.putString(context, file.getAbsolutePath(), "");
                            NosMediaUploadModel nosMediaModel = new NosMediaUploadModel();
                            // The resulting URL comes from the token response, not from the upload
                            // result.
                            nosMediaModel.url = tokenModel.url;
                            deliverResult(200, "", nosMediaModel);
                        }

                        @Override
                        public void onCanceled(NosUploadResult result) {
                            LogFacade.warn("NosMediaUpload",
                                    "on calceled code: " + result.getCode() + ", msg:" + result.getMessage() + ", context:" + result.getUploadContext() + ", param:" + result.getParam());
                            LogFacade.warn("NosMediaUpload", "is cancel: " + uploadTask.isCanceled());
                            // Cancellations are reported as code 400 with the SDK's message.
                            deliverResult(400, result.getMessage(), null);
                        }

                        @Override
                        public void onFailure(NosUploadResult result) {
                            LogFacade.warn("NosMediaUpload",
                                    "on failure code: " + result.getCode() + ", msg:" + result.getMessage() + ", context:" + result.getUploadContext() + ", param:" + result.getParam());
                            // SDK failures pass their own code through to the caller.
                            deliverResult(result.getCode(), result.getMessage(), null);
                        }

                        @Override
                        public void onProcess(Object fileParam, long current, long total) {
                            LogFacade.warn("NosMediaUpload", "on process: " + current + ", total: " + total);
                        }
                    });
        } catch (InvalidParameterException e) {
            e.printStackTrace();
            deliverResult(-400, e.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
            deliverResult(-400, e.toString(), null);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Token-request failures keep the server error code, with the message prefixed so they can
        // be told apart from upload failures.
        deliverResult(errorCode, "GetNosToken_" + errorMsg, null);
    }
}
