/*
 * Extends MobileLoginFlow to decide whether a phone-check result needs a popup before it reaches
 * the MobileLoginCallback. handleLoginCheck forwards the model directly unless it carries
 * mobileLoginPop and popMode is 1; in that case handleLoginPopup picks a dialog by popup type. A
 * dialog choice either clears the popup and forwards the model, or posts a login-mode change
 * through the inherited loginController. This class keeps its own callback field, separate from
 * the controller's.
 */
package app.account.mobile;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.MobileLoginCheckModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.dialog.DialogHelper;
import app.login2.LoginInputUtils;
import login4.AccountLinkTracker;
import app.util3.ResourceUtil;

public class MobileLoginPopupHandler extends MobileLoginFlow {
    public MobileLoginCallback callback;
    /**
     * Only the value 1 enables popups; the one-argument constructor uses 1.
     */
    public int popMode;

    public MobileLoginPopupHandler(Activity activity) {
        this(activity, 1);
    }

    public MobileLoginPopupHandler(Activity activity, int mode) {
        super(activity);
        popMode = mode;
    }

    @Override
    public void handleLoginCheck(@NonNull MobileLoginCheckModel model) {
        if (model.mobileLoginPop != null) {
            // 模式 1 时先弹出登录提示
            if (popMode == 1) {
                handleLoginPopup(model);
            } else if (callback != null) {
                callback.onMobileCheckSuccess(model);
            }
        } else if (callback != null) {
            callback.onMobileCheckSuccess(model);
        }
    }

    /**
     * Types 2 and 3 show mail dialogs whose text combines the inherited username with the masked
     * uid, and type 1 forwards at once. Any other type does nothing, so the callback is never
     * reached for it.
     */
    @Override
    public void handleLoginPopup(@NonNull final MobileLoginCheckModel model) {
        switch (model.mobileLoginPop.type) {
            case 2:
                MobileDialogUtil.showMailLoginDialog(activity, MobileDialogUtil.formatMobileMailTips(
                        ResourceUtil.getString3(R.string.user_mobile_mail_login_tips),
                        username, LoginInputUtils.maskAccount(model.mobileLoginPop.uid)),
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                                skipPopupAndNotify(model);
                                return true;
                            }
                        }, new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                                // Switches to mode 0 with the popup's uid; in the type 2 dialog
                                // this button is the only one that tracks, with value 2.
                                MobileLoginController controller = loginController;
                                controller.sendLoginModeChange(0, model.mobileLoginPop.uid);
                                AccountLinkTracker.trackMailPopupClick(2);
                                return true;
                            }
                        });
                break;
            case 3:
                MobileDialogUtil.showMailLoginGuideDialog(activity, MobileDialogUtil.formatMobileMailTips(
                        ResourceUtil.getString3(R.string.user_mobile_mail_login_tips),
                        username, LoginInputUtils.maskAccount(model.mobileLoginPop.uid)),
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                                // In the type 3 dialog both buttons track: this one with 3, the
                                // other with 2.
                                skipPopupAndNotify(model);
                                AccountLinkTracker.trackMailPopupClick(3);
                                return true;
                            }
                        }, new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                                AccountLinkTracker.trackMailPopupClick(2);
                                loginController.sendLoginModeChange(0, model.mobileLoginPop.uid);
                                return true;
                            }
                        });
                break;
            case 1:
                skipPopupAndNotify(model);
                break;
            default:
                break;
        }
    }

    /**
     * Clears mobileLoginPop before forwarding, so the receiver sees no pending popup, and passing
     * this model through handleLoginCheck again would forward it directly. With no callback, the
     * model is left unchanged.
     */
    public final void skipPopupAndNotify(@NonNull MobileLoginCheckModel model) {
        if (callback != null) {
            model.mobileLoginPop = null;
            callback.onMobileCheckSuccess(model);
        }
    }

    public void setCallback(MobileLoginCallback callback) {
        this.callback = callback;
    }
}
