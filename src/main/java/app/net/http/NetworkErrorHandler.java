/*
 * Reports network errors to the user, either as a toast or, when a host view is supplied and
 * requested, as a full error view with a reload button. handleError, handleErrorWithView and
 * handleBadRequest all funnel into handleErrorWithMargins with default arguments. handlePhoneError
 * handles one status on its own and tells the caller whether it did.
 */
package app.net.http;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import ui.callback2.ErrorViewHost;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;

public class NetworkErrorHandler {

    /**
     * 默认只弹Toast提示，不显示错误界面
     */
    public static void handleError(int statusCode, String msg) {
        handleErrorWithView(null, statusCode, msg, false, null);
    }

    /**
     * 错误处理：弹toast或者显示错误界面
     */
    public static void handleErrorWithView(@Nullable final ErrorViewHost errorView, int statusCode, String msg, boolean showErrorView, @Nullable final View.OnClickListener clickListener) {
        handleErrorWithMargins(errorView, statusCode, msg, showErrorView, clickListener, 0, 0);
    }

    /**
     * 错误处理：弹toast或者显示错误界面
     */
    public static void handleErrorWithMargins(@Nullable final ErrorViewHost errorView, int statusCode, String msg, boolean showErrorView, @Nullable final View.OnClickListener clickListener, int topMargin, int bottomMargin) {
        if (showErrorView && errorView != null) {
            // In the error-view path msg is ignored; only -900 gets the no-network image and text,
            // and every other code gets the generic load-failure pair.
            boolean isNoNetwork = statusCode == -900;
            int imgRes = isNoNetwork ? com.qiyukf.unicorn.R.mipmap.all_no_wifi_ic : R.mipmap.all_data_error_ic;
            String errMsg = isNoNetwork ? ResourceUtil.getString(R.string.network_unavailable) : ResourceUtil.getString(R.string.network_load_fail);
            errorView.initErrorView(imgRes, errMsg);
            errorView.setErrorViewMargin(0, topMargin, 0, bottomMargin);
            errorView.setReloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The error view is hidden before the caller's listener, which may be null,
                    // runs the reload.
                    errorView.showErrorView(false);

                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            errorView.showErrorView(true);
        } else {
            // A 400 with an empty message falls through to the generic toast; 800 and 600 show
            // nothing, and any other code, -902 included, shows the generic load-failure toast.
            if (statusCode == -900) {
                ToastUtil2.showShort(R.string.network_unavailable);
            } else if (statusCode == -100) {
                ToastUtil2.showShort(R.string.network_load_fail);
            } else if (!TextUtils.isEmpty(msg) && statusCode == 400) {
                ToastUtil2.showShort(msg);
            } else if (statusCode != 800 && statusCode != 600) {
                ToastUtil2.showShort(R.string.network_load_fail);
            }
        }
    }

    /**
     * 严重性错误请使用{@link #handleErrorWithMargins}
     */
    public static void handleBadRequest(String msg) {
        handleErrorWithView(null, 400, msg, false, null);
    }

    /**
     * handle phone error
     */
    public static boolean handlePhoneError(int statusCode, String msg) {
        // Returns true only for 613, after a toast with msg or the default phone-number text;
        // other codes show nothing and return false.
        if (statusCode == 613) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil2.showShort(msg);
            } else {
                ToastUtil2.showShort(R.string.phone_number_error);
            }
            return true;
        }
        return false;
    }
}
