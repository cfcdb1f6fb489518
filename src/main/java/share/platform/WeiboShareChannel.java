/*
 * Sends Weibo shares through one WeiboShareHelper built from the application context with the
 * configured Weibo app id and redirect url. Webpage shares carry the share icon. Picture shares
 * fetch the bitmap first and fail without one.
 */
package share.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.netease.yanxuan.application.AppContext;

import share.config.ShareConfig;
import share.weibo.WeiboShareHelper;

/**
 * Weibo through its SDK; ShareUtil makes a new one for each share screen.
 */
public class WeiboShareChannel extends ShareChannel {
    public final WeiboShareHelper helper;

    public WeiboShareChannel() {
        helper = new WeiboShareHelper(AppContext.getContext(), ShareConfig.WEIBO_APP_ID, ShareConfig.WEIBO_REDIRECT_URL, "");
    }

    @Override
    public boolean isAvailable(Context context) {
        return helper.isWeiboInstalled();
    }

    @Override
    public boolean shareImage(Activity activity, String shareType, String url, String title, String description,
                              int shareFrom, int funcType) {
        // The last argument joins title and url with one space: title "Sale" and url "u" give
        // "Sale u".
        return helper.shareWebpage(activity, url, title, description, ShareUtil.getShareIcon(activity), title + " " + url);
    }

    @Override
    public boolean shareBitmap(Activity activity, IBmpFetcher fetcher, String shareType, String shareDesc, int funcType) {
        Bitmap bitmap = fetcher.fetchBitmap(PlatformType.SINA_WEIBO, 640000L);
        // && short-circuits, so a null or recycled bitmap returns false without calling the
        // helper, and shareType is not used.
        return bitmap != null && !bitmap.isRecycled() && helper.shareImage(activity, bitmap, shareDesc);
    }

    @Override
    public boolean launchApp(Context context, String shareType, int shareFrom) {
        return launchPackage(context, "com.sina.weibo");
    }
}
