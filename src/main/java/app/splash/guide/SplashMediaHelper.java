/*
 * Picks the first routable address from a primary and backup pair, and opens launch media through
 * the scheme router. firstValidUrl prefers the primary and falls back to the backup, and
 * hasValidUrl only tests its result. openBootMedia applies the same order to the picture or video
 * entry of a media model.
 */
package app.splash.guide;

import android.content.Context;
import android.text.TextUtils;

import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;

import router.SchemeRouter;
import app.core.lib.router.Router;

/**
 * 启动页素材的跳转地址校验与打开。
 */
public class SplashMediaHelper {


    public static boolean hasValidUrl(String url, String backupUrl) {
        return !TextUtils.isEmpty(firstValidUrl(url, backupUrl));
    }

    public static String firstValidUrl(String url, String backupUrl) {
        // When both are empty, null is returned without asking the router; when only one is empty,
        // the router still decides on each in turn.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(backupUrl)) {
            return null;
        }
        if (Router.canOpen(url)) {
            return url;
        }
        if (Router.canOpen(backupUrl)) {
            return backupUrl;
        }
        return null;
    }


    /**
     * Returns the address actually opened, or null when the model, context or chosen media is null
     * or neither address can be routed.
     */
    public static String openBootMedia(Context context, SplashMediaModel model, boolean isBootPic) {
        if (model == null || context == null) {
            return null;
        }
        BootMedia media = null;
        if (isBootPic) {
            media = model.bootPic;
        } else {
            media = model.bootVideo;
        }
        if (media != null) {
            if (Router.canOpen(media.schemeUrl)) {
                SchemeRouter.open(context, media.schemeUrl);
                return media.schemeUrl;
            } else if (Router.canOpen(media.backupScheme)) {
                SchemeRouter.open(context, media.backupScheme);
                return media.backupScheme;
            }

        }
        return null;
    }
}
