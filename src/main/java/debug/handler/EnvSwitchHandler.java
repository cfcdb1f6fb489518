/*
 * Fetches color data for this device while a loading indicator is shown, and only then opens the
 * environment list. On success, the result is cached as JSON in module prefs before the list
 * dialog opens. On failure, only a toast appears. Both callbacks dismiss the debug dialog, so it
 * stays up until the request ends.
 */
package debug.handler;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.dialog.LoadingDialogHelper;
import app.dyeing.DyeingInfoFetcher;
import app.setting.PrefsUtils;
import app.util.DeviceUtil;
import app.util.JsonUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.test.debug.DebugEnvListDialog;
import com.netease.test.debug.color.AllColorData;

import home.ui.DebugInfoDialog;

public class EnvSwitchHandler extends DebugHandler2 {

    @Override
    public void handle(final DebugInfoDialog dialog) {
        LoadingDialogHelper.showLoading(activity, true);
        new DyeingInfoFetcher().queryDyeingInfo(DeviceUtil.getDeviceId(), new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int status, String mimeType, int errorCode, String errorMsg) {
                LoadingDialogHelper.hideLoading(activity);
                // A null cached value means nothing has been stored under this key, which gets its
                // own error toast. Otherwise the server message is shown, or a fallback text when
                // it is empty.
                String wzpColorString = PrefsUtils.getModuleString("wzp_color", "wzp_color_list", null);
                if (wzpColorString == null) {
                    ToastUtils.showErrorToast("请求WzpColor失败，无法切换测试服务器");
                } else {
                    ToastUtils.showToast(TextUtils.isEmpty(errorMsg) ? "WzpColor请求失败，ErrorMsg为空" : errorMsg);
                }
                dialog.dismiss();
            }

            @Override
            public void onHttpSuccessResponse(int status, String mimeType, Object result) {
                AllColorData allColorData = (AllColorData) result;
                // Writes to the same module and key that the error path reads, so a later failure
                // finds this cached copy.
                PrefsUtils.putModuleString("wzp_color", "wzp_color_list", JsonUtil.toJsonSafe(allColorData));
                LoadingDialogHelper.hideLoading(activity);
                DebugEnvListDialog envListDialog = new DebugEnvListDialog();
                envListDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                dialog.dismiss();
            }
        });
    }
}
