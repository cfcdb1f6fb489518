/*
 * Builds an app update check sent to a fixed absolute URL rather than an API path, and parses the
 * reply into CheckUpdateModel. It reports OS type, OS version, app version name and code, the
 * distribution channel and two option flags as query strings. The two-argument constructor fills
 * every common field; the other chains to it with the welcome option forced on and may add a
 * welcome picture version.
 */
package app.api.update;

import com.netease.yanxuan.application.AppConfig2;
import app.http.request.HttpRequest;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

public class CheckUpdateRequest extends HttpRequest {
    @Override
    public String getApi() {
        return "";
    }

    @Override
    public String getUrl() {
        return "https://support.shop.example/appversync/check.do";
    }

    @Override
    public Class getModelClass() {
        return CheckUpdateModel.class;
    }

    public CheckUpdateRequest(boolean increment, int welcomePicVersion) {
        this(true, increment);
        // Only positive versions are sent: 5 adds wel_ver=5, while 0 or a negative value leaves
        // the key out.
        if (welcomePicVersion > 0) {
            mQueryParamsMap.put(KEY_WEL_VER, Integer.toString(welcomePicVersion));
        }
    }

    public CheckUpdateRequest(boolean withWelcome, boolean increment) {
        super(0);
        mQueryParamsMap.put(KEY_OS_TYPE, "android");
        mQueryParamsMap.put(KEY_OS_VERSION, SystemUtils2.getOsVersion());
        mQueryParamsMap.put(KEY_APP_VERSION_NAME, SystemUtils2.getAppVersionName());
        mQueryParamsMap.put(KEY_WELCOME_OPTION, Boolean.toString(withWelcome));
        mQueryParamsMap.put(KEY_INCREMENT_OPTION, Boolean.toString(increment));
        mQueryParamsMap.put(KEY_APP_VERSION_CODE, Integer.toString(AppConfig2.versionCode));
        mQueryParamsMap.put(KEY_APP_FROM, ServerEnvironment.getChannel());
    }

    /**
     * Query parameter names for the update check; each constructor writes its values into
     * mQueryParamsMap under these keys.
     */
    private static final String KEY_OS_TYPE = "os_type";
    private static final String KEY_OS_VERSION = "os_ver";
    private static final String KEY_APP_VERSION_NAME = "app_ver";
    private static final String KEY_APP_VERSION_CODE = "app_ver_code";
    private static final String KEY_WELCOME_OPTION = "wel_option";
    private static final String KEY_INCREMENT_OPTION = "inc_option";
    private static final String KEY_WEL_VER = "wel_ver";
    private static final String KEY_APP_FROM = "app_from";

}
