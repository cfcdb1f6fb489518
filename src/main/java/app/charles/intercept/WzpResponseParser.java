/*
 * Listener for any NetworkRequest2 that maps the whole reply body straight onto the request's
 * model class, with no envelope code check, fallback text or login handling. A null model class
 * gives a success with null data; a JSON parse failure gives -400 with the generic load-failure
 * text plus error logging. Network errors are reported with a mapped code and logged, and
 * setCacheKey does nothing.
 */
package app.charles.intercept;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.Response;
import com.netease.volley.VolleyError;

import app.http.request.NetworkRequest2;
import app.login.task.LoginTask;
import app.net.http.ErrorLogger;
import app.net.http.NetworkErrorCodes;
import app.userconfig.ServerEnvironment;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.text2.StringUtils2;

import java.util.Locale;

public class WzpResponseParser implements ResponseCallback {

    public static final String TAG = "h";

    public NetworkRequest2 request;
    public app.http.request.ResponseCallback callback;

    public WzpResponseParser(app.http.request.ResponseCallback callback, NetworkRequest2 request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResponse(String response, Response<?> resp) {

        // Only in the test environment are the channel, the URL and the full body logged.
        if (ServerEnvironment.isTestEnv()) {
            String url = "null";
            if (request != null) {
                url = request.getUrl();
            }
            LogUtils2.info(TAG, String.format(Locale.CHINA, "wzpRequest: channel = %s", ServerEnvironment.getChannel()));
            LogUtils2.info(TAG, String.format(Locale.CHINA, "wzpRequest: %s: onResponse string = %s", url, response));
        }

        if (this.callback == null) {
            return;
        }
        Class<? extends BaseModel> requestModelClass = this.request.getModelClass();
        Object responseObj;
        if (requestModelClass == null) {
            responseObj = null;
        } else {
            try {
                responseObj = JSON.parseObject(response, requestModelClass, Feature.IgnoreNotMatch);
            } catch (JSONException e) {
                this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), -400, ResourceUtil.getString3(com.netease.talnolor.R.string.network_load_fail));
                String message = StringUtils2.join(WzpResponseHandler.describeTask(this.request), ": ", e.toString());
                ErrorLogger.logError(-400, message);
                LogUtils2.reportError(message);
                return;
            }
        }
        this.callback.onHttpSuccessResponse(this.request.getTid(), this.request.getClass().getName(), responseObj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Unlike WzpResponseHandler, a null error is dropped silently here rather than reported.
        if (this.callback == null || volleyError == null) {
            return;
        }

        String errorMessage = volleyError.getMessage() != null ? volleyError.getMessage() : "";
        this.callback.onHttpErrorResponse(this.request.getTid(), this.request.getClass().getName(), NetworkErrorCodes.getErrorCode(volleyError), errorMessage);
        // LoginTask errors are logged with level 3 and all other requests with -1.
        int logLevel = !(this.request instanceof LoginTask) ? -1 : 3;
        ErrorLogger.logExceptionWithTrace(NetworkErrorCodes.getErrorCode(volleyError), WzpResponseHandler.describeTask(this.request), volleyError, logLevel);
    }

    @Override
    public void setCacheKey(String cacheKey) {
    }

}
