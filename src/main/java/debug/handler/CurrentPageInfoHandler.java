/*
 * Shows the top activity's page info in an alert with two copy buttons, but only when that
 * activity is a BaseActivity. Otherwise it shows a toast. Either way, the debug dialog closes as
 * soon as the alert is shown, and the alert stays open.
 */
package debug.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util.ClipboardUtils;
import app.util.ToastUtils;

import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.base.activity.BaseActivity;

import home.ui.DebugInfoDialog;
import ui.dialog.SimpleAlertDialog;

public class CurrentPageInfoHandler extends DebugHandler2 {
    public final void copyPageInfo(DebugInfoDialog dialog) {
        Activity activity = AppContext.getTopActivity();
        if (activity instanceof BaseActivity) {
            final SimpleAlertDialog alertDialog = new SimpleAlertDialog(activity);
            alertDialog.setContent(((BaseActivity) activity).getActivityInfo_2());
            alertDialog.setNegativeButton("copy 路由信息", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The top activity is read again at click time, so the cast assumes a
                    // BaseActivity is still on top.
                    BaseActivity root = (BaseActivity) AppContext.getTopActivity();
                    String info = root.getRouterInfo();
                    // Null or empty router info means there is nothing to copy. The alert stays
                    // open, so the page data button still works.
                    if (TextUtils.isEmpty(info)) {
                        ToastUtils.showToast("该页面不包含路由信息，请先添加路由");
                        return;
                    }
                    ClipboardUtils.setClipboardText(AppContext.getTopActivity(), ((BaseActivity) AppContext.getTopActivity()).getRouterInfo());
                    ToastUtils.showToast("已copy成功");
                    alertDialog.dismiss();
                }
            });
            alertDialog.setPositiveButton("copy 页面数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the exact text shown in the alert. Unlike the router button, this
                    // leaves the alert open.
                    ClipboardUtils.setClipboardText(AppContext.getTopActivity(), alertDialog.getContentTextView().getText().toString());
                    ToastUtils.showToast("已copy成功");
                }
            });
            alertDialog.show();
        } else {
            ToastUtils.showToast("该页面没有继承BaseActivity,暂时无法获取详细信息");
        }
        dialog.dismiss();
    }

    @Override
    public void handle(DebugInfoDialog dialog) {
        copyPageInfo(dialog);
    }
}
