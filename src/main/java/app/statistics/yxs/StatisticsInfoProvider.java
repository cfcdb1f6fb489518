/*
 * Supplies the values the analytics SDK asks for through DeviceInfoProvider, drawing on the user
 * session, device utilities and app environment. Four values are cached in fields on first call
 * and never refreshed: resolution, the manufacturer and model text, the app version string and the
 * IMEI. The rest are read on every call. Each getter returns what its body computes; for example,
 * getDeviceModel yields the user id.
 */
package app.statistics.yxs;

import android.os.Build;
import android.text.TextUtils;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import abtest.AbtConfigHolder;
import analytics.DeviceInfoProvider;
import app.account.UserSession;
import app.config.AppEnvironment;
import app.storage.FileUtils;
import app.text2.StringUtils2;
import app.util.DeviceUtil;
import app.util.ScreenUtils2;

import dialog.WarnModel;

import util.clock.SystemUtil2;

public class StatisticsInfoProvider implements DeviceInfoProvider {

    /**
     * Cached "width*height" text from getResolution.
     */
    public String resolution = null;
    /**
     * Cached app version string from getAppVersion.
     */
    public String userAgent;
    /**
     * Cached IMEI from getBrand; an empty result is cached too, so it is never retried.
     */
    public String deviceId;
    /**
     * Cached manufacturer and model text from getOsVersion.
     */
    public String deviceInfo;
    public String cachedValue = null;

    @Override
    public String getDeviceModel() {
        String userId = UserSession.getUserId();
        // With no logged-in user this returns an empty string, never null.
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    @Override
    public String getOsVersion() {
        if (deviceInfo == null) {
            // Each part is turned from null into empty text. So a missing manufacturer gives "
            // Model", with a leading space.
            deviceInfo = StringUtils2.nullToEmpty(DeviceUtil.getManufacturer()) + " " + StringUtils2.nullToEmpty(DeviceUtil.getModel());
        }
        return deviceInfo;
    }

    @Override
    public String getAccount() {
        String phone = UserSession.getPrimaryUsername();
        // Falls back to "anonymous" when there is no primary username.
        return TextUtils.isEmpty(phone) ? "anonymous" : phone;
    }

    @Override
    public String getAndroidId() {
        String androidId = UserSession.getAndroidId();
        // The session cache is tried first. A device lookup is written back to the session, so
        // later calls skip it unless the lookup itself came back empty.
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtil.getAndroidId();
            //更新androidId到缓存
            UserSession.setAndroidId(androidId);
        }
        return androidId;
    }

    @Override
    public String getResolution() {
        if (resolution == null) {
            // For example, "1080*2340". It is computed once, so later changes to the screen size
            // are not reflected.
            resolution = ScreenUtils2.getScreenWidth() + "*" + ScreenUtils2.getScreenHeight();
        }
        return resolution;
    }

    @Override
    public void showWarning(WarnModel warnModel) {
        try {
            StatisticsCheckReporter.reportWarn(warnModel);
        } catch (Exception e) {
            // If reporting throws, the caller's model has its type overwritten with "异常". That
            // type is reported directly and logged as an error.
            warnModel.type = "异常";
            StatisticsCheckReporter.reportStatisticsCheck(warnModel.type, warnModel.eventName, warnModel.pageName);
            LogUtil.reportError("StatisticsCheck出错" + warnModel.type + warnModel.eventName + warnModel.pageName);
        }
    }

    //userAgent,app版本号
    @Override
    public String getAppVersion() {
        if (userAgent == null) {
            // For example, version name 1.2.3 and code 456 give "SHOPAPP1.2.3/456".
            userAgent = "SHOPAPP" + SystemUtil2.getAppVersionName() + "/" + SystemUtil2.getAppVersionCode();
        }
        return userAgent;
    }

    @Override
    public String getBrand() {
        if (deviceId == null) {
            deviceId = StringUtils2.nullToEmpty(DeviceUtil.getImei());
        }
        return deviceId == null ? "" : deviceId;
    }

    @Override
    public String getUserId() {
        // For example, "android10" on an Android 10 device.
        return "android" + Build.VERSION.RELEASE;
    }

    @Override
    public String getAbTestInfo() {
        return "";
    }

    @Override
    public String getAbTestDis(String extra) {
        // Group tags for the given extra are looked up in the A/B test config each time.
        return AbtConfigHolder.getInstance().getGroupTags(extra);
    }

    @Override
    public String getNetworkType() {
        String imei = "";
        // The IMEI is read only when the home privacy flag is set; otherwise this returns an empty
        // string.
        if (GlobalInfo.isHomePrivacyFlag()) {
            imei = DeviceUtil.getImei();
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    @Override
    public String getSdkVersion() {
        String ret = "";
        // Codes 1 to 4 map to "wifi", "2g", "3g" and "4g". Any other code gives an empty string.
        switch (NetworkUtil.getNetworkTypeCode()) {
            case 1:
                ret = "wifi";
                break;
            case 2:
                ret = "2g";
                break;
            case 3:
                ret = "3g";
                break;
            case 4:
                ret = "4g";
                break;
            default:
                return ret;
        }
        return ret;
    }

    @Override
    public String getChannel() {
        return AppEnvironment.getEnvironmentName();
    }

    @Override
    public String getOAID() {
        String c = UserSession.getOaid();
        // A missing OAID becomes an empty string.
        if (c == null) {
            c = "";
        }
        return c;
    }

    @Override
    public String getCarrier() {
        return DeviceUtil.getDeviceId();
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getSessionTag() {
        // Returns the statistics file path from FileUtils.
        return FileUtils.getStatsFilePath();
    }
}
