/*
 * Builds and sends WeChat share requests for web pages, plain text, images and mini programs
 * through the WeChat open SDK. Callers first get an IWXAPI from createApi and pass it to a share
 * method together with a scene code. A share method wraps its content object in a WXMediaMessage
 * and attaches that to a SendMessageToWX.Req. The request carries a type prefix plus the current
 * time as its transaction, and the method returns sendReq's result. Bitmaps become thumbnail or
 * image bytes through BitmapUtils, using the size constants at the end of the class.
 */
package app.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.view.img.IBmpFetcher;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.image5.BitmapUtils;
import app.userconfig.ServerEnvironment;

public class WeChatShare {

    /**
     * Builds a transaction id from the prefix followed by the current time in milliseconds; a null
     * prefix yields only the digits.
     */
    public static String appendTimestamp(String pre) {
        if (null == pre) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return pre + System.currentTimeMillis();
        }
    }

    public static IWXAPI createApi(@NonNull Context ctx, @NonNull String mAppId) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, mAppId, true);
        // Any exception from registration is swallowed, so the API object is returned whether or
        // not registration succeeded.
        try {
            iwxapi.registerApp(mAppId);
        } catch (Exception e) {
            // 注册失败时忽略
        }
        return iwxapi;
    }

    /**
     * Converts the bitmap to thumbnail bytes using LIMIT_THUMB_SIZE (100*100 = 10000) and hands
     * the recycle flag through to BitmapUtils.
     */
    public static byte[] compressThumb(Bitmap bitMap, boolean recycle) {
        return BitmapUtils.toBytesScaled(bitMap, recycle, LIMIT_THUMB_SIZE);
    }

    /**
     * 网页链接分享
     */
    public static boolean shareWebpage(@NonNull IWXAPI mApi, String title, String description, Bitmap bitmap, @NonNull String webPageUrl, int shareTo) {
        //1、构造
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = webPageUrl;
        WXMediaMessage packet = new WXMediaMessage(webPageObject);
        //2、填充数据
        packet.title = title;
        packet.description = description;
        // A null bitmap sends the link without thumbData.
        if (null != bitmap) {
            packet.thumbData = compressThumb(bitmap, false);
        }
        //3、构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("source");
        req.message = packet;
        req.scene = shareTo;

        //4、发送
        return mApi.sendReq(req);
    }


    public static boolean shareText(@NonNull IWXAPI mApi, @Nullable String title, @Nullable String description, int shareTo) {
        //1、构造
        if (null == title) title = "";
        if (null == description) {
            description = "";
        } else if (description.length() > LIMIT_TXT_LENGTH) {
            description = description.substring(0, LIMIT_TXT_LENGTH);
        }
        WXTextObject packet = new WXTextObject();
        packet.text = description;
        //2、构造WXMediaMessage
        WXMediaMessage message = new WXMediaMessage();
        message.title = title;
        message.mediaObject = packet;
        message.description = description;
        //3、构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("text");
        req.message = message;
        req.scene = shareTo;
        //4、发送
        return mApi.sendReq(req);
    }

    public static boolean shareImage(@NonNull IWXAPI mApi, @Nullable IBmpFetcher fetcher, @Nullable String title, @Nullable String description, int shareTo) {
        //1、构造
        Bitmap bmp = null;
        if (null != fetcher) {
            bmp = fetcher.getBitmap(PlatformType.WECHAT, LIMIT_IMG_SIZE);
        }
        // Returns false without sending when there is no fetcher, the fetcher yields no bitmap, or
        // the bitmap is already recycled.
        if (null == bmp || bmp.isRecycled())
            return false;
        WXImageObject packet = new WXImageObject();

        // The bitmap was requested at LIMIT_IMG_SIZE (800*800 = 640000) and is encoded as JPEG
        // with LIMIT_IMG_FILE_SIZE, 10 MiB (10485760 bytes), as the limit.
        packet.imageData = BitmapUtils.compressToBytes(bmp, false, Bitmap.CompressFormat.JPEG, LIMIT_IMG_FILE_SIZE);

        //2、构造WXMediaMessage
        WXMediaMessage message = new WXMediaMessage();
        message.title = title;
        message.description = description;
        message.mediaObject = packet;
        //3、构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = message;
        req.scene = shareTo;
        //4、发送
        return mApi.sendReq(req);
    }

    public static boolean shareMiniProgram(@NonNull IWXAPI mApi, @Nullable String title, @Nullable String description, @Nullable Bitmap bitmap, @NonNull String path, @NonNull String webPageUrl, int shareTo) {
        // 1、构造
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = webPageUrl;
        //小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";

        // 正式版:0，测试版:1，体验版:2
        if (ServerEnvironment.isTestEnv()) {
            // A test environment opens the test build of the mini program; every other environment
            // opens the release build.
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        // 小程序页面路径
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        // 标题与描述以逗号拼接
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
            // Merges the description into the title with a full-width comma: title "A" and
            // description "B" give "A，B", and an empty title with "B" gives "B". An empty
            // description leaves the title as passed, even when it is null.
            title += "，" + description;
        } else if (!TextUtils.isEmpty(description)) {
            title = description;
        }
        msg.title = title;
        // The description is blanked because its text is already carried in the title.
        msg.description = "";

        // 小程序消息封面图片，小于128k
        if (null != bitmap) {
            msg.thumbData = BitmapUtils.compressScaled(bitmap, false, Bitmap.CompressFormat.JPEG, 70, LIMIT_MINI_THUMB_SIZE);
            // If the first JPEG, at quality 70 with the 600*600 limit, reaches 128 KiB (131072
            // bytes), the cover is compressed again with the smaller 400*400 limit. The second
            // result is used without checking its length.
            if (msg.thumbData.length >= 128 * 1024) {
                msg.thumbData = BitmapUtils.compressScaled(bitmap, false, Bitmap.CompressFormat.JPEG, 70, LIMIT_THUMB_SMALL_SIZE);
            }
        }
        // 2、构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("mini_app");
        req.message = msg;
        req.scene = shareTo;

        //4、发送
        return mApi.sendReq(req);
    }


    private static final int LIMIT_TXT_LENGTH = 512;

    /**
     * LIMIT_IMG_SIZE goes to the bitmap fetcher, while the double limits below go to the
     * BitmapUtils scaling calls.
     */
    private static final long LIMIT_IMG_SIZE = 800 * 800;
    private static final int LIMIT_IMG_FILE_SIZE = 10 * 1024 * 1024;

    private static final double LIMIT_MINI_THUMB_SIZE = 600 * 600;
    private static final double LIMIT_THUMB_SMALL_SIZE = 400 * 400;
    private static final double LIMIT_THUMB_SIZE = 100 * 100;

}
