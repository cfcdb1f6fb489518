/*
 * Keeps one app-wide set of share channels keyed by platform and sends share requests to them.
 * getInstance lazily builds the singleton with a WeChat channel and, if its constructor does not
 * throw, a QQ channel; findOrCreateHandler retries QQ on demand, and a Weibo channel exists only
 * after resetSinaWeiboHandler. The static helpers turn a platform name plus an index within that
 * platform into a share-type name through platformShareTypes, and that name into an integer code.
 * shareLink, sharePoster and shareFile each look up a channel first and return false when there is
 * none.
 */
package com.netease.talnolor.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.image5.BitmapUtils;
import app.gallery.ImageHelper;

import java.util.HashMap;
import java.util.Map;

import share.platform.QqShareChannel;
import share.platform.ShareChannel;
import share.platform.WeiboShareChannel;
import share.platform.WeixinShareChannel;

/**
 * 分享工具方法
 */
public class ShareUtil {

    /**
     * Channels keyed by platform; this class only ever puts WECHAT, QQ and SINA_WEIBO here, so
     * lookups for any other platform return null.
     */
    public HashMap<PlatformType, ShareChannel> platformHandlers;

    /**
     * Set once by getInstance; volatile so a thread that sees a non-null reference also sees the
     * fully constructed object.
     */
    public volatile static ShareUtil instance;

    /**
     * Resource id of a custom share icon; zero means unset and makes getShareIcon use the bundled
     * asset.
     */
    public static int shareIconRes;

    // 平台类型跟分享类型的对应关系
    public static final Map<String, String[]> platformShareTypes = new HashMap<String, String[]>() {
        {
            // Order inside each array matters, because getShareTypeName picks by position: WECHAT
            // index 1 gives WEIXIN_MOMENT, and QQ index 0 gives QQ_QZONE rather than QQ_FRIEND.
            put(PlatformType.WECHAT.toString(), new String[]{"WEIXIN_FRIEND", "WEIXIN_MOMENT"});
            put(PlatformType.SINA_WEIBO.toString(), new String[]{"SINA_WEIBO"});
            put(PlatformType.QQ.toString(), new String[]{"QQ_QZONE", "QQ_FRIEND"});
            put(PlatformType.QRCODE.toString(), new String[]{"QRCODE"});
        }
    };

