/*
 * Builds telemetry models for pictures, location and the device, serializes each with JsonUtil and
 * sends it through InfoCollectRequest as report types 1, 2 and 3. Each report is sent with a null
 * callback, so nothing comes back to the caller.
 */
package infocollect;

import android.app.Application;
import android.os.Build;

import com.netease.yanxuan.common.util.report.InfoCollectDeviceModel;
import com.netease.yanxuan.common.util.report.InfoCollectLocationModel;
import com.netease.yanxuan.common.util.report.InfoCollectPicModel;

import app.util.DeviceUtil;
import app.util.JsonUtil;

import text.StringUtils2;

import app.context.AppContextHolder;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import util.clock.SystemUtil2;

/**
 * 数据遥测相关的请求合集
 */
public class InfoCollector {

    /**
     * 上报图片信息
     */
    public static void reportPic(int scene) {
        InfoCollectPicModel model = new InfoCollectPicModel();
        model.scene = scene;
        // Only the scene is set on the picture model before it is sent as type 1.
        new InfoCollectRequest(1, JsonUtil.toJsonSafe(model)).query(null);
    }

    /**
     * 上报定位信息
     */
    public static void reportLocation(String country, String province, String city, String district, String street, double latitude, double longitude) {
        InfoCollectLocationModel model = new InfoCollectLocationModel();
        Map<String, String> locMap = new HashMap<>();
        // Location parts are keyed "1" to "5", from country down to street; null parts are stored
        // as given.
        locMap.put("1", country);
        locMap.put("2", province);
        locMap.put("3", city);
        locMap.put("4", district);
        locMap.put("5", street);
        model.locMap = locMap;
        model.latitude = latitude;
        model.longitude = longitude;
        new InfoCollectRequest(2, JsonUtil.toJsonSafe(model)).query(null);
    }

    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo() {
        Application mContext = AppContextHolder.getApplication();
        final String deviceBrand = StringUtils2.safeString(DeviceUtil.getManufacturer());
        final String deviceModel = StringUtils2.safeString(DeviceUtil.getModel());
        // The release string is appended with no separator, e.g. release 13 gives "android13".
        final String osVersion = "android" + Build.VERSION.RELEASE;
        // Width and height are joined with an x, e.g. 1080 and 2340 give "1080x2340".
        final String screen = String.format("%sx%s", SystemUtil2.getScreenWidth(mContext), SystemUtil2.getScreenHeight(mContext));
        // The carrier field is always sent empty.
        final String telecom = "";
        String network = getNetworkType();

        InfoCollectDeviceModel model = new InfoCollectDeviceModel();
        model.deviceBrand = deviceBrand;
        model.deviceModel = deviceModel;
        model.osVersion = osVersion;
        model.screen = screen;
        model.telecom = telecom;
        model.network = network;

        new InfoCollectRequest(3, JsonUtil.toJsonSafe(model)).query(null);
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType() {
        String netWorkType;
        // Codes 1 to 4 map to wifi, 2g, 3g and 4g; any other code yields an empty string.
        int state = NetworkUtil.getNetworkTypeCode();
        switch (state){
            case 1:
                netWorkType = "wifi";
                break;
            case 2:
                netWorkType = "2g";
                break;
            case 3:
                netWorkType = "3g";
                break;
            case 4:
                netWorkType = "4g";
                break;
            default:
                netWorkType = "";
                break;
        }
        return netWorkType;
    }
}
