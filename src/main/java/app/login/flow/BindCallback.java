/*
 * Turns the bind-confirmation HTTP reply into a toast and, on success, closes the screen that
 * started the request.
 */
package app.login.flow;

import android.app.Activity;

import com.netease.yanxuan.module.userpage.myphone.model.UpdateConfirmModel;

import com.netease.hearttouch.hthttp.HttpCallback;
import app.util3.ToastUtil2;

public final class BindCallback implements HttpCallback {

    public final Activity activity;

    public BindCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String tag, int code, String message) {
        // Any transport or server error ends in the bind-failed toast, and the activity stays
        // open.
        ToastUtil2.showShort("绑定失败");
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String tag, Object data) {
        // A reply of any other type is ignored with no toast at all.
        if (data instanceof UpdateConfirmModel) {
            if (((UpdateConfirmModel) data).getRes()) {
                ToastUtil2.showShort("绑定成功");
                // With a null activity, only the success toast is shown.
                if (activity != null) {
                    activity.finish();
                }
            } else {
                ToastUtil2.showShort("绑定失败");
            }
        }
    }
}
