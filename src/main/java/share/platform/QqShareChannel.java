/*
 * Sends QQ shares through one QQShareHelper built with the configured QQ app id. Both share
 * methods choose chat or QZone with toQZone. They report true once the request is handed to the
 * helper, whatever the helper then does with it.
 */
package share.platform;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.share.view.img.IBmpFetcher;

import share.config.ShareConfig;
import share.qq.QQShareHelper;

/**
 * QQ through its SDK: "QQ_QZONE" shares to the QZone, any other type to a chat.
 */
public class QqShareChannel extends ShareChannel {
    public final QQShareHelper helper;

    public QqShareChannel(Context context) {
        helper = new QQShareHelper(context, ShareConfig.QQ_APP_ID);
    }

    /**
     * An exact, case-sensitive match, so "QQ_FRIEND", null and "qq_qzone" all go to a chat.
     */
    public static boolean toQZone(String shareType) {
        return "QQ_QZONE".equals(shareType);
    }

    @Override
    public boolean isAvailable(Context context) {
        return helper.isMobileQQInstalled(context);
    }

    @Override
    public boolean shareImage(Activity activity, String shareType, String url, String title, String description,
                              int shareFrom, int funcType) {
        helper.shareWebpage(activity, url, title, description, "", toQZone(shareType));
        return true;
    }

    @Override
    public boolean shareBitmap(Activity activity, IBmpFetcher fetcher, String shareType, String shareDesc, int funcType) {
        helper.shareLocalImage(activity, "", shareDesc, fetcher, toQZone(shareType));
        return true;
    }

    @Override
    public boolean launchApp(Context context, String shareType, int shareFrom) {
        // Starts QQ by its package name through launchPackage, so it returns false when QQ is not
        // installed; shareType and shareFrom are not used.
        return launchPackage(context, "com.tencent.mobileqq");
    }
}
