/*
 * Shows a load-failure toast when the network is available and a no-network toast otherwise.
 */
package app.userutil;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.qiyukf.unicorn.R;

import app.util.ToastUtils;

public class NetworkErrorToast {
    public static void showNetworkError() {
        if (NetworkUtil.isNetworkAvailable()) {
            ToastUtils.show(R.string.network_load_fail);
        } else {
            ToastUtils.show(R.string.network_unavailable);
        }
    }
}
