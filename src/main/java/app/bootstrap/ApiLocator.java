/*
 * Resolves shared services from Registry by string key and keeps them in static fields, so request
 * and UI code can reach them without passing them around. Most entries cast the registered
 * factory, call its create method at once and keep only the product. sharedCommonRequestTaskApi
 * and arcProgressDisplayer keep the factory itself, so callers create objects from it as needed.
 * Every lookup runs in the static initializer, in declaration order, the first time any field here
 * is read, so each key has to be registered before then.
 */
package app.bootstrap;

import app.api.JsonApi;
import app.api.RefundStatusColorApi;
import app.api.ResourcesApi;
import app.api.ScreenApi;
import app.api.ServiceLauncher;
import app.api.TempInfoApi;
import app.api.UrlGeneratorApi;
import app.api.WzpConstantsApi;
import app.api.YXProgressDialogApi;
import app.api.YxFrescoApi;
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
import app.registry.Registry;

public class ApiLocator {

    /**
     * If a key maps to null or to an object of another type, the cast or the create call throws,
     * and initialization of the whole class fails, taking every other field with it.
     */
    public static UrlGeneratorFactory urlGeneratorApi =
            (UrlGeneratorFactory) Registry.get("UrlGeneratorApi");
    public static UrlGeneratorApi urlGenerator = urlGeneratorApi.createUrlGeneratorApi();

    public static ResourcesApiFactory resourcesUtilApi =
            (ResourcesApiFactory) Registry.get("ResourcesUtilApi");
    public static ResourcesApi resourcesUtil = resourcesUtilApi.createResourcesApi();

    public static ScreenApiFactory screenUtilApi =
            (ScreenApiFactory) Registry.get("ScreenUtilApi");
    public static ScreenApi screenUtil = screenUtilApi.createScreenApi();

    public static TempInfoFactory tempInfoApi =
            (TempInfoFactory) Registry.get("TempInfoApi");
    public static TempInfoApi tempInfo = tempInfoApi.createTempInfoApi();

    public static YxFrescoFactory yxFrescoUtilApi =
            (YxFrescoFactory) Registry.get("YxFrescoUtilApi");
    public static YxFrescoApi yxFrescoUtil = yxFrescoUtilApi.createYxFrescoApi();

    /**
     * Kept as a factory because BaseChatRequest calls createRequestTask on it once for each
     * request instance.
     */
    public static SharedRequestTaskFactory sharedCommonRequestTaskApi =
            (SharedRequestTaskFactory) Registry.get("SharedWzpCommonRequestTaskApi");

    public static JsonApi jsonUtil =
            ((JsonApiFactory) Registry.get("JsonUtilApi")).createJsonApi();

    public static ServiceLauncher fennoVikAbTester =
            ((ServiceLauncherFactory) Registry.get("FennoVikServiceABTesterApi")).createServiceLauncher();

    public static RefundStatusColorApi refundStatusTextUtil =
            ((RefundStatusColorFactory) Registry.get("RefundStatusTextUtilApi")).createRefundStatusColorApi();

    public static WzpConstantsApi wzpConstants =
            ((WzpConstantsFactory) Registry.get("WzpConstantsApi")).createWzpConstantsApi();

    public static YXProgressDialogApi progressDialogUtil =
            ((YXProgressDialogFactory) Registry.get("YXProgressDialogUtilApi")).createYXProgressDialogApi();

    public static LoadingDialogFactory arcProgressDisplayer =
            (LoadingDialogFactory) Registry.get("ArcProgressDisplayerApi");
}
