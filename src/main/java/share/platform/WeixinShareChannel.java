package share.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.image5.BitmapUtils;
import share.wechat.WeChatShare;
import wechat.WeChatConfig;

/**
 * WeChat through its open SDK: friends or moments, mini programs, business views and one-time
 * subscribe messages.
 */
public class WeixinShareChannel extends ShareChannel {
    public final IWXAPI api;

    public WeixinShareChannel(Context context) {
        api = WeChatShare.createApi(context, WeChatConfig.APP_ID);
    }

    /** "WEIXIN_MOMENT" goes to the moments, any other type to a chat. */
    public static int scene(String shareType) {
        return "WEIXIN_MOMENT".equals(shareType) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    @Override
    public boolean isAvailable(Context context) {
        return api.isWXAppInstalled();
    }

    /** The API level of the installed WeChat. */
    public int getSupportApi() {
        return api.getWXAppSupportAPI();
    }

    public boolean openBusinessView(WXOpenBusinessView.Req req) {
        return api.sendReq(req);
    }

    /** Asks the user to allow one subscribe message; scene is the caller's action mode. */
    public boolean subscribeMessage(int actionMode) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = actionMode;
        req.templateID = "YOUR_WECHAT_TEMPLATE_ID";
        return api.sendReq(req);
    }

    @Override
    public boolean shareUrl(Activity activity, String shareType, String url, String title, String miniAppUrl,
                            int shareFrom, int funcType) {
        return WeChatShare.shareMiniProgram(api, "", title, ShareUtil.getShareIcon(activity),
                WeChatConfig.MINI_PROGRAM_USER_NAME, miniAppUrl, url, scene(shareType));
    }

    @Override
    public boolean shareImage(Activity activity, String shareType, String url, String title, String description,
                              int shareFrom, int funcType) {
        return WeChatShare.shareWebpage(api, title, description, ShareUtil.getShareIcon(activity), url, scene(shareType));
    }

    @Override
    public boolean shareBitmap(Activity activity, IBmpFetcher fetcher, String shareType, String shareDesc, int funcType) {
        return WeChatShare.shareImage(api, fetcher, "", shareDesc, scene(shareType));
    }

    @Override
    public boolean launchApp(Context context, String shareType, int shareFrom) {
        return api.openWXApp();
    }

    /**
     * Shares the mini program page path of miniProgramId to a chat, with url for older clients.
     * thumbnailData is the cover as Base64; without it the share icon is the cover.
     */
    public boolean shareMiniProgram(Activity activity, String miniProgramId, String path, String url, String title,
                                    String content, String imageUrl, String thumbnailData, int extra) {
        Bitmap thumb = TextUtils.isEmpty(thumbnailData) ? null : BitmapUtils.decodeBase64(thumbnailData);
        return WeChatShare.shareMiniProgram(api, content, title, thumb != null ? thumb : ShareUtil.getShareIcon(activity),
                miniProgramId, path, url, SendMessageToWX.Req.WXSceneSession);
    }
}
