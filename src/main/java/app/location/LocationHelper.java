/*
 * Wraps an AMap location client that is built and configured in the constructor, started by
 * start(), and reports results through one optional LocationCallback. Each result from the client
 * passes through locationListener. A zero error code with a non-empty area code counts as success.
 * A zero code with an empty area code, or any nonzero code, counts as failure. After any non-null
 * result, success or failure, the client is stopped, so the continuous mode set in createOption
 * does not keep running. start() and stopLocation() need a live client, so they must not be called
 * after destroy().
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位接口封装，高德基础定位
 */
public class LocationHelper {
    public final Context context;

    public AMapLocationClient client;

    public AMapLocationClientOption clientOption;

    /**
     * May stay null; results are then dropped, but the client is still stopped after each non-null
     * result.
     */
    public LocationCallback callback;

    public interface LocationCallback {
        /**
         * 成功回调，包括精度 经纬度，以及各类地址信息，详见：AMapLocation
         */
        void onLocationSuccess(AMapLocation aMapLocation);

        /**
         * 定位失败，或返回的区域编码为空
         */
        void onLocationFailure(AMapLocation aMapLocation);
    }

    public LocationHelper(Context context) {
        this.context = context;
        initClient();
    }

    /**
     * 回收定位资源
     */
    public void destroy() {
        // The guard plus nulling the fields makes a second destroy() do nothing.
        if (this.client != null) {
            this.client.onDestroy();
            this.client = null;
            this.clientOption = null;
        }
    }

    /**
     * 构造高德定位的option
     * GeoLanguage.DEFAULT 使用默认，跟随系统语言
     */
    public final AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //低功耗定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // GPS is not preferred, in keeping with the battery-saving mode set above.
        option.setGpsFirst(false);
        //设置网络超时时间，30秒
        option.setHttpTimeOut(30000);
        //连续定位，间隔2秒
        option.setInterval(2000);
        //可选，设置是否返回逆地理地址信息
        option.setNeedAddress(true);
        //可选，设置是否单次定位
        option.setOnceLocation(false);
        // Waiting for the latest fix only applies to single-shot mode, which is off here anyway.
        option.setOnceLocationLatest(false);
        //可选，设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        option.setSensorEnable(false);
        // Allows active Wi-Fi scanning to refresh network-based positions.
        option.setWifiScan(true);
        //可选，设置是否使用缓存定位
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Any exception from the privacy calls or the constructor is only printed, so the lines after
     * the try still run.
     */
    public final void initClient() {
        try {
            // 隐私合规，需在创建定位客户端之前调用
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            this.client = new AMapLocationClient(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The option is kept in clientOption so that start() can apply the same settings again.
        clientOption = createOption();
        client.setLocationOption(clientOption);
        client.setLocationListener(locationListener);
    }

    //监听返回的定位数据
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored and does not stop the client.
            if (aMapLocation != null) {
                // Error code 0 means the fix itself succeeded; success is reported only if the
                // area code is also present.
                if (aMapLocation.getErrorCode() == 0) {
                    if (isAdCodeValid(aMapLocation)) {
                        if (callback != null) {
                            callback.onLocationSuccess(aMapLocation);
                        }
                    } else {
                        if (callback != null) {
                            callback.onLocationFailure(aMapLocation);
                        }
                    }
                    //停止定位
                    stopLocation();

                } else {
                    //errCode等于0代表定位成功，其他的为定位失败
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("定位失败" + "\n");
                    buffer.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    buffer.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    buffer.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                    if (callback != null) {
                        callback.onLocationFailure(aMapLocation);
                    }
                    // The client is stopped on failure as well, so a retry needs another call to
                    // start().
                    stopLocation();
                }
            }
        }
    };

    /**
     * Reapplies clientOption before starting, so edits made to that object after init take effect.
     */
    public void start() {
        // 自定义配置定位
        client.setLocationOption(clientOption);
        //开始定位
        client.startLocation();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }


    /**
     * Stops updates but keeps the client, so start() can be called again later.
     */
    public final void stopLocation() {
        client.stopLocation();
    }

    /**
     * Returns false for a null location or a null or empty area code, and true otherwise.
     */
    public final boolean isAdCodeValid(AMapLocation location) {
        if (location == null || TextUtils.isEmpty(location.getAdCode())) {
            return false;
        }
        return true;
    }
}
