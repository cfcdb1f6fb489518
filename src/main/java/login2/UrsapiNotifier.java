/*
 * Static notification entry points that take a URSAPICallback, the URSAPI instance, result codes,
 * and the data and request objects. In the shown code every method body is empty, so calling any
 * of them changes no state and invokes nothing on the callback.
 */
package login2;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;

public final class UrsapiNotifier {

    public static void notifySuccess(URSAPICallback callback, URSAPI api, int responseCode, int action,
                                     int remainCount, String token, Object data, Object request) {
    }

    public static void notifyFailure(URSAPICallback callback, URSAPI api, int responseCode,
                                     Object data, Object request) {
    }

    public static void dispatchSuccess(URSAPICallback callback, URSAPI api, int action, Object data, Object request) {
    }

    public static void dispatchError(URSAPICallback callback, URSAPI api, int errorType, int code, int rawCode,
                                     String desc, Object data, Object request) {
    }

    @Deprecated
    public static void notifyLegacy(URSAPICallback callback, URSAPI api, Object data, Object request) {
    }
}
