/*
 * Puts one factory per name into Registry.entries, each wrapping one of the app's utilities behind
 * a small interface from app.api: resources, JSON, image loading, progress dialogs, the WZP
 * request task and constants, refund colours and the customer-service launcher. Most factories are
 * lambdas that build a new anonymous implementation on each call; some hand back a method
 * reference instead. The nested SharedRequestTask is the one full implementation, a WZP request
 * task that can also send through an ApiClient the caller gives.
 */
package app.api;

import android.app.Activity;

import com.netease.libs.aicustomer.ui.FennoVikActivity;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.volley.Request;
import com.netease.yanxuan.module.refund.record.viewholder.RefundStatusTextUtil;

import java.util.List;
import java.util.Map;

import app.api.factory.JsonApiFactory;
import app.api.factory.LoadingDialogFactory;
import app.api.factory.RefundStatusColorFactory;
import app.api.factory.ResourcesApiFactory;
import app.api.factory.ScreenApiFactory;
import app.api.factory.ServiceLauncherFactory;
import app.api.factory.SharedRequestTaskFactory;
import app.api.factory.TempInfoFactory;
import app.api.factory.UrlGeneratorFactory;
import app.api.factory.WzpConstantsFactory;
import app.api.factory.YXProgressDialogFactory;
import app.api.factory.YxFrescoFactory;
import app.http.request.ResponseCallback;
import app.registry.Registry;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;

/**
 * Fills Registry under the names that ApiLocator and the qiyu Api read, each with a factory over
 * the app's own utilities. Must run before either class is first loaded.
 */
public class ApiRegistrar {

    public static void registerAll() {
        // The cast gives the lambda its factory interface; one map holds every kind of factory, so
        // the lambda has no other target type to take.
        Registry.entries.put("UrlGeneratorApi", (UrlGeneratorFactory) () -> new UrlGeneratorApi() {
        });
        // getDimen and getString hand the resource id straight to ResourceUtil and return its
        // answer.
        Registry.entries.put("ResourcesUtilApi", (ResourcesApiFactory) () -> new ResourcesApi() {
            @Override
            public int getDimen(int resId) {
                return ResourceUtil.getDimen(resId);
            }

            @Override
            public String getString(int resId) {
                return ResourceUtil.getString(resId);
            }
        });
        // ScreenApi, TempInfoApi and UrlGeneratorApi declare no methods, so their implementations
        // are empty bodies.
        Registry.entries.put("ScreenUtilApi", (ScreenApiFactory) () -> new ScreenApi() {
        });
        Registry.entries.put("TempInfoApi", (TempInfoFactory) () -> new TempInfoApi() {
        });
        // The factory returns a method reference, so loadImageWithOptions calls
        // ImageLoadHelper.loadWithPlaceholderDrawable with the same six arguments in order.
        Registry.entries.put("YxFrescoUtilApi", (YxFrescoFactory) () -> ImageLoadHelper::loadWithPlaceholderDrawable);
        // The constructor reference makes createRequestTask build a SharedRequestTask from its
        // nine arguments, in the same order.
        Registry.entries.put("SharedWzpCommonRequestTaskApi", (SharedRequestTaskFactory) SharedRequestTask::new);
        // All three methods forward to JsonUtil; parseList is answered by JsonUtil.parseArray.
        Registry.entries.put("JsonUtilApi", (JsonApiFactory) () -> new JsonApi() {
            @Override
            public String toJson(Object object, boolean disableCircularReference) {
                return JsonUtil.toJsonString(object, disableCircularReference);
            }

            @Override
            public <T> T parseObject(String json, Class<T> cls) {
                return JsonUtil.parseObject(json, cls);
            }

            @Override
            public <T> List<T> parseList(String json, Class<T> cls) {
                return JsonUtil.parseArray(json, cls);
            }
        });
        Registry.entries.put("FennoVikServiceABTesterApi", (ServiceLauncherFactory) () -> new ServiceLauncher() {
            /**
             * No A/B test for the smart customer service stands in the app, so every user is in
             * the control group and goes to the plain customer service.
             */
            @Override
            public boolean isHit() {
                return false;
            }

            @Override
            public void startManualService(FennoVikActivity activity) {
                // Opens the plain customer-service page by its scheme link through SchemeRouter,
                // from the chat activity.
                SchemeRouter.route(activity, "shopapp://customerservice");
            }
        });
        // getStatusColor(applyType, status) is answered by RefundStatusTextUtil.getStatusColor
        // with the same two ints.
        Registry.entries.put("RefundStatusTextUtilApi",
                (RefundStatusColorFactory) () -> RefundStatusTextUtil::getStatusColor);
        // getAppId returns whatever WzpConstants.getWzpVersion returns.
        Registry.entries.put("WzpConstantsApi", (WzpConstantsFactory) () -> WzpConstants::getWzpVersion);
        // show passes its cancelable flag on to ProgressDialogUtil.showProgressDialogCancelable;
        // dismiss forwards the activity to ProgressDialogUtil.dismissProgressDialog.
        Registry.entries.put("YXProgressDialogUtilApi", (YXProgressDialogFactory) () -> new YXProgressDialogApi() {
            @Override
            public void show(Activity activity, boolean cancelable) {
                ProgressDialogUtil.showProgressDialogCancelable(activity, cancelable);
            }

            @Override
            public void dismiss(Activity activity) {
                ProgressDialogUtil.dismissProgressDialog(activity);
            }
        });
        // LoadingDialogFactory declares no method, so no lambda can target it; one empty anonymous
        // instance is stored instead, made once per registerAll call.
        Registry.entries.put("ArcProgressDisplayerApi", new LoadingDialogFactory() {
        });
    }

