/*
 * Shares webpages and local images to QQ or QZone through the Tencent SDK instance made in the
 * constructor. shareWebpage builds a request bundle whose shape depends on the target and posts
 * the send to the SDK's main-thread handler. shareLocalImage builds its bundle and sends at once
 * on the caller's thread. Every send ends in shareToQQ or shareToQzone, which skip the call when
 * the SDK instance could not be created.
 */
package share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.util3.LogUtils2;

import java.util.ArrayList;

public class QQShareHelper {

    /**
     * Null when SDK setup threw in the constructor; shareToQQ and shareToQzone then do nothing.
     */
    public Tencent tencent = null;

    /**
     * Listener handed to the Tencent SDK with every share request built here.
     */
    public static class ShareListener implements IUiListener {

        public ShareListener(int shareType, String action) {

        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    public QQShareHelper(Context context, String appId) {
        // Any Throwable, errors included, is reported and swallowed, so construction never fails
        // and tencent stays null.
        try {
            tencent = Tencent.createInstance(appId, context);
        } catch (Throwable throwable) {
            LogUtils2.reportException(throwable);
            tencent = null;
        }
    }

    /**
     * 检测用户手机是否安装手机QQ
     *
     * @param context
     * @return true为已安装，false未安装
     */
    public boolean isMobileQQInstalled(Context context) {
        // Any exception from the check counts as not installed.
        try {
            return SystemUtils.checkMobileQQ(context);
        } catch (Exception e) {
            return false;
        }
    }

    public void release() {
        if (tencent != null) {
            tencent.releaseResource();
        }
    }

    public void shareWebpage(final Activity activity, @NonNull final String url, final String title, final String summary, @NonNull final String imageUrl, boolean shareToQZone) {
        final Bundle params = new Bundle();
        final ShareListener listener = new ShareListener(shareToQZone ? 0 : 1, "share_type_action_url");

        try {
            if (shareToQZone) {
                // QZone takes imageUrl as a list; an empty or null imageUrl leaves the list empty
                // rather than holding one blank entry.
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summary);
                params.putString("targetUrl", url);
                ArrayList<String> imgUrList = new ArrayList<>();
                if (!TextUtils.isEmpty(imageUrl)) {
                    imgUrList.add(imageUrl);
                }
                params.putStringArrayList("imageUrl", imgUrList);

                // Posted to the main-thread handler, so the share runs later, and exceptions it
                // throws fall outside this try.
                ThreadManager.getMainHandler().post(new Runnable() {
                    public void run() {
                        runShareToQzone(QQShareHelper.this, activity, params, listener);
                    }
                });
            } else {
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summary);
                params.putString("targetUrl", url);
                // The QQ path passes imageUrl as a single string and adds cflag 2, unlike the
                // QZone bundle.
                params.putString("imageUrl", imageUrl);
                params.putInt("cflag", 2);
                ThreadManager.getMainHandler().post(new Runnable() {
                    public void run() {
                        runShareToQQ(QQShareHelper.this, activity, params, listener);
                    }
                });

            }
        } catch (Exception e) {
            // Only failures while building the bundle or posting reach here, and they are logged
            // rather than reported.
            LogUtils2.error("QQShareUtil", e.toString());
        }
    }

    public void shareLocalImage(Activity activity, String title, String summary, IBmpFetcher bmpFetcher, boolean shareToQZone) {
        final Bundle params = new Bundle();
        ShareListener listener = new ShareListener(shareToQZone ? 0 : 1, "share_type_local_image");

        try {
            // Local images use req_type 5 for both targets.
            params.putInt("req_type", 5);
            params.putString("summary", summary);
            params.putString("title", title);
            // A null bmpFetcher or a failing getFilePath ends in the catch below, and nothing is
            // shared.
            params.putString("imageLocalUrl", bmpFetcher.getFilePath(PlatformType.QQ));
            // Both branches call shareToQQ directly on the caller's thread; the QZone choice only
            // changes cflag.
            if (shareToQZone) {
                params.putInt("cflag", 1);
                shareToQQ(activity, params, listener);
            } else {
                params.putInt("cflag", 2);
                shareToQQ(activity, params, listener);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
    }

    /**
     * Synchronous forward to the SDK; a no-op when construction failed.
     */
    public final void shareToQQ(Activity context, Bundle params, IUiListener listener) {
        if (tencent != null) {
            tencent.shareToQQ(context, params, listener);
        }
    }

    public final void shareToQzone(Activity context, Bundle params, IUiListener listener) {
        if (tencent != null) {
            tencent.shareToQzone(context, params, listener);
        }
    }

    /**
     * Static entry points used by the runnables posted in shareWebpage.
     */
    public static void runShareToQQ(QQShareHelper qqShareHelper, Activity context, Bundle params, IUiListener listener) {
        qqShareHelper.shareToQQ(context, params, listener);
    }

    public static void runShareToQzone(QQShareHelper qqShareHelper, Activity context, Bundle params, IUiListener listener) {
        qqShareHelper.shareToQzone(context, params, listener);
    }

}
