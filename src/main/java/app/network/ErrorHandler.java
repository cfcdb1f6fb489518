/*
 * Turns request error codes into user feedback. The feedback is a toast, or, when a host view is
 * given and asked for, a full-screen error view with an icon, text, margins and a reload button.
 * The convenience methods all end in showErrorView with no host, so they only toast.
 * handlePhoneError is a separate check for one code that reports whether it handled the error.
 */
package app.network;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import ui.callback2.ErrorViewHost;

public class ErrorHandler {
    public static boolean handlePhoneError(int errorCode, final String errorMsg) {
        // Only code 613 is handled. The server's message is shown when present, otherwise a fixed
        // phone-number error text; true tells the caller no further handling is needed.
        if (errorCode == 613) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showTextToast(errorMsg);
            } else {
                ToastUtils.showToast(R.string.phone_number_error);
            }
            return true;
        }
        return false;
    }


    /**
     * 显示错误信息
     */
    public static void showErrorCode(int errorCode, final String errorMsg) {
         showError(null, errorCode, errorMsg, false, null);
    }

    public static void showErrorMessage(final String errorMsg) {
         // Code 400 routes to the branch that shows errorMsg as text when it is not empty.
         showError(null, 400, errorMsg, false, null);
    }

    /**
     * @param errorViewHost ErrorView的宿主，可空，空时仅显示ErrorToast
     * @param showErrorView 显示ErrorView（全屏）
     * @param onReloadListener 重新加载接口的事件
     */
    public static void showError(@Nullable ErrorViewHost errorViewHost, int errorCode, final String errorMsg, boolean showErrorView,
                                 @Nullable View.OnClickListener onReloadListener) {
        showErrorView(errorViewHost, errorCode, errorMsg, showErrorView, onReloadListener, 0, 0);
    }

    public static void showErrorView(@Nullable final ErrorViewHost errorViewHost, int errorCode, final String errorMsg,
                                      boolean showErrorView, @Nullable View.OnClickListener onReloadListener, int errorViewMarginTop, int errorViewMarginBottom) {
        // 不显示ErrorView或者没有宿主
        if (!showErrorView || errorViewHost == null) {
            // -900 always means no network. VolleyErrorMapper produces it for NoConnectionError.
            if (-900 == errorCode) {
                ToastUtils.showToast(R.string.network_unavailable);
            } else if (-100 == errorCode) {
                // -100, the catch-all code from VolleyErrorMapper, checks connectivity at display
                // time to pick between "unavailable" and "load failed".
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(R.string.network_unavailable);
                } else {
                    ToastUtils.showToast(R.string.network_load_fail);
                }
            } else if (!TextUtils.isEmpty(errorMsg) && 400 == errorCode) {
                ToastUtils.showTextToast(errorMsg);
            } else if (800 == errorCode || 600 == errorCode) {
                // 这两个错误码不提示
            } else {
                // Any other code, including -902 for timeouts, gets the same connectivity-based
                // message as -100.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(R.string.network_unavailable);
                } else {
                    ToastUtils.showToast(R.string.network_load_fail);
                }
            }
            return;
        }

        // In the full-screen view only -900 gets the no-wifi icon and text; every other code shows
        // the data-error icon.
        final boolean isNoNetwork = -900 == errorCode;

        errorViewHost.initErrorView(
                isNoNetwork ? R.mipmap.all_no_wifi_ic : R.mipmap.all_data_error_ic,
                isNoNetwork ? ResourceUtil.getString2(R.string.network_unavailable) : ResourceUtil.getString2(R.string.network_load_fail));
        errorViewHost.setErrorViewMargin(0, errorViewMarginTop, 0, errorViewMarginBottom);
        errorViewHost.setReloadClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The error view is hidden before the caller's listener runs, so the reload
                    // starts with the view out of the way. A null listener only hides it.
                    errorViewHost.showErrorView(false);
                    if (onReloadListener != null) {
                        onReloadListener.onClick(v);
                    }
                }
            }
        );
        errorViewHost.showErrorView(true);
    }
}
