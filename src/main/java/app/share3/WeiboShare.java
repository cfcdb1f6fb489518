/*
 * Shares text, an image or a webpage with an image through the Weibo SDK's IWBAPI. The api is
 * created and registered against AppContext's current activity, either in the constructor or on
 * first use in getApi, isWeiboInstalled or sendMessage. Static builders produce the TextObject,
 * ImageObject and WebpageObject (with a JPEG thumbnail), and createMultiMessage combines them. The
 * share methods check that the client is installed, except shareWebpage, and then pass through
 * dispatchMessage to sendMessage, which calls shareMessage.
 */
package app.share3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;
import com.netease.yxabstract.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import share.config.ShareConfig;
import app.util.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.image5.BitmapUtils;

public class WeiboShare {
    /**
     * Stays null when the constructor bails out; each path that uses it re-creates it first if it
     * is null.
     */
    public IWBAPI api;


    /**
     * With no live current activity the constructor returns early without error. The lazy paths
     * later register with the ShareConfig app id, redirect URL and fixed scope rather than these
     * arguments.
     */
    public WeiboShare(String appKey, String redirectUrl, String scope) {
        if (AppContext.getCurrentActivity() == null || AppContext.getCurrentActivity().isFinishing()) {
            return;
        }
        AuthInfo authInfo = new AuthInfo(AppContext.getCurrentActivity(), appKey, redirectUrl, scope);
        api = WBAPIFactory.createWBAPI(AppContext.getCurrentActivity());
        api.registerApp(AppContext.getCurrentActivity(), authInfo);
    }

    /**
     * A null bitmap is replaced by the default share image resource.
     */
    public static ImageObject createImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.all_share_default_image_ic);
        }
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    public static TextObject createTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    public static WebpageObject createWebpageObject(@NonNull String actionUrl, String title,
                                                    String description, Bitmap bitmap, String defaultText) {
        WebpageObject webpageObject = new WebpageObject();
        // A random UUID makes each built object's identify distinct.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = title;
        webpageObject.description = description;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.mipmap.all_share_default_image_ic);
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 85; if compression throws, thumbData stays unset and the object is
            // still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
            webpageObject.thumbData = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        webpageObject.actionUrl = actionUrl;
        webpageObject.defaultText = defaultText;
        return webpageObject;
    }

    public static WeiboMultiMessage createMultiMessage(TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.imageObject = imageObject;
        weiboMultiMessage.mediaObject = mediaObject;
        return weiboMultiMessage;
    }

    /**
     * Lazily creates and registers the api with the fixed scope string and the ShareConfig
     * credentials.
     */
    public IWBAPI getApi() {
        if (api == null) {
            String scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

            AuthInfo authInfo = new AuthInfo(AppContext.getCurrentActivity(), ShareConfig.WEIBO_APP_ID, ShareConfig.WEIBO_REDIRECT_URL, scope);
            api = WBAPIFactory.createWBAPI(AppContext.getCurrentActivity());
            api.registerApp(AppContext.getCurrentActivity(), authInfo);
        }
        return api;
    }

    /**
     * Calling this creates the api as a side effect if needed, so every checked share also
     * initializes it.
     */
    public boolean isWeiboInstalled() {
        if (api == null) {
            String scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

            AuthInfo authInfo = new AuthInfo(AppContext.getCurrentActivity(), ShareConfig.WEIBO_APP_ID, ShareConfig.WEIBO_REDIRECT_URL, scope);
            api = WBAPIFactory.createWBAPI(AppContext.getCurrentActivity());
            api.registerApp(AppContext.getCurrentActivity(), authInfo);
        }
        return api.isWBAppInstalled();
    }

    public final void shareWebpage(Activity activity, String url, Bitmap icon, String shareDes) {

        // Passing a null bitmap makes the thumbnail the default share image. The url becomes
        // actionUrl, and the title and description are left empty.
        WebpageObject webpageObject = createWebpageObject(url, "", "", null, "");
        TextObject textObject = new TextObject();
        textObject.text = shareDes;

        ImageObject imageObject = new ImageObject();
        // The icon is drawn over the yx_gray color; if fillBackground returns null, the raw icon
        // is used instead.
        Bitmap bitmapWrapper = BitmapUtils.fillBackground(icon, ResourceUtil.getColor2(R.color.yx_gray));
        if (bitmapWrapper != null) {
            imageObject.setImageData(bitmapWrapper);
        } else {
            imageObject.setImageData(icon);
        }
        dispatchMessage(activity, textObject, imageObject, webpageObject);
    }

    public boolean shareWebpageChecked(Activity activity, @NonNull String url, String title, String shareDes, Bitmap icon, @NonNull String defaultText) {


        if (!isWeiboInstalled()) {
            return false;
        }

        // defaultText is forwarded as the message text.
        shareWebpage(activity, url, icon, defaultText);
        return true;
    }

    public boolean shareImage(Activity activity, Bitmap bitmap, @Nullable String text) {


        // A TextObject is built only for non-empty text; otherwise the message carries just the
        // image.
        TextObject textObject = null;
        if (!TextUtils.isEmpty(text)) {
            textObject = new TextObject();
            textObject.text = text;
        }

        if (!isWeiboInstalled()) {
            return false;
        }

        dispatchMessage(activity, textObject, createImageObject(bitmap), null);
        return true;
    }

    public final boolean sendMessage(Activity activity, TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        if (api == null) {
            String scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
            // AuthInfo uses the passed activity, while creation and registration use the current
            // activity. This method returns true whenever shareMessage returns normally.
            AuthInfo authInfo = new AuthInfo(activity, ShareConfig.WEIBO_APP_ID, ShareConfig.WEIBO_REDIRECT_URL, scope);
            api = WBAPIFactory.createWBAPI(AppContext.getCurrentActivity());
            api.registerApp(AppContext.getCurrentActivity(), authInfo);
        }

        api.shareMessage(createMultiMessage(textObject, imageObject, mediaObject), true);
        return true;
    }

    public boolean shareText(Activity activity, String text) {


        if (!isWeiboInstalled()) {
            return false;
        }
        dispatchMessage(activity, createTextObject(text), null, null);
        return true;
    }

    public final void dispatchMessage(Activity activity, TextObject textObject, ImageObject imageObject, MediaObject mediaObject) {
        // sendMessage's boolean result is discarded here.
        sendMessage(activity, textObject, imageObject, mediaObject);
    }
}
