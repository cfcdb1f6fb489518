/*
 * Wraps the QQ SDK's Tencent instance to share web pages and local images to QQ or Qzone and to
 * check whether QQ is installed. The constructor creates the instance once. If creation throws,
 * the instance stays null, every share call becomes a no-op and isQQInstalled returns false. Each
 * share builds a Bundle of request keys, attaches a ShareListener and routes through doShareToQQ
 * or doShareToQzone, and release frees the SDK's resources.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.util.HandlerUtil;

import java.util.ArrayList;

/**
 * 处理所有与QQ相关的调用
 */
public class QQShareHelper {
    /**
     * Null when creation failed; each use either checks for null or catches the failure.
     */
    public Tencent tencent = null;

    public QQShareHelper(Context context, String appId) {
        try {
            // Catching Throwable also covers Errors such as missing SDK classes, leaving the
            // helper inert instead of crashing construction.
            tencent = Tencent.createInstance(appId, context, "com.netease.yanxuan.share.fileprovider");
        } catch (Throwable t) {
            tencent = null;
        }
    }

    public void release() {
        if (tencent != null) {
            tencent.releaseResource();
        }
    }

    /**
     * 分享网页
     */
    public void shareWebPage(final Activity activity, @NonNull final String url, String title, String desc, @NonNull final String imageUrl, final boolean anonymous) {
        final Bundle params = new Bundle();
        // The anonymous flag picks both the listener flag and the target: anonymous shares go to
        // Qzone, the others go to QQ.
        final ShareListener listener = new ShareListener(anonymous ? ShareListener.FLAG_ANONYMOUS : ShareListener.FLAG_NO_ANONYMOUS, ShareListener.SHARE_TYPE_ACTION_URL);

        try {
            if (anonymous) {
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary",
                        desc);
                params.putString("targetUrl",
                        url);
                // Qzone takes a list of image URLs; an empty imageUrl gives an empty list rather
                // than a list holding an empty entry.
                ArrayList<String> imageUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrls.add(imageUrl);
                }
                params.putStringArrayList("imageUrl", imageUrls);

                // The SDK call is posted to the main thread, so this try block only covers
                // building the bundle, not the share itself.
                HandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        doShareToQzone(activity, params, listener);
                    }
                });
            } else {
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", desc);
                params.putString("targetUrl", url);
                params.putString("imageUrl", imageUrl);
                // The QQ branch sends cflag 2, the same value shareLocalImage uses for
                // non-anonymous shares.
                params.putInt("cflag", 2);

                HandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        doShareToQQ(activity, params, listener);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.logError("QQShareUtil", e.toString());
        }
    }


    /**
     * Shares an image file to QQ using the path the fetcher returns for the QQ platform. Unlike
     * shareWebPage, it calls the SDK on the caller's thread and reports exceptions rather than
     * only logging them.
     */
    public void shareLocalImage(final Activity activity, String title, String summary, IBmpFetcher bmpFetcher, final boolean anonymous) {
        final Bundle params = new Bundle();
        final ShareListener listener = new ShareListener(anonymous ? ShareListener.FLAG_ANONYMOUS : ShareListener.FLAG_NO_ANONYMOUS, ShareListener.SHARE_TYPE_LOCAL_IMAGE);

        try {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", bmpFetcher.getFilePath(PlatformType.QQ));
            params.putString("title", title);
            params.putString("summary", summary);

            // Both branches share to QQ and differ only in cflag: 1 when anonymous, 2 otherwise.
            if (anonymous) {
                params.putInt("cflag", 1);
                doShareToQQ(activity, params, listener);
            } else {
                params.putInt("cflag", 2);
                doShareToQQ(activity, params, listener);
            }
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * Holds the anonymity flag and share type chosen by the caller; its three callbacks have empty
     * bodies.
     */
    public static class ShareListener implements IUiListener {
        public final static int FLAG_ANONYMOUS = 0;
        public final static int FLAG_NO_ANONYMOUS = 1;
        public final static String SHARE_TYPE_ACTION_URL = "share_type_action_url";
        public final static String SHARE_TYPE_LOCAL_IMAGE = "share_type_local_image";

        public int flag;
        public String shareType;

        public ShareListener(int flag, String shareType) {
            this.flag = flag;
            this.shareType = shareType;
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Does nothing when tencent is null, as does doShareToQQ.
     */
    public final void doShareToQzone(final Activity activity, final Bundle params, IUiListener listener) {
        if (tencent != null) {
            tencent.shareToQzone(activity, params, listener);
        }
    }

    public final void doShareToQQ(final Activity activity, final Bundle params, IUiListener listener) {
        if (tencent != null) {
            tencent.shareToQQ(activity, params, listener);
        }
    }

    public boolean isQQInstalled(Context context) {
        boolean installed = false;
        try {
            // If tencent is null, the NullPointerException is caught here and the method returns
            // false.
            installed = tencent.isQQInstalled(context);
        } catch (Exception e) {

        }
        return installed;
    }
}
