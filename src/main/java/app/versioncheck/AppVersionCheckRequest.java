/*
 * Builds an app version check request to a fixed URL. Its parameters hold the OS type and version,
 * the app version name and code, the environment name and two option flags. The response is parsed
 * as CheckUpdateModel.
 */
package app.versioncheck;

import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

import app.config.AppEnvironment;
import util.clock.SystemUtil2;

public class AppVersionCheckRequest extends QueryRequest {
    private static final String CHECK_URL = "https://support.shop.example/appversync/check.do";

    public AppVersionCheckRequest(boolean hasWel, boolean hasInc) {
        super(0);
        mQueryParamsMap.put("os_type", "android");
        mQueryParamsMap.put("os_ver", SystemUtil2.getOsVersion());
        mQueryParamsMap.put("app_ver", SystemUtil2.getAppVersionName());
        mQueryParamsMap.put("wel_option", Boolean.toString(hasWel));
        mQueryParamsMap.put("inc_option", Boolean.toString(hasInc));
        mQueryParamsMap.put("app_ver_code", Integer.toString(AppConfig2.VERSION_CODE));
        mQueryParamsMap.put("app_from", AppEnvironment.getEnvironmentName());
    }

    public AppVersionCheckRequest(boolean hasInc, int curStartPageVersion) {
        // Always sets wel_option to true.
        this(true, hasInc);
        // wel_ver is added only for a positive version: 0 leaves it out, and 5 sends "5".
        if (curStartPageVersion > 0) {
            mQueryParamsMap.put("wel_ver", Integer.toString(curStartPageVersion));
        }
    }

    @Override
    public String getApi() {
        // Returns an empty API path; getUrl supplies the full address.
        return "";
    }

    @Override
    public String getUrl() {
        return CHECK_URL;
    }

    @Override
    public Class getModelClass() {
        return CheckUpdateModel.class;
    }
}
