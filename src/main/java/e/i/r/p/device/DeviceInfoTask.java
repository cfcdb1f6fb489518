/*
 * Gathers device identifiers, hardware details, environment checks and the location stored in the
 * user session into the body of one report request. All of this runs in the constructor, on the
 * calling thread. Unlike the path-based tasks, buildUrl returns null, and the superclass
 * constructor receives 0, 13 and the WZP task type instead. Async and sync replies are both parsed
 * by WzpResponseParser and mapped to BraroFenVo.
 */
package e.i.r.p.device;

import android.os.Build;

import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.yanxuan.httptask.brarofen.BraroFenVo;

import app.device.DeviceInfo;
import app.prefs.accessors.UserSession2;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.yanxuan.application.AppContext;
import share.config.ShareConfig;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import app.util3.RootUtil;
import app.permission.LocationHelper;
import app.charles.intercept.ResponseCallback;
import app.charles.intercept.WzpResponseParser;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.hearttouch.hthttp.HttpCallback;
import net.rentarex.ApiClient;
import app.share.wechat.WeChatShare;
import app.share.yixin.YiXinShare;

/**
 * <p>设备信息上报接口,收集一些设备特征和检测环境信息.
 *
 */
public class DeviceInfoTask extends BaseWzpRequestTask {


    public DeviceInfoTask() {
        super(0, 13, WzpConstants.WzpTaskType.WZP);
        bodyParams.put("deviceId", DeviceUtil.getDeviceId());
        bodyParams.put("imei", DeviceInfo.getImei(AppContext.getContext()));
        bodyParams.put("androidId", DeviceInfo.getAndroidId(AppContext.getContext()));
        bodyParams.put("macAddress", DeviceInfo.getMacAddress(AppContext.getContext()));
        bodyParams.put("serial", DeviceInfo.getSerialFallback());
        bodyParams.put("simulator", DeviceInfo.isSimulator(AppContext.getContext()));

        bodyParams.put("manufacturer", DeviceInfo.getManufacturer());
        bodyParams.put("brand", DeviceInfo.getBrand());
        bodyParams.put("model", DeviceInfo.getModel());
        bodyParams.put("cpuAbi", DeviceInfo.getCpuAbi());
        bodyParams.put("device", DeviceInfo.getDevice());
        bodyParams.put("board", DeviceInfo.getBoard());
        bodyParams.put("hardware", DeviceInfo.getHardware());

        bodyParams.put("sensor", DeviceInfo.getSensor(AppContext.getContext()));
        bodyParams.put("memInfo", DeviceInfo.getMemInfo(AppContext.getContext()));

        bodyParams.put("imsi", DeviceInfo.getImsi(AppContext.getContext()));

        bodyParams.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        bodyParams.put("appVersion", AppVersionUtil.getVersionName());
        bodyParams.put("deviceType", "android");
        String oaid = DeviceUtil.fetchOaid();
        bodyParams.put("oaid", oaid);
        // useWifi is true only when getNetworkType returns 1. It is put as a Boolean, not as text.
        bodyParams.put("useWifi", NetworkUtil.getNetworkType() == 1);
        LocationHelper.LocationInfo locationInfo = UserSession2.getUserLocation();
        // When the session holds no location, latitude and longitude are left out instead of being
        // sent empty.
        if (locationInfo != null) {
            bodyParams.put("latitude", locationInfo.latitude);
            bodyParams.put("longitude", locationInfo.longitude);
        }
        // The checks from here on share one try block. If one throws, every later key is skipped,
        // but the keys already put stay in the body and the task is still built.
        try {
            bodyParams.put("hasWX", WeChatShare.createApi(AppContext.getContext(),
                    ShareConfig.WECHAT_APP_ID).isWXAppInstalled());
            bodyParams.put("hasYX", YiXinShare.createApi(AppContext.getContext(),
                    ShareConfig.YIXIN_APP_ID).isYXAppInstalled());
            // hasRoot is turned into text by appending an empty string, while the neighbouring
            // checks are put as their calls return them.
            bodyParams.put("hasRoot", RootUtil.isRooted() + "");

            // wifiMac repeats the getMacAddress call already used for macAddress, so both keys
            // come from the same lookup.
            bodyParams.put("wifiMac", DeviceInfo.getMacAddress(AppContext.getContext()));
            bodyParams.put("hasAlipay", DeviceInfo.hasAlipay(AppContext.getContext()));

            bodyParams.put("hasXposed", DeviceInfo.hasXposed(AppContext.getContext()));
            bodyParams.put("hasSubstrate", DeviceInfo.hasSubstrate(AppContext.getContext()));
        } catch (Throwable e) {
            // Any Throwable, Errors included, is reported and swallowed, so a failing check cannot
            // abort construction.
            LogUtils2.reportException(e);
        }
    }

    @Override
    public String buildUrl() {
        // A null path: this task supplies only the arguments given to the superclass constructor.
        return null;
    }

    @Override
    public ResponseCallback createAsyncCallback(app.http.request.ResponseCallback callback, @Nullable ApiClient apiClient) {
        // Both callback factories ignore apiClient and wrap the caller's callback in a
        // WzpResponseParser bound to this task. Async and sync calls are therefore parsed the same
        // way.
        return new WzpResponseParser(callback, this);
    }

    @Override
    public ResponseCallback createSyncCallback(app.http.request.ResponseCallback callback, @Nullable ApiClient apiClient) {
        return new WzpResponseParser(callback, this);
    }

    @Override
    public Class getModelClass() {
        return BraroFenVo.class;
    }
}
