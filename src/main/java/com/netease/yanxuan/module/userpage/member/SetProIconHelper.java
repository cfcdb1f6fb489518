package com.netease.yanxuan.module.userpage.member;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;

import app.account.UserPrefs;
import app.account.UserSession;
import app.order.quickpay.PayHelper;
import router.SchemeRouter;

/**
 * The pro member's launcher icon: whether the user may set it, and the one-time dialog (per user)
 * that leads to the icon page once the member state is known.
 */
public class SetProIconHelper {
    private static final String SET_PRO_ICON_URL = "talnolor://prointensifyperceptionselect";

    private static final MutableLiveData<Boolean> sProState = new MutableLiveData<>();

    public static MutableLiveData<Boolean> getProStateLiveData() {
        return sProState;
    }

    public static boolean isGuestUser() {
        return PayHelper.isGuestUser();
    }

    /**
     * A member whose icon setting the config does not ban.
     */
    public static boolean isProActive() {
        return UserPrefs.isMember() && !GlobalInfo.isBanSetLauncherIcon();
    }

    public static void showIconDialogIfNeeded(Activity activity) {
        if (activity == null || activity.isFinishing() || !isGuestUser() || !isProActive()) {
            return;
        }
        String uid = UserSession.getUserId();
        if (GlobalInfo.isLauncherIconProDialogShown() && TextUtils.equals(uid, GlobalInfo.getLauncherIconProUid())) {
            return;
        }
        GlobalInfo.setLauncherIconProDialogShown(true);
        GlobalInfo.setLauncherIconProUid(uid);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.setting_set_launcher_icon)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> SchemeRouter.open(activity, SET_PRO_ICON_URL))
                .show();
    }
}
