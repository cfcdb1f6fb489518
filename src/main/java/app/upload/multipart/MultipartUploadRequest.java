/*
 * Base class for multipart uploads that send file parts and string form fields through the shared
 * request queue from HttpManager, either blocking or with a callback. The constructors normalize
 * the inputs, turning a null part list into an empty list and creating a headers map if none
 * exists, and default the timeout and retry count. applyParts copies the valid file parts and all
 * form fields into each new WzpMultiPartStringRequest. execute and executeWith block on a
 * RequestFuture and return the parsed data or null; query returns the queued request and reports
 * through a callback. Array queries are not supported.
 */
package app.upload.multipart;

import androidx.annotation.NonNull;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.volley.Request;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.multipart.WzpMultiPartStringRequest;

import app.charles.intercept.WzpHttpTask;
import app.feedback.log.FeedbackUtil;
import app.http.request.HttpManager;
import app.http.request.ResponseCallback;
import app.log.Logger2;
import net.syvevex.FileSource;
import net.syvevex.MultipartRequest;
import net.syvevex.PartSource;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持同步调用的上传任务父类
 */
public abstract class MultipartUploadRequest extends WzpHttpTask {

    /**
     * 上传的文件列表
     */
    public List<PartSource> uploadParts;
    /**
     * Added as string parts after the file parts; if null, no string parts are added.
     */
    public Map<String, String> formParams;

    public MultipartUploadRequest(int flags, List<PartSource> uploadParts, Map<String, String> formParams) {
        // These defaults match those in ParamsRequest.Params: the timeout comes from
        // WzpConstants.getWzpVersion() and maxRetries from the same fixed constant.
        this(flags, uploadParts, formParams, WzpConstants.getWzpVersion(), 137);
    }

    public MultipartUploadRequest(int flags, List<PartSource> uploadParts, Map<String, String> formParams, int timeoutMs,
                                  int maxRetries) {
        this(flags, uploadParts, formParams, timeoutMs, maxRetries, WzpConstants.WzpTaskType.HTTP);
    }

    public MultipartUploadRequest(int flags, List<PartSource> uploadParts, Map<String, String> formParams, int timeoutMs,
                                  int maxRetries, WzpConstants.WzpTaskType wzpTaskType) {
        // Every instance queues on the queue from HttpManager, which is set here before any query
        // or execute call.
        queue = HttpManager.getRequestQueue();

        this.flags = flags;
        // A null list is replaced by an empty one so applyParts and the error loop in executeWith
        // can iterate it.
        this.uploadParts = uploadParts == null ? new ArrayList<PartSource>() : uploadParts;
        this.formParams = formParams;
        // Keeps a headers map the base class has already set and creates one only when none
        // exists.
        if (headers == null) {
            this.headers = new HashMap<>();
        }
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    /**
     * Skips null parts and parts whose isValid() is false. File parts are added before string
     * parts, each under its name() or its map key.
     */
    public final void applyParts(MultipartRequest multiTask) {
        if (!CollectionUtils2.isCollectionEmpty(uploadParts)) {
            for (PartSource source : uploadParts) {
                if (source == null || !source.isValid()) {
                    continue;
                }

                multiTask.addFilePart(source.name(), source);
            }
        }

        if (formParams != null) {
            for (String key : formParams.keySet()) {
                multiTask.addStringPart(key, formParams.get(key));
            }
        }
    }

    public Object execute() {
        return executeWith(JsonApiClient.getInstance());
    }

    public Object executeWith(ApiClient client) {
        // Returns null without queueing anything when no network is reported, the same result as a
        // failed upload.
        if (!NetworkUtil.isNetworkAvailable()) {
            return null;
        }

        RequestFuture<String> future = RequestFuture.newFuture();
        String url = getUrl();
        // One unit per part, multiplied by 60 for the last constructor argument: 3 parts give 180.
        // An empty list gives 0; the 1 is used only if uploadParts was set to null after
        // construction.
        int minutes = uploadParts == null ? 1 : uploadParts.size();
        WzpMultiPartStringRequest multiTask = new WzpMultiPartStringRequest(url, headers, timeoutMs, maxRetries, future, future,
                getTraceId(), minutes * 60);

        applyParts(multiTask);
        queue.add(multiTask);
        try {
            // future.get() blocks the calling thread until the request finishes or fails; a
            // failure surfaces as an exception, which the catch below handles.
            ApiResponse response = client.fetchObject(future.get(), null, getModelClass());
            if (response != null) {
                if (response.isSuccess()) {
                    return response.getData();
                } else {
                    Logger2.error("onErrorResponse: " + response.getErrorMessage());
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            // The saved feedback line lists every non-null part: the absolute path for a
            // FileSource, otherwise the part name.
            StringBuilder errInfo = new StringBuilder();
            errInfo.append("upload files exception: ").append(e.toString());
            errInfo.append(". file: ");

            for (PartSource source : uploadParts) {
                if (source instanceof FileSource) {
                    errInfo.append(((FileSource) source).getAbsolutePath());
                    errInfo.append("; ");
                } else if (source != null) {
                    errInfo.append(source.name()).append("; ");
                }
            }
            FeedbackUtil.logAndSave(errInfo.toString());
        }
        return null;
    }

    @Override
    public Request<String> query(ResponseCallback responseCallback) {
        return query(responseCallback, JsonApiClient.getInstance());
    }

    @Override
    public Request<String> queryArray(ResponseCallback responseCallback) {
        // Both queryArray overloads reject every call; uploads support only query and execute.
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike executeWith, a missing network is only written to the feedback log, and the request
     * is still queued.
     */
    @Override
    public Request<String> query(ResponseCallback responseCallback, @NonNull ApiClient client) {
        if (!NetworkUtil.isNetworkAvailable()) {
            String msg = NetworkUtil.getNetworkDescription();
            FeedbackUtil.logAndSave(getClass().getSimpleName() + ", think network is unavailable. info : " + msg);
        }
        // The same callback object serves as both the success and the error listener of the
        // request.
        app.charles.intercept.ResponseCallback callback = createSyncCallback(responseCallback, client);
        String url = getUrl();
        WzpMultiPartStringRequest multiTask = new WzpMultiPartStringRequest(
            url, headers, timeoutMs, maxRetries, callback, callback, getTraceId());
        applyParts(multiTask);
        // The cache key is taken from the fully built request and given to the callback before the
        // request is queued.
        callback.setCacheKey(multiTask.getCacheKey());
        return queue.add(multiTask);
    }

    @Override
    public Request<String> queryArray(ResponseCallback responseCallback, @NonNull ApiClient client) {
        throw new UnsupportedOperationException();
    }
}
