/*
 * Static helpers for statistics: they append query parameters to H5 URLs, create and persist a
 * stat id through GlobalInfo, expose the device id as client id, and map share platforms and
 * channels to names and numbers. getShareChannel resolves a channel name from platformChannels
 * through getChannelName, except for a WeChat mini-program share. getShareTypeIndex then turns
 * such a name into a fixed number, including WEIXIN_MINIAPP, which has no entry in the table.
 */
package com.netease.talnolor.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import app.userconfig.ServerEnvironment;
import app.util3.CommonUtil;
import app.util3.DeviceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计工具函数集合
 *
 */
public final class StatisticsUtil {

    /**
     * 为分享平台定义区分分享子类型，是朋友圈还是好友、微博等
     */
    public static final Map<String, String[]> platformChannels = new HashMap<String, String[]>() {{
        // Position within each array is the channel index used by getChannelName, so order
        // matters: WECHAT with index 1 gives WEIXIN_MOMENT, while QQ with index 0 gives QQ_QZONE.
        put(PlatformType.WECHAT.toString(), new String[]{"WEIXIN_FRIEND", "WEIXIN_MOMENT"});
        put(PlatformType.SINA_WEIBO.toString(), new String[]{"SINA_WEIBO"});
        put(PlatformType.YIXIN.toString(), new String[]{"YIXIN_FRIEND", "YIXIN_MOMENT"});
        put(PlatformType.QQ.toString(), new String[]{"QQ_QZONE", "QQ_FRIEND"});
        put(PlatformType.QRCODE.toString(), new String[]{"QRCODE"});
    }};

    /**
     * 辅助添加全局参数到h5url
     *
     */
    public static String buildStatUrl(String url, boolean addIndexTabArg, Map<String, String> parameters) {
        // Concatenating with an empty string turns a null url into the text "null" rather than
        // throwing.
        Uri.Builder builder = Uri.parse(url + "").buildUpon();

        // indextab
        if (addIndexTabArg) {
            // appendQueryParameter encodes and appends, so an existing _nestat_s parameter in the
            // url is kept and a second one is added.
            builder.appendQueryParameter("_nestat_s", "indextab");
        }

        // 其它参数
        if (parameters != null) {
            // Parameters are appended in the map's iteration order, which a HashMap does not fix.
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        return builder.toString();
    }

    public static String getStatId() {
        // A stored id is reused; only a null or empty stored value causes a new id to be created
        // and saved, so later calls return the same value.
        String value = GlobalInfo.getStatId();
        if (TextUtils.isEmpty(value)) {
            value = ServerEnvironment.createStatId();
            GlobalInfo.setStatId(value);
        }
        return value;
    }


    public static String getClientId() {
        return DeviceUtil.getDeviceId();
    }

    /**
     * Maps a channel name to a fixed index from 0 to 8, matching case exactly; null or any unknown
     * name gives -1.
     */
    public static int getShareTypeIndex(String shareType) {
        if (shareType == null) {
            return -1;
        }

        int index;
        switch (shareType) {
            case "WEIXIN_FRIEND":
                index = 0;
                break;
            case "WEIXIN_MOMENT":
                index = 1;
                break;
            case "SINA_WEIBO":
                index = 2;
                break;
            case "YIXIN_FRIEND":
                index = 3;
                break;
            case "YIXIN_MOMENT":
                index = 4;
                break;
            case "QQ_QZONE":
                index = 5;
                break;
            case "QQ_FRIEND":
                index = 6;
                break;
            case "QRCODE":
                index = 7;
                break;
            case "WEIXIN_MINIAPP":
                index = 8;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    /**
     * 通过平台名称，获取第几个分享频道（如微信分享还分为好友，朋友圈等）
     */
    public static String getChannelName(String platform, int channelIndex) {
        String[] channels = platformChannels.get(platform);
        // An unknown platform or an index past the end gives null, e.g. SINA_WEIBO with index 1.
        if (channels != null && channelIndex <= channels.length - 1) {
            return channels[channelIndex];
        }
        return null;
    }

    public static String getShareChannel(String platform, int channelIndex, String shareType) {
        String channel;
        // A WeChat mini-program share yields WEIXIN_MINIAPP whatever channelIndex is; otherwise
        // the table lookup decides and may return null.
        if (TextUtils.equals(platform, PlatformType.WECHAT.toString()) && TextUtils.equals(shareType, "share_type_mini_program")) {
            channel = "WEIXIN_MINIAPP";
        } else {
            channel = StatisticsUtil.getChannelName(platform, channelIndex);
        }
        return channel;
    }

    /**
     * 获取当前日期对应的整数值
     */
    public static int getDateCode() {
        return CommonUtil.formatDateToInt(new Date());
    }

    public static String getSchemeFlag(CategoryItemVO categoryItemVO) {
        // Gives "1" when a scheme URL is present and "0" when it is null or empty; categoryItemVO
        // itself must not be null.
        return TextUtils.isEmpty(categoryItemVO.schemeUrl) ? "0" : "1";
    }

}
