/*
 * Builds and sends share requests to WeChat through its open SDK, for web pages, plain text,
 * images and mini programs. Each share method fills a media object and wraps it in a
 * WXMediaMessage with a title, a description and optional thumbnail bytes. It then puts the
 * message, a transaction id and the target scene into a SendMessageToWX.Req and returns the result
 * of sendReq. createApi produces the IWXAPI passed to every share method. Transaction ids join a
 * type prefix with the current time in milliseconds.
 */
package share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.share.PlatformType;
import com.netease.share.platforms.wxapi.WXShareFileProvider;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppEnvironment;
import app.image5.BitmapUtils;

import java.io.File;

/**
 * 微信分享
 */
public class WeChatShare {

    /**
     * 创建 微信 API
     */
    public static IWXAPI createApi(Context context, String appID) {
        // The third argument is the SDK's signature-check flag, here switched on.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, appID, true);
        // Any exception from registration is swallowed, so the API object is returned either way.
        try {
            mWXApi.registerApp(appID);
        } catch (Exception ignored) {
        }
        return mWXApi;
    }

    /**
     * webPage 类型分享
     *
     * @param iwxapi        微信API
     * @param title         标题
     * @param description   简介
     * @param thumb         icon
     * @param url           分享链接
     * @param shareToScence 分享对象
     * @return 是否处理成功
     */
    public static boolean shareWebpage(IWXAPI iwxapi, String title, String description, Bitmap thumb, String url, int shareToScence) {
        // 初始化 WXWebpageObject，填写 url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        if (title.length() > 512) {
            // Titles longer than 512 characters are cut to their first 512.
            title = title.substring(0, 512);
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        if (thumb != null) {
            // Without a thumbnail the message is sent with no thumbData.
            msg.thumbData = compressThumb(thumb, false);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix is followed by the current milliseconds; for example, 123456 gives
        // "source123456".
        req.transaction = buildTransaction("source");
        req.message = msg;

        // The scene value chooses the share target and is passed through unchanged.
        req.scene = shareToScence;

        // 调用 API 接口分享到微信
        return iwxapi.sendReq(req);
    }


    public static boolean shareText(IWXAPI api, String title, String text, int scene) {
        // A null title or text becomes an empty string, and the text is cut to 512 characters; the
        // trimmed text also serves as the description.
        if (title == null) {
            title = "";
        }
        if (text == null) {
            text = "";
        }
        if (text.length() > 512) {
            text = text.substring(0, 512);
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.mediaObject = textObject;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }


    /**
     * 图片分享
     *
     * @param iwxapi        微信API
     * @param bmpFetcher    分享信息
     * @param title         标题
     * @param description   描述
     * @param shareToScence 分享对象
     */
    public static boolean shareImage(IWXAPI iwxapi, IBmpFetcher bmpFetcher, String title, String description, int shareToScence) {
        // The fetcher is asked for a WeChat bitmap with the argument 640000L. A null fetcher, a
        // missing bitmap or a recycled bitmap each end the share with false before any request is
        // sent.
        Bitmap bmp = bmpFetcher != null ? bmpFetcher.fetchBitmap(PlatformType.WECHAT, 640000L) : null;
        if (bmp == null || bmp.isRecycled()) {
            // 如果图片无法读取或者已经释放，则不进行分享
            return false;
        }
        WXImageObject imgObj = new WXImageObject();
        // Android 11 及以上且微信版本足够新时，通过 FileProvider 分享图片路径
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && iwxapi.getWXAppSupportAPI() > 654316341) {
            // 一、获取图片的文件File对象
            File file = new File(bmpFetcher.getFilePath(PlatformType.WECHAT));
            // 二、通过FileProvider创建一个content类型的Uri
            String path = WXShareFileProvider.buildShareUri(AppContext.getContext(), file, "com.tencent.mm");
            // If no shareable path can be built, the method returns false without sending
            // anything.
            if (path == null) {
                return false;
            } else {
                imgObj.imagePath = path;
            }
        } else {
            // Otherwise the bitmap is encoded as JPEG bytes, with 512 * 1024 (524288) passed as
            // the size argument.
            imgObj.imageData = BitmapUtils.compressToBytes(bmp, false, Bitmap.CompressFormat.JPEG, 512 * 1024);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = description;
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareToScence;

        return iwxapi.sendReq(req);
    }

    /**
     * 小程序分享
     */
    public static boolean shareMiniProgram(IWXAPI iwxapi, String name, String title, Bitmap thumb, String originId, String subPath, String webUrl, int shareToScence) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        // An empty or null originId falls back to the fixed constant string.
        miniProgramObj.userName = TextUtils.isEmpty(originId) ? "MINI_PROGRAM_ORIGINAL_ID" : originId;     // 小程序原始id
        miniProgramObj.path = subPath;            //小程序路径
        // debug 环境使用非正式版小程序
        if (AppEnvironment.isDebugBuild()) {
            miniProgramObj.miniprogramType = 1;
        } else {
            miniProgramObj.miniprogramType = 0;
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Both name and title give "name，title", only a title gives the title, and otherwise the
        // name is used, even if it is empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
            msg.title = name + "，" + title;                    // 小程序消息title
        } else if (!TextUtils.isEmpty(title)) {
            msg.title = title;
        } else {
            msg.title = name;
        }
        msg.description = "";                    // 小程序消息desc
        if (thumb != null) {
            // The thumbnail is first compressed with the arguments 70 and 360000.0. If the result
            // is 128 * 1024 (131072) bytes or more, it is redone from the original bitmap with
            // 160000.0.
            msg.thumbData = BitmapUtils.compressScaled(thumb, false, Bitmap.CompressFormat.JPEG, 70, 360000.0);    // 小程序消息封面图片
            if (msg.thumbData.length >= 128 * 1024) {
                msg.thumbData = BitmapUtils.compressScaled(thumb, false, Bitmap.CompressFormat.JPEG, 70, 160000.0);
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("mini_app");
        req.message = msg;
        req.scene = shareToScence;
        return iwxapi.sendReq(req);
    }

    public static String buildTransaction(final String type) {
        // A null type yields only the millisecond count; for example, "img" and 123456 give
        // "img123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    public static byte[] compressThumb(Bitmap bitmap, boolean needRecycle) {
        // Converts the bitmap to bytes with 10000.0 as the scale argument, passing needRecycle
        // through to BitmapUtils.
        return BitmapUtils.toBytesScaled(bitmap, needRecycle, 10000.0);
    }
}
