/*
 * Supplies device, app, network, account and A/B test values to the tracking library through the
 * DeviceInfo interface. Most getters read platform or app utilities on each call and map a null or
 * empty result to a default. userAgent, deviceName, androidId and screenSize are computed on first
 * use and kept in public fields. sessionId holds the A/B group tags JSON; it is refreshed whenever
 * an A/B update succeeds and otherwise filled on first read.
 */
package app.report.tracker;

import android.os.Build;
import android.text.TextUtils;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import abtest.ABTestManager;
import abtest.manager.ABTestConfigStore;
import app.storage.FileUtils;
import app.prefs.accessors.UserSession2;
import app.userconfig.AbTestManager;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import app.util3.DeviceUtil;
import app.util3.ScreenUtil;
import app.util.network.NetworkInfoUtil;
import com.netease.yanxuan.application.AppContext;
import app.text2.StringUtils2;
import yxs.core.DeviceInfo;

/**
 * 设备相关信息
 */
public class DeviceInfoProvider implements DeviceInfo {
    public String androidId = null;
    public String screenSize = null;
    public String deviceName;
    public String userAgent;
    public String sessionId;
    public DeviceInfoProvider() {
        // The listener is registered on app.userconfig.AbTestManager, but the tags are read from
        // abtest.ABTestManager; a failed update leaves the previous sessionId in place.
        AbTestManager.getInstance().addListener(new AbTestManager.AbTestListener() {
            @Override
            public void onUpdateResult(boolean isSuccess, int errorCode, String errorMsg) {
                if (isSuccess) {
                    sessionId = ABTestManager.getInstance().getGroupTestTagsJson();
                }
            }
        });
    }

    @Override
    public String getVariantSummary(String expName) {
        return ABTestConfigStore.getInstance().getVariantSummary(expName);
    }

    @Override
    public String getOsVersion() {
        return "android" + Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceIdHash() {
        // A null hash becomes an empty string, so callers never get null from this getter.
        String nonEncrypt = app.device.DeviceInfo.hashDeviceId(AppContext.getContext());
        if (nonEncrypt == null) {
            return "";
        }
        return nonEncrypt;
    }

    @Override
    public String getChannel() {
        return ServerEnvironment.getChannel();
    }

    @Override
    public String getNetworkType() {
        // Only codes 1 to 4 have a label. Any other value from NetworkUtil.getNetworkType() is reported as "".
        switch (NetworkUtil.getNetworkType()) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            default:
                return "";
        }
    }

    @Override
    public String getUserAgent() {
        if (userAgent == null) {
            // Built once from the app version name and code as SHOPAPP<name>/<code>; the cached
            // string is reused for the life of this instance.
            this.userAgent = "SHOPAPP" + SystemUtils2.getAppVersionName() + "/" + SystemUtils2.getAppVersionCode();
        }
        return userAgent;
    }

    @Override
    public String getUserId() {
        String userId = UserSession2.getUserId();
        // Null and empty user ids both map to "", while getAccount below maps a missing name to
        // "anonymous".
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    @Override
    public String getAccount() {
        String username = UserSession2.getPrimaryUsername();
        return TextUtils.isEmpty(username) ? "anonymous" : username;
    }

    @Override
    public String getOAID() {
        String oaid = DeviceUtil.fetchOaid();
        return oaid != null ? oaid : "";
    }

    @Override
    public String getDeviceId() {
        // Unlike the neighbouring getters, the value is returned as is, with no null-to-empty
        // mapping.
        return DeviceUtil.getDeviceId();
    }

    @Override
    public String getDeviceName() {
        if (deviceName == null) {
            // Cached after the first call, so the manufacturer and model are looked up only once
            // per instance.
            this.deviceName = StringUtils2.nullToEmpty(DeviceUtil.getManufacturer()) + " " + StringUtils2.nullToEmpty(DeviceUtil.getModel());
        }
        return deviceName;
    }

    @Override
    public String getNetworkOperator() {
        return NetworkInfoUtil.getSimOperatorName(AppContext.getContext());
    }

    @Override
    public String getAndroidId() {
        if (androidId == null) {
            // The value comes from DeviceUtil.getDeviceImei(); the check on return still yields ""
            // should the cached value be null.
            this.androidId = StringUtils2.nullToEmpty(DeviceUtil.getDeviceImei());
        }
        return androidId == null ? "" : androidId;
    }

    @Override
    public String getScreenSize() {
        if (screenSize == null) {
            // Width and height are joined by an asterisk, e.g. 1080 and 2340 give "1080*2340".
            this.screenSize = ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight();
        }
        return screenSize;
    }

    @Override
    public String getSettingsFilePath() {
        return FileUtils.getStatsFilePath();
    }

    @Override
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = ABTestManager.getInstance().getGroupTestTagsJson();
        }
        // When neither the listener nor the lazy read produced a tags JSON, the A/B manager's load
        // error code is returned instead; the field stays null, so the manager is queried again on
        // the next call.
        return sessionId == null ? ABTestManager.getInstance().getLoadErrorCode() : sessionId;
    }
}