    /**
     * WeChat is always registered; if the QQ channel throws while being created, the exception is
     * reported and QQ stays out of the map until findOrCreateHandler retries.
     */
    public ShareUtil(Context context) {
        platformHandlers = new HashMap<>();
        platformHandlers.put(PlatformType.WECHAT, new WeixinShareChannel(context));
        try {
            platformHandlers.put(PlatformType.QQ, new QqShareChannel(context));
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    public static ShareUtil getInstance() {
        // The outer null test skips locking once the instance exists; the inner test stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the registered channel, first retrying QQ creation when QQ is missing. Other absent
     * platforms are not created here and yield null, as does a QQ retry that throws.
     */
    public final ShareChannel findOrCreateHandler(PlatformType platformType) {
        synchronized (this) {
            if (platformHandlers.get(platformType) == null) {
                if (platformType == PlatformType.QQ) {
                    try {
                        platformHandlers.put(PlatformType.QQ, new QqShareChannel(AppContext.getContext()));
                    } catch (Exception e) {
                        LogUtil.reportException(e);
                    }
                }
            }
        }
        return platformHandlers.get(platformType);
    }

    public ShareChannel getHandler(PlatformType platformType) {
        return findOrCreateHandler(platformType);
    }

    // 移除微博handler
    public void removeSinaWeiboHandler() {
        // After this, Weibo lookups return null until resetSinaWeiboHandler runs again.
        platformHandlers.remove(PlatformType.SINA_WEIBO);
    }

    /**
     * Installs a fresh Weibo channel and discards any earlier one; this is the only place
     * SINA_WEIBO enters the map.
     */
    public void resetSinaWeiboHandler() {
        platformHandlers.remove(PlatformType.SINA_WEIBO);
        platformHandlers.put(PlatformType.SINA_WEIBO, new WeiboShareChannel());
    }

    // 获取默认的分享Icon
    public static Bitmap getShareIcon(Context context) {
        // The configured resource is used only when it resolves to a BitmapDrawable with a
        // non-null bitmap. A missing resource is reported, and every other case falls through to
        // the bundled asset.
        if (shareIconRes != 0) {
            try {
                Drawable drawable = context.getResources().getDrawable(shareIconRes);
                if (drawable instanceof BitmapDrawable) {
                    Bitmap shareIcon = ((BitmapDrawable) drawable).getBitmap();
                    if (shareIcon != null) {
                        return shareIcon;
                    }
                }
            } catch (Resources.NotFoundException e) {
                LogUtil.reportException(e);
            }
        }
        return BitmapUtils.loadAsset(context, "share/share_default_icon.png");
    }

    /**
     * 支付宝是否安装
     *
     * @return boolean
     */
    public boolean isAlipayInstalled() {
        // Checks for any activity that handles the alipays scheme rather than for a package name,
        // so any app registering that scheme counts as installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(AppContext.getContext().getPackageManager());
        return componentName != null; // 说明系统中存在这个activity
    }

    public static String getShareTypeName(String platform, int typeIndexInPlatform) {
        String[] shareTypes = platformShareTypes.get(platform);
        // Returns null for an unknown platform or an index past the end of its array; for example
        // QQ with index 1 gives QQ_FRIEND, and QQ with index 2 gives null.
        return shareTypes != null && typeIndexInPlatform <= shareTypes.length - 1 ? shareTypes[typeIndexInPlatform] : null;
    }

    public static int getShareTypeCode(String platform, int typeIndexInPlatform) {
        if (platform == null) {
            return -1;
        }

        // Copy, report and delete have fixed codes that skip the share-type table. Everything else
        // goes from name to code, e.g. WECHAT index 0 gives WEIXIN_FRIEND and then 0, while an
        // unknown platform gives a null name and then -1.
        if (TextUtils.equals(platform, PlatformType.SHARE_COPY.toString())) {
            return 23;
        } else if (TextUtils.equals(platform, PlatformType.REPORT.toString())) {
            return 21;
        } else if (TextUtils.equals(platform, PlatformType.DELETE.toString())) {
            return 22;
        } else {
            String shareTypeName = getShareTypeName(platform, typeIndexInPlatform);
            return getPlatformIdForShareType(shareTypeName);
        }
    }

    public static String getMiniAppShareTypeName(String platform, int typeIndexInPlatform, String miniType) {
        // Only WeChat combined with the mini-program marker maps to WEIXIN_MINIAPP; every other
        // combination uses the ordinary table lookup.
        if (TextUtils.equals(platform, PlatformType.WECHAT.toString())) {
            if (TextUtils.equals(miniType, "share_type_mini_program")) {
                // 微信 & 小程序
                return "WEIXIN_MINIAPP";
            } else {
                // 微信 & H5(非小程序)
                return getShareTypeName(platform, typeIndexInPlatform);
            }
        } else {
            // 微博 & QQ & 其他
            return getShareTypeName(platform, typeIndexInPlatform);
        }
    }

    public static int getPlatformIdForShareType(String shareType) {
        if (shareType == null) {
            return -1;
        }
        // Codes do not follow table order: SINA_WEIBO is 2, QQ_QZONE 5, QQ_FRIEND 6. Unrecognised
        // names, like null, map to -1.
        switch (shareType) {
            case "WEIXIN_FRIEND":
                return 0;
            case "WEIXIN_MOMENT":
                return 1;
            case "YIXIN_FRIEND":
                return 3;
            case "YIXIN_MOMENT":
                return 4;
            case "SINA_WEIBO":
                return 2;
            case "QQ_FRIEND":
                return 6;
            case "QQ_QZONE":
                return 5;
            case "QRCODE":
                return 7;
            case "WEIXIN_MINIAPP":
                return 8;
            default:
                return -1;
        }
    }

    /**
     * Global setting read by every later getShareIcon call; passing 0 restores the asset fallback.
     */
    public static void setShareIconRes(@IdRes int shareIconRes) {
        ShareUtil.shareIconRes = shareIconRes;
    }

    /**
     * False when type is null, when no channel is registered for it, or when the channel reports
     * itself unavailable for ctx.
     */
    public boolean isPlatformAvailable(PlatformType type, Context ctx) {
        ShareChannel handler = null;
        if (type != null) {
            handler = ShareUtil.getInstance().getHandler(type);
        }
        return handler != null && handler.isAvailable(ctx);
    }

    public boolean isPackageInstalled(@NonNull String packageName) {
        // Only existence is checked: a successful getPackageInfo means installed, and
        // NameNotFoundException means not installed.
        try {
            PackageManager pm = AppContext.getContext().getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean shareLink(PlatformType platformType, @NonNull Activity activity,
                             String shareType, String url, String title,
                             String description, String miniAppUrl, int shareFrom, int funcType) {
        // Returns false without a registered channel, so a QQ channel that still fails to
        // construct makes the share report failure.
        ShareChannel handler = findOrCreateHandler(platformType);
        if (handler == null) {
            return false;
        }

        // A non-empty miniAppUrl selects shareUrl, which receives the mini-program path in place
        // of the description. Otherwise the H5 share goes through shareImage with the description.
        if (!TextUtils.isEmpty(miniAppUrl)) {
            return handler.shareUrl(activity, shareType, url, title, miniAppUrl, shareFrom, funcType);
        } else { // 原H5分享
            return handler.shareImage(activity, shareType, url, title, description, shareFrom, funcType);
        }
    }

    public boolean sharePoster(PlatformType platformType, @NonNull Activity activity, String shareType, String shareDesc,
                               IBmpFetcher fetcher, int funcType) {
        ShareChannel handler = findOrCreateHandler(platformType);
        // Needs both a channel and a fetcher; the fetcher supplies the bitmap that shareBitmap
        // sends.
        if (handler == null || fetcher == null) {
            return false;
        }

        return handler.shareBitmap(activity, fetcher, shareType, shareDesc, funcType);
    }

    /**
     * Asks the channel to launch its app for the given share type; false for a null platform or a
     * missing channel.
     */
    public boolean shareFile(PlatformType platformType, Context context, String shareType, int shareFrom) {
        ShareChannel handler = null;
        if (platformType != null) {
            handler = ShareUtil.getInstance().getHandler(platformType);
        }
        return handler != null && handler.launchApp(context, shareType, shareFrom);
    }


    public static String buildShareImageUrl(String backgroundUrl, boolean forExport) {
        // Null or empty input is returned unchanged and nothing is prefetched.
        if (TextUtils.isEmpty(backgroundUrl)) {
            return backgroundUrl;
        }
        String backgroundThumbnailUrl;
        // Export keeps the full image and passes 75 to qualityUrl; otherwise a square thumbnail is
        // requested, sized by share_image_size on both sides. Either URL is prefetched into the
        // bitmap cache so a later load of the same URL can be served from it.
        if (forExport) {
            backgroundThumbnailUrl = UrlGenerator.qualityUrl(backgroundUrl, 75);
        } else {
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            backgroundThumbnailUrl = UrlGenerator.thumbnailUrlX(backgroundUrl, size, size, 100);
        }
        ImageHelper.prefetchToBitmapCache(backgroundThumbnailUrl);
        return backgroundThumbnailUrl;
    }

}
