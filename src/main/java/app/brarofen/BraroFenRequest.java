/*
 * Builds a request whose body is a map of device, app and network attributes, gathered once in the
 * constructor, and hands it to the WZP request handling of its base class. getModelClass names
 * BraroFenVo as the reply type. Both listener factories return a JSON listener tied to this task.
 * EmulatorChecker creates a new instance for each query, so each send reads the current device
 * values again.
 */
package app.brarofen;

import android.os.Build;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpResponseListener;
import com.netease.talnolor.http.wzp.WzpJsonResponseListener;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.brarofen.BraroFenVo;

import wechat.WeChatConfig;
import app.device.DeviceInfo;
import app.security.RootDetector;
import share.wechat.WeChatShare;
import app.util.DeviceUtil;

import net.rentarex.HttpRequester;

/**
 * Request body of device attributes, filled in once at construction; the reply is parsed as
 * BraroFenVo.
 */
public class BraroFenRequest extends BaseWzpCommonRequestTask {

    public BraroFenRequest() {
        // mBodyMap is inherited and must exist once super returns, because every following line
        // writes into it.
        super(0, 13, WzpConstants.WzpTaskType.WZP);
        mBodyMap.put("deviceId", DeviceUtil.getDeviceId());
        mBodyMap.put("imei", DeviceUtil.getImei());
        mBodyMap.put("androidId", DeviceUtil.getAndroidId());
        mBodyMap.put("serial", DeviceInfo.getSerialFallback());
        mBodyMap.put("simulator", DeviceInfo.isSimulator(AppContext.getContext()));
        mBodyMap.put("manufacturer", DeviceInfo.getManufacturer());
        mBodyMap.put("brand", DeviceInfo.getBrand());
        mBodyMap.put("model", DeviceInfo.getModel());
        mBodyMap.put("cpuAbi", DeviceInfo.getCpuAbi());
        mBodyMap.put("device", DeviceInfo.getDevice());
        mBodyMap.put("board", DeviceInfo.getBoard());
        mBodyMap.put("hardware", DeviceInfo.getHardware());
        mBodyMap.put("memInfo", DeviceInfo.getMemInfo(AppContext.getContext()));
        // The SDK level is sent as a string, for example "29" on API 29, while appVersion carries
        // the build's version name.
        mBodyMap.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        mBodyMap.put("appVersion", AppConfig2.versionName);
        mBodyMap.put("deviceType", "android");
        mBodyMap.put("oaid", app.util3.DeviceUtil.getOaid());
        // This is true only when the network type code equals 1; any other code gives false.
        mBodyMap.put("useWifi", NetworkUtil.getNetworkTypeCode() == 1);
        // These three lookups share one try block. If one throws, the lookups after it are skipped
        // and their keys are absent from the body. The Throwable is reported and the constructor
        // still finishes with every entry put so far.
        try {
            mBodyMap.put("hasWX", WeChatShare.createApi(AppContext.getContext(), WeChatConfig.APP_ID).isWXAppInstalled());
            // Unlike the other flags, hasRoot is stored as the string "true" or "false", made by
            // concatenating the result with an empty string.
            mBodyMap.put("hasRoot", "" + RootDetector.isRooted());
            mBodyMap.put("hasAlipay", DeviceInfo.hasAlipay(AppContext.getContext()));

        } catch (Throwable e) {
            LogUtil.reportException(e);
        }

    }

    @Override
    public Class getModelClass() {
        return BraroFenVo.class;
    }

    @Override
    public String getApi() {
        return null;
    }

    /**
     * Both listener factories ignore the requester and build the same WzpJsonResponseListener, so
     * array and single replies follow one JSON parsing path bound to this task.
     */
    @Override
    public WzpResponseListener getArrayListenerWrap(HttpCallback httpCallback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(httpCallback, this);
    }

    @Override
    public WzpResponseListener getListenerWrap(HttpCallback httpCallback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(httpCallback, this);
    }

}
