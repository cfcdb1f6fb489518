/*
 * Opens a WeChat mini program through the WeChat open SDK. One entry point first checks that the
 * WeChat share channel reports WeChat as available and shows a toast when it does not.
 */
package app.share;

import android.content.Context;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.yxabstract.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtils;

import wechat.WeChatConfig;

import share.platform.WeixinShareChannel;

public class WeChatLauncher {

    /**
     * 微信已安装时启动小程序，未安装时给出提示
     * @param context
     * @param path     小程序路径
     */
    public static void launchMiniProgramIfInstalled(Context context, String path) {
        // Assumes the handler registered for WECHAT is a WeixinShareChannel; any other type fails
        // the cast.
        WeixinShareChannel weixinShareChannel = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
        if (!weixinShareChannel.isAvailable(context)) {
            ToastUtils.show(R.string.wechat_uninstall);
        } else {
            WeChatLauncher.launchMiniProgram(context, WeChatConfig.MINI_PROGRAM_USER_NAME, path);
        }
    }

    /**
     * 启动微信小程序
     * @param context
     * @param originId 原始id
     * @param path     小程序路径
     */
    public static void launchMiniProgram(Context context, String originId, String path) {
        // A new API object is created for each launch, bound to the configured app id.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }
}
