/*
 * Base for upload tasks that send file parts and form fields as a multipart body over WZP. The
 * constructors fix the method, parts, form fields, app and service ids and task type, and take the
 * queue from HttpManager. query and syncQuery each build a WzpMultiPartStringRequest for getUrl(),
 * fill it through addMultipartParts and enqueue it. query reports through a wrapped listener,
 * while syncQuery blocks on a future and parses the result. All list queries throw
 * UnsupportedOperationException.
 */
package com.netease.talnolor.http.wzp.multipart;

import androidx.annotation.NonNull;

import app.util3.CollectionUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.volley.Request;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpResponseListener;
import app.multipart.ContentSource;
import app.multipart.FileContentSource;
import net.syvevex.MultipartRequest;
import app.apm.sdk.core.util.DebugLog;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import net.rentarex.JsonResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传，通过WZP协议以multipart方式发送文件和表单字段
 */
abstract public class BaseWzpMultiPartRequestTask extends AbstractWzpRequest {

    /**
     * The constructor stores an empty list when null is passed; null or invalid entries are
     * skipped in addMultipartParts.
     */
    public List<ContentSource> parts;

    /**
     * May be null, in which case no string parts are added.
     */
    public Map<String, String> formFields;

    @Override
    public Request<String> query(HttpCallback callback) {
        return query(callback, JsonResponseParser.getInstance());
    }

    @Override
    public Request<String> queryArray(HttpCallback callback) {
        // Multipart uploads have no list form, so both queryArray overloads throw.
        throw new UnsupportedOperationException();
    }

    public Object syncQuery() {
        return syncQuery(JsonResponseParser.getInstance());
    }

    public BaseWzpMultiPartRequestTask(final int method,
                                       final List<ContentSource> parts, Map<String, String> formFields) {
        // Uses WzpConstants.getWzpVersion() as the app id and a fixed service id of 137.
        this(method, parts, formFields, WzpConstants.getWzpVersion(), 137);
    }

    public BaseWzpMultiPartRequestTask(final int method,
                                       final List<ContentSource> parts, Map<String, String> formFields,
                                       int appId, int serviceId) {
        this(method, parts, formFields, appId, serviceId, WzpConstants.WzpTaskType.HTTP);
    }

    public BaseWzpMultiPartRequestTask(final int method, final List<ContentSource> parts, Map<String, String> formFields,
                                       int appId, int serviceId, WzpConstants.WzpTaskType wzpTaskType) {
        mQueue = app.http.request.HttpManager.getRequestQueue();
        this.mMethod = method;
        this.parts
                = parts == null ? new ArrayList<ContentSource>()
                : parts;
        this.formFields = formFields;
        // A header map is created only when none exists yet, so existing headers are kept.
        if (mHeaderMap == null) {
            mHeaderMap = new HashMap<>();
        }
        mAppId = appId;
        mServiceId = serviceId;
        mWzpTaskType = wzpTaskType;
    }

    public final void addMultipartParts(MultipartRequest request) {
        if (!CollectionUtils.isEmpty(parts)) {

            for (ContentSource part : parts) {
                // Parts that are null or whose isValid() is false are dropped silently; each
                // remaining part is added under its own name().
                if (part != null && part.isValid()) {
                    request.addFilePart(part.name(), part);
                }
            }
        }

        if (formFields != null) {
            // Each form field becomes a string part under its key, with its value passed on as is.
            for (String key : formFields.keySet()) {
                request.addStringPart(key, formFields.get(key));
            }
        }
    }

    @Override
    public Request<String> query(final HttpCallback callback,
                                 @NonNull final HttpRequester parser) {
        // Being offline is only reported to FeedbackLog along with a network description; the
        // request is still built and sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            String netEnvInfo = NetworkUtil.getNetworkDescription();
            String msg = getClass().getSimpleName()
                    + ", think network is unavailable. info : " + netEnvInfo;
            FeedbackLog.reportCrash(msg);
        }
        // The parser is used as given, with no fallback for null.
        final WzpResponseListener wzpResponseListener = getListenerWrap(callback, parser);

        String url = getUrl();
        WzpMultiPartStringRequest request
                = new WzpMultiPartStringRequest(url, mHeaderMap, mAppId, mServiceId, wzpResponseListener,
                wzpResponseListener, getTraceId());

        addMultipartParts(request);

        wzpResponseListener.setCacheKey(request.getCacheKey());

        return (Request<String>) mQueue.add(request);
    }

    @Override
    public Request<String> queryArray(HttpCallback callback, @NonNull HttpRequester requester) {
        throw new UnsupportedOperationException();
    }

    public Object syncQuery(final HttpRequester parser) {
        // Unlike the async query, being offline returns null at once without sending anything.
        if (!NetworkUtil.isNetworkAvailable()) {
            return null;
        }
        RequestFuture<String> future = RequestFuture.newFuture();

        String url = getUrl();
        // The timeout grows by 60 per part. Three parts give 180, and a null list counts as one
        // part and gives 60. An empty list gives 0, which the request replaces with its default of
        // 30.
        final int timeout = (this.parts == null ? 1 : this.parts.size()) * 60;
        WzpMultiPartStringRequest request
                = new WzpMultiPartStringRequest(url, mHeaderMap, mAppId, mServiceId, future,
                future, getTraceId(), timeout);
        addMultipartParts(request);
        mQueue.add(request);
        try {
            // The wait itself has no limit; the timeout above is only handed to the request.
            String result = future.get();
            ApiResponse response = parser.fetch(result, null, getModelClass());
            if (response != null) {
                if (response.isSuccess()) {
                    return response.getData();
                } else {
                    DebugLog.log("onErrorResponse: " + response.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // The crash report lists each part, by file path for file parts and by name otherwise,
            // so the failed upload can be identified.
            StringBuilder errorMsg = new StringBuilder("upload files exception: " + e.toString());
            errorMsg.append(". file: ");
            for (ContentSource part : this.parts) {
                if (part instanceof FileContentSource) {
                    errorMsg.append(((FileContentSource) part).getFilePath()).append("; ");
                } else if (part != null) {
                    errorMsg.append(part.name()).append("; ");
                }
            }
            FeedbackLog.reportCrash(errorMsg.toString());
        }
        return null;
    }

}