    /**
     * One WZP request built from the fields a chat request hands over.
     */
    public static class SharedRequestTask extends BaseWzpCommonRequestTask implements SharedRequestTaskApi {
        /**
         * The name, path and model class are kept as given and handed back unchanged by getName,
         * getApi and getModelClass.
         */
        private final String mName;
        private final String mUrl;
        private final Class mModelClass;

        public SharedRequestTask(String name, String url, Class modelClass,
                                 Map<String, String> queryParams, Map<String, String> headers,
                                 Map<String, Object> params, int method, int appId, int serviceId) {
            // method, appId and serviceId go to the base WZP task, which is built before any of
            // its maps are filled.
            super(method, appId, serviceId);
            mName = name;
            mUrl = url;
            mModelClass = modelClass;
            // The entries of the three maps are added to the maps the base task keeps for the
            // query string, headers and body.
            mQueryParamsMap.putAll(queryParams);
            mHeaderMap.putAll(headers);
            mBodyMap.putAll(params);
        }

        @Override
        public String getApi() {
            return mUrl;
        }

        @Override
        public Class<? extends BaseModel> getModelClass() {
            return mModelClass;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public Request<String> query(ResponseCallback callback) {
            // Passes a null HttpRequester to the base query, just as the two-argument form does
            // when its client is null.
            return super.query(callback, null);
        }

        @Override
        public Request<String> query(ResponseCallback callback, final ApiClient apiClient) {
            if (apiClient == null) {
                return super.query(callback, null);
            }
            // Otherwise the client is adapted to HttpRequester: single-object calls go to
            // fetchObject and fetchObjectAsync, list calls to fetchArray and fetchArrayAsync, with
            // json, tag and class passed through unchanged.
            return super.query(callback, new HttpRequester() {
                @Override
                public ApiResponse fetch(String json, String tag, Class cls) {
                    return apiClient.fetchObject(json, tag, cls);
                }

                @Override
                public ApiResponse fetchList(String json, String tag, Class cls) {
                    return apiClient.fetchArray(json, tag, cls);
                }

                @Override
                public void fetchAsync(String json, String tag, Class cls, net.rentarex.ResponseCallback responseCallback) {
                    apiClient.fetchObjectAsync(json, tag, cls, responseCallback);
                }

                @Override
                public void fetchListAsync(String json, String tag, Class cls, net.rentarex.ResponseCallback responseCallback) {
                    apiClient.fetchArrayAsync(json, tag, cls, responseCallback);
                }
            });
        }
    }
}
