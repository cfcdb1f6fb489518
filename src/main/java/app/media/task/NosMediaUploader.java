/*
 * Uploads one file in two stages. requestToken asks NosTokenTask for a token with this object as
 * the callback, and the token reply starts h_2.d with the file, its hash and any upload context
 * saved for its path. The anonymous c_2 handler saves new contexts, and all three of its outcomes
 * end in finish, which gives the listener a single result. request, uploadHandle and listener are
 * the shared state: a non-null request blocks a second start, and close uses request and
 * uploadHandle.
 */
package app.media.task;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.media.GetNosTokenModel;
import com.netease.talnolor.httptask.media.NosMediaUploadModel;

import app.http.request.ResponseCallback;
import app.file.FileUtils;
import app.logging.LogFacade;
import e.i.c.a.a.b.b_2;
import e.i.c.a.a.b.c_2;
import e.i.c.a.a.b.g_2;
import e.i.c.a.a.b.h_2;
import e.i.c.a.a.b.i_2;
import e.i.c.a.a.g.f_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 上传文件到NOS，同时只能上传一个文件
 *
 */
public class NosMediaUploader implements ResponseCallback, Closeable {
    public Context context;
    public File file;
    public int fileType;
    public GetNosTokenModel tokenModel;
    public Request request;
    public ResponseCallback listener;
    public g_2 uploadHandle;

    public NosMediaUploader(@NonNull Context context, File file, int fileType) {
        // Keeps an application context so that a long upload does not hold on to a shorter-lived
        // context.
        this.context = context instanceof Application ? context : context.getApplicationContext();
        this.file = file;
        this.fileType = fileType;
        // Upload settings must exist before any upload, so each constructor calls init.
        NosMediaUploadConfig.init();
    }

    @Override
    public void close() throws IOException {
        // Cancels the token query if it is pending, and calls a() on the upload handle if one
        // exists.
        if (request != null) {
            request.cancel();
        }
        if (uploadHandle != null) {
            uploadHandle.a();
        }
    }

    public final void finish(int statusCode, String msg, Object data) {
        // State is cleared and the listener detached before the callback runs, so each start
        // reports once and the callback can begin a new token request.
        uploadHandle = null;
        request = null;
        ResponseCallback callback = listener;
        listener = null;
        if (callback == null) {
            return;
        }
        // Only a status of 200 counts as success; the id passed is this object's hashCode.
        if (statusCode == 200) {
            callback.onHttpSuccessResponse(hashCode(), NosMediaUploader.class.getName(), data);
        } else {
            callback.onHttpErrorResponse(hashCode(), NosMediaUploader.class.getName(), statusCode, msg);
        }
    }

    /**
     * 请求nos上传token
     *
     * @param responseCallback 请求结果回调
     * @return 可用于取消请求和上传的句柄
     */
    public Closeable requestToken(ResponseCallback responseCallback) {
        // While a token request is outstanding, further calls return this and keep the first
        // listener.
        if (request == null) {
            request = new NosTokenTask(file.getName(), fileType).query(this);
            listener = responseCallback;
        }
        return this;
    }

    /**
     * 获取上传token失败时调用此方法
     */
    @Override
    public void onHttpErrorResponse(int tid, String tag, int responseCode, String responseContent) {
        // The response code is kept and the message gets a prefix, e.g. "timeout" becomes
        // "GetNosToken_timeout".
        finish(responseCode, "GetNosToken_" + responseContent, null);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String tag, Object data) {
        // Data of any other type returns early, without calling finish.
        if (!(data instanceof GetNosTokenModel)) {
            return;
        }

        tokenModel = (GetNosTokenModel) data;

        String originalUploadContext = null;
        // A non-empty context saved for this path is passed on; null or empty means none is
        // passed.
        if (f_2.k(context, file.getAbsolutePath()) != null && !f_2.k(context, file.getAbsolutePath()).equals("")) {
            originalUploadContext = f_2.k(context, file.getAbsolutePath());
        }
        i_2 nosToken = new i_2();
        nosToken.h(tokenModel.bucket);
        nosToken.j(tokenModel.token);
        nosToken.i(tokenModel.object);

        // The file hash is added to the token through g.
        String currentFileMd5 = FileUtils.getFileHash(file);
        nosToken.g(currentFileMd5);
        try {
            uploadHandle = h_2.d(context,
                    file,
                    file.getAbsolutePath(),
                    originalUploadContext,
                    nosToken,
                    new c_2() {
                        @Override
                        public void onUploadContextCreate(Object param, String initUploadContext, String processUploadContext) {
                            LogFacade.info("NosMediaUpload", "context create: " + param + ", newUploadContext: " + processUploadContext);
                            // The new context is stored under param.toString() for later runs.
                            f_2.I(context, param.toString(), processUploadContext);
                        }

                        @Override
                        public void onProcess(Object param, long byteCount, long byteTotal) {
                            LogFacade.info("NosMediaUpload", "on process: " + byteCount + ", total: " + byteTotal);
                        }

                        @Override
                        public void a(b_2 result) {
                            LogFacade.info("NosMediaUpload", "on success: " + result.c()
                                    + ", msg:" + result.d() + ", context:" + result.e()
                                    + ", param:" + result.b());
                            // The saved context for this path is reset to empty, so the next
                            // upload of this file passes none.
                            f_2.I(context, file.getAbsolutePath(), "");
                            NosMediaUploadModel model = new NosMediaUploadModel();
                            // The result carries the URL from the token reply.
                            model.url = tokenModel.url;
                            finish(200, "", model);
                        }

                        @Override
                        public void b(b_2 result) {
                            LogFacade.info("NosMediaUpload", "on failure code: " + result.c() + ", msg:" + result.d()
                                    + ", context:" + result.e() + ", param:" + result.b());
                            finish(result.c(), result.d(), null);
                        }

                        @Override
                        public void c(b_2 result) {
                            LogFacade.info("NosMediaUpload", "on calceled code: " + result.c() + ", msg:" + result.d()
                                    + ", context:" + result.e() + ", param:" + result.b());
                            LogFacade.info("NosMediaUpload", "is cancel: " + uploadHandle.b());
                            // Cancellation reports 400 with the result message.
                            finish(400, result.d(), null);
                        }
                    });
        } catch (InvalidParameterException e) {
            // Any exception from h_2.d ends the run with -400 and the exception text.
            e.printStackTrace();
            finish(-400, e.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
            finish(-400, e.toString(), null);
        }
    }
}
