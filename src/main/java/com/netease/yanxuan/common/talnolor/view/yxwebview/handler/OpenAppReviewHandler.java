/*
 * Opens this app's details page in an app market when the page calls "openAppReview" with any
 * non-blank params. The params' content is not otherwise read. The intent is first resolved
 * against installed activities; if none match, or the query fails, the call does nothing.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import jsbridge2.JsBridgeAction;
import app.context.AppContextProvider;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import text.StringUtils2;

import java.util.List;

/**
 * JsBridge打开应用市场的评论页面
 */
@StabilityInferred(parameters = 0)
public final class OpenAppReviewHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (jsMessage != null && jsMessage.params != null && !StringUtils2.isBlank(jsMessage.params)) {
            // The market URI carries the app's own package name, so the market shows this app's
            // details page.
            Intent openAppStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppContext.getPackageName()));
            boolean isAppStoreInstalled = false;
            try {
                // NEW_TASK is needed because the activity is started from the application context,
                // not from the calling Activity.
                openAppStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackageManager pm = AppContextProvider.getAppContext().getPackageManager();
                // MATCH_DEFAULT_ONLY limits the check to activities that accept an implicit
                // ACTION_VIEW start.
                List<ResolveInfo> list = pm.queryIntentActivities(openAppStoreIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    isAppStoreInstalled = true;
                }
            } catch (Exception e) {
                // A failed query leaves isAppStoreInstalled false, so no launch is attempted.
                e.printStackTrace();
            }
            if (isAppStoreInstalled) {
                try {
                    AppContextProvider.getAppContext().startActivity(openAppStoreIntent);
                } catch (ActivityNotFoundException exception) {
                    LogUtil.reportException(exception);
                }
            }
        }
    }

    @Override
    public String getActionName() {
        return "openAppReview";
    }
}
