/*
 * Builds Weibo share messages from text, images and webpage links and sends them through the Weibo
 * SDK handle created in the constructor. Static builders fill the SDK objects and substitute a
 * bundled default image when a bitmap is missing. shareText, shareImage and shareWebpage assemble
 * these pieces and go through sendMessage into sendMessageInternal, which wraps them in one
 * multi-message. Every instance method uses wbApi, so the constructor must have run first.
 */
package share.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import com.netease.yanxuan.application.AppContext;
import app.util3.ResourceUtil;
import app.util3.image.bitmap.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WeiboShareHelper {

    //weibo api interface
    public IWBAPI wbApi;

    public boolean isWeiboInstalled() {
        return wbApi.isWBAppInstalled();
    }

    /**
     * AuthInfo and the SDK handle are both built on the context from AppContext, and registerApp
     * runs here before any share can use wbApi.
     */
    public WeiboShareHelper(Context context, String appKey, String redirectUrl, String scope) {
        AuthInfo authInfo = new AuthInfo(AppContext.getContext(), appKey, redirectUrl, scope);
        wbApi = WBAPIFactory.createWBAPI(AppContext.getContext());
        wbApi.registerApp(AppContext.getContext(), authInfo);
    }

    public static TextObject buildTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    public static ImageObject buildImageObject(Bitmap image) {
        ImageObject imageObject = new ImageObject();
        if (image == null) {
            // A null bitmap is replaced with the bundled default share image before it is set as
            // image data.
            image = BitmapFactory.decodeResource(AppContext.getApplicationContext().getResources(), com.netease.talnolor.R.mipmap.all_share_default_image_ic);
        }
        imageObject.setImageData(image);
        return imageObject;
    }

    public static WebpageObject buildWebpageObject(@NonNull final String url, String title, String description, Bitmap thumbImg, String defaultText) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh random identifier per call, so each webpage object gets its own.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        if (null == thumbImg) {
            thumbImg = BitmapFactory.decodeResource(AppContext.getApplicationContext().getResources(), com.netease.talnolor.R.mipmap.all_share_default_image_ic);
        }
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // JPEG at quality 85 becomes thumbData; if compression throws, thumbData stays unset
            // and the object is still returned.
            thumbImg.compress(Bitmap.CompressFormat.JPEG, 85, output);
            mediaObject.thumbData = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = url;
        mediaObject.defaultText = defaultText;
        return mediaObject;
    }

    public static WeiboMultiMessage buildMultiMessage(TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        weiboMessage.mediaObject = mediaObject;
        return weiboMessage;
    }

    public IWBAPI getWbApi() {
        return wbApi;
    }

    public boolean shareWebpage(Activity activity, @NonNull final String url, String title, String description, Bitmap thumbImg, @NonNull String content) {
        // The webpage object carries only the url, with empty title and description and the
        // default thumbnail.
        WebpageObject mediaObject = buildWebpageObject(url, "", "", null, "");
        final TextObject textObject = new TextObject();
        textObject.text = content;
        ImageObject imageObject = new ImageObject();
        // A gray-tinted copy of thumbImg is preferred; if tinting returns null, the original
        // bitmap is used.
        Bitmap grayThumbBitmap = BitmapUtil.tint(thumbImg, ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_gray));
        if (grayThumbBitmap != null) {
            imageObject.setImageData(grayThumbBitmap);
        } else {
            imageObject.setImageData(thumbImg);
        }
        return sendMessage(activity, textObject, imageObject, mediaObject);
    }

    public boolean shareImage(Activity activity, Bitmap image, @Nullable String content) {
        TextObject textObject = null;
        // Empty or null content sends no text object at all rather than an empty one.
        if (!TextUtils.isEmpty(content)) {
            textObject = new TextObject();
            textObject.text = content;
        }
        // A null image still works, because buildImageObject swaps in the default image.
        return sendMessage(activity, textObject, buildImageObject(image), null);
    }

    public final boolean sendMessage(Activity activity, TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        return sendMessageInternal(activity, textObject, imageObject, mediaObject);
    }

    public final boolean sendMessageInternal(Activity activity, TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        WeiboMultiMessage message = buildMultiMessage(textObject, imageObject, mediaObject);

        // Returns true without checking any outcome from shareMessage.
        wbApi.shareMessage(message, true);
        return true;
    }

    public boolean shareText(Activity activity, String originText) {
        // Plain text only; no image or media object is attached.
        TextObject textObject = buildTextObject(originText);
        return sendMessage(activity, textObject, null, null);

    }
}
