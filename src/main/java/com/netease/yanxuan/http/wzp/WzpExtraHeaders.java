/*
 * Builds extra headers for the WZP tracing layer. Code 310 carries the device model and code 311
 * the network operator. Code 312 carries a JSON snapshot of feedback info, and a separate header
 * carries a trace id. The feedback data sits in one static model that fillFeedbackHeader
 * overwrites. getFeedbackHeader serializes whatever was filled last, so the fill should run first
 * to send current data. The device model and operator code are cached in static fields after they
 * are first found.
 */
package com.netease.yanxuan.http.wzp;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxcommonbase.base.SystemUtils;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.application.AppInfo;
import com.netease.yanxuan.common.util.DeviceUtils;
import com.netease.yanxuan.common.util.JsonUtils;
import com.netease.yanxuan.common.util.ScreenUtils;
import com.netease.yanxuan.config.ChannelConfig;
import app.account.UserSession;
import com.netease.yanxuan.module.trust.TrustIdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Http请求中用于上行的额外数据. 针对用户反馈的一些信息组装
 */
public class WzpExtraHeaders {

    /**
     * One shared instance, overwritten field by field on each fill and read on each get.
     */
    private static FeedbackHeaderModel feedbackHeader = new FeedbackHeaderModel();

    private static String deviceModel;
    private static String operatorCode;

    public static class FeedbackHeaderModel extends BaseModel {
        public String deviceId;
        public String userId;
        public String account;
        public String device;           // 机器型号
        public String systemVersion;    // 操作系统版本
        public String appVersion;       //App版本
        public String braroFen;
        public String channelID;        // 渠道ID
        public float memory;
        public float dpi;               // DPI
        public long timestamp;          // 时间戳
        public String title;            // 反馈的内容
        public String type;             // 反馈的类型
        public List<String> pics;
        public String mainAcount;       // 主账号
        public String resolution;       // 分辨率 xxx * xxx px
    }

    public static List<Tracing.OneExtraHeader> getExtraHeaders() {
        List<Tracing.OneExtraHeader> ret = new ArrayList<>();
        ret.add(new Tracing.OneExtraHeader(310, "", getDeviceModel()));
        // The operator is looked up only while no value is cached. If TelephonyManager is missing,
        // the value stays null, header 311 is left out, and the lookup is retried on the next
        // call.
        if (operatorCode == null) {
            TelephonyManager tm = (TelephonyManager) AppContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                operatorCode = tm.getNetworkOperator();
            }
        }
        if (operatorCode != null) {
            ret.add(new Tracing.OneExtraHeader(311, "", operatorCode));
        }
        return ret;
    }

    public static Tracing.OneExtraHeader getFeedbackHeader() {
        // Serializes the model as it stands now, so this sends empty fields if fillFeedbackHeader
        // has not run.
        return new Tracing.OneExtraHeader(312, "", JsonUtils.toJSONString(feedbackHeader, true));
    }

    public static String getTraceId() {
        // MD5 of the device id joined with the current millisecond time, so calls made at
        // different times give different ids.
        return CryptoUtil.getInstance().getMD5(DeviceUtils.getDeviceId() + System.currentTimeMillis());
    }

    public static Tracing.OneExtraHeader buildTraceHeader(String traceId) {
        WZPExtraHeader header = new WZPExtraHeader(WZPCommEHCode.TRACE_ID, traceId);
        return new Tracing.OneExtraHeader(header);
    }

    /**
     * 填入反馈信息
     */
    public static void fillFeedbackHeader(String type, String title, List<String> urls) {
        Application app = AppContext.getApplication();
        feedbackHeader.deviceId = DeviceUtils.getDeviceId();
        feedbackHeader.userId = UserSession.getUserId();
        feedbackHeader.account = UserSession.getUsername();
        feedbackHeader.systemVersion = SystemUtils.getOsVersion();
        feedbackHeader.appVersion = AppInfo.VERSION_NAME;
        feedbackHeader.device = getDeviceModel();
        // The total memory is divided by 1024; for example, 4194304 becomes 4096.0.
        feedbackHeader.memory = SystemUtils.getTotalMemory(app) / 1024f;
        feedbackHeader.braroFen = TrustIdManager.getInstance().getBraroFen();
        feedbackHeader.channelID = ChannelConfig.getChannel();
        feedbackHeader.dpi = ScreenUtils.getDpi();
        feedbackHeader.type = type;
        feedbackHeader.title = title;
        feedbackHeader.pics = urls;
        feedbackHeader.timestamp = SystemUtils.getCurrentTimeMillis();
        feedbackHeader.mainAcount = UserSession.getPrimaryUsername();
        // For example, a width of 1080 and a height of 1920 give "1080x1920px".
        feedbackHeader.resolution = String.format("%sx%spx", SystemUtils.getScreenWidth(app), SystemUtils.getScreenHeight(app));
    }

    /**
     * 获取设备信息
     */
    private static String getDeviceModel() {
        if (deviceModel == null) {
            // Computed once, as manufacturer, brand and model joined by colons.
            deviceModel = Build.MANUFACTURER + ":" + Build.BRAND + ":" + Build.MODEL;
        }
        return deviceModel;
    }

}
