/*
 * Builds and sends share requests through the YiXin SDK for web pages, images and text, following
 * the same steps as the WeChat helper. createApi yields the IYXAPI that each share method needs. A
 * share method fills a YXMessage, wraps it in a SendMessageToYX.Req with a timestamped
 * transaction, sets the scene and returns sendRequest's result. Web page and image shares map the
 * shareTo code through the SEND_ constants, while text passes it through unchanged.
 */
package app.share.yixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.view.img.IBmpFetcher;

import app.image5.BitmapUtils;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXImageMessageData;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;
import im.yixin.sdk.api.YXWebPageMessageData;

public class YiXinShare {

    /**
     * Uses the same transaction id format as the WeChat helper: the prefix followed by the current
     * milliseconds, or only the digits when the prefix is null.
     */
    public static String appendTimestamp(String pre) {
        if (null == pre) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return pre + System.currentTimeMillis();
        }
    }

    public static IYXAPI createApi(@NonNull Context ctx, @NonNull String mAppId) {
        IYXAPI mApi = YXAPIFactory.createYXAPI(ctx, mAppId);
        // Unlike the WeChat helper, registration is not wrapped in a try block, so any exception
        // it throws reaches the caller.
        mApi.registerApp();
        return mApi;
    }

    /**
     * Thumbnail bytes here use LIMIT_THUMB_SIZE of 80*80 = 6400.
     */
    public static byte[] compressThumb(Bitmap bitMap, boolean recycle) {
        return BitmapUtils.toBytesScaled(bitMap, recycle, LIMIT_THUMB_SIZE);
    }

    /**
     * 网页链接分享
     */
    public static boolean shareWebpage(@NonNull IYXAPI mApi, String title, String description, Bitmap bitmap, @NonNull String webPageUrl, int shareTo) {
        //1、构造
        YXWebPageMessageData webPage = new YXWebPageMessageData();
        webPage.webPageUrl = webPageUrl;
        YXMessage msg = new YXMessage(webPage);

        //2、填充数据
        msg.title = title;
        msg.description = description;

        if (null != bitmap) {
            msg.thumbData = compressThumb(bitmap, false);
        }
        //3、构造Req
        SendMessageToYX.Req req = new SendMessageToYX.Req();
        req.transaction = appendTimestamp("source");
        req.message = msg;

        // Codes 0, 1 and 2 map to scenes 0, 1 and 2; any other code matches no case and leaves
        // whatever scene the Req was created with.
        switch (shareTo) {
            case SEND_FRIEND:
                req.scene = 0;
                break;
            case SEND_FRIENDS:
                req.scene = 1;
                break;
            case SEND_FOLLOW:
                req.scene = 2;
                break;
        }
        //4、发送
        return mApi.sendRequest(req);
    }

    public static boolean shareImage(@NonNull IYXAPI mApi, @Nullable IBmpFetcher fetcher, @Nullable String title, @Nullable String description, int shareTo) {
        String path = null;

        if (null != fetcher) {
            path = fetcher.getPath(PlatformType.YIXIN);
        }
        // An image share needs a file path from the fetcher; with no fetcher or an empty path,
        // nothing is sent and false is returned.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        //1、构造
        //2、填充数据
        YXImageMessageData imageObject = new YXImageMessageData();
        imageObject.imagePath = path;

        YXMessage message = new YXMessage();
        message.title = title;
        message.description = description;
        message.messageData = imageObject;
        // fetcher is non-null here, since a non-empty path can only come from it. The thumbnail is
        // a second bitmap fetched at the 6400 limit and JPEG-encoded with the 64 KiB (65536 bytes)
        // file limit.
        message.thumbData = BitmapUtils.compressToBytes(fetcher.getBitmap(PlatformType.YIXIN, LIMIT_THUMB_SIZE), false, Bitmap.CompressFormat.JPEG, LIMIT_IMG_FILE_SIZE);

        //3、构造Req
        SendMessageToYX.Req request = new SendMessageToYX.Req();
        request.transaction = appendTimestamp("img");
        request.message = message;

        switch (shareTo) {
            case SEND_FRIEND:
                request.scene = 0;
                break;
            case SEND_FRIENDS:
                request.scene = 1;
                break;
            case SEND_FOLLOW:
                request.scene = 2;
                break;
        }
        //4、发送
        return mApi.sendRequest(request);
    }

    public static boolean shareText(@NonNull IYXAPI mApi, @Nullable String title, @Nullable String description, int shareTo) {
        //1、构造
        if (null == title) title = "";
        if (null == description) {
            description = "";
        } else if (description.length() > LIMIT_TXT_LENGTH) {
            description = description.substring(0, LIMIT_TXT_LENGTH);
        }

        //2、填充数据、构造YXMessage
        YXTextMessageData packet = new YXTextMessageData();
        packet.text = description;
        YXMessage message = new YXMessage();
        message.title = title;
        message.messageData = packet;
        message.description = description;
        //3、构造Req
        SendMessageToYX.Req req = new SendMessageToYX.Req();
        req.transaction = appendTimestamp("text");
        req.message = message;
        // Text shares set the raw shareTo as the scene, without the mapping that web page and
        // image shares use.
        req.scene = shareTo;
        //4、发送
        return mApi.sendRequest(req);
    }

    private static final int LIMIT_TXT_LENGTH = 512;

    /**
     * Caller-side share targets matched by the switches in shareWebpage and shareImage.
     */
    private static final int SEND_FRIEND = 0;
    private static final int SEND_FRIENDS = 1;
    private static final int SEND_FOLLOW = 2;

    /**
     * Byte limit for the image thumbnail JPEG, 65536 bytes.
     */
    private static final int LIMIT_IMG_FILE_SIZE = 64 * 1024;
    private static final long LIMIT_THUMB_SIZE = 80 * 80;
}
