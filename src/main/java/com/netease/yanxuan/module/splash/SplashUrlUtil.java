/*
 * Chooses and opens launch-page link targets, preferring the first candidate the router accepts.
 */
package com.netease.yanxuan.module.splash;

import android.content.Context;
import android.text.TextUtils;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;

import router.SchemeRouter;

public class SplashUrlUtil {

    public static boolean hasValidUrl(String candidate1, String candidate2) {
        return !TextUtils.isEmpty(firstValidUrl(candidate1, candidate2));
    }

    public static String firstValidUrl(String candidate1, String candidate2) {
        // Returns null at once when both are empty; otherwise tries candidate1 then candidate2, so
        // an invalid first and a valid second yield the second.
        if (TextUtils.isEmpty(candidate1) && TextUtils.isEmpty(candidate2)) return null;
        if (Router.isValidUrl(candidate1))
            return candidate1;
        if (Router.isValidUrl(candidate2))
            return candidate2;
        return null;
    }

    /**
     * Uses the picture entry when isImg is true, else the video entry, and tries schemeUrl before
     * backupScheme; returns the one it opened, or null when none was opened.
     */
    public static String openBootScheme(Context context, SplashMediaModel model, boolean isImg) {
        if (model != null && context != null) {
            BootMedia media = isImg ? model.bootPic : model.bootVideo;
            if (media != null) {
                if (Router.isValidUrl(media.schemeUrl)) {
                    SchemeRouter.start(context, media.schemeUrl);
                    return media.schemeUrl;
                } else if (Router.isValidUrl(media.backupScheme)) {
                    SchemeRouter.start(context, media.backupScheme);
                    return media.backupScheme;
                }
            }
        }
        return null;
    }
}
