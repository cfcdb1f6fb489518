/*
 * Decides whether to show an app-store rating prompt, using the praise config pushed by
 * CheckConfigDispatcher. onConfigChecked stores that config and reopens the prompt when the
 * server's popUpVersion differs from the version last shown, which is kept in PropertyStore.
 * tryShowDialog then shows the prompt only when the user is logged in, a store app can open a
 * market link, and the situation's bit is set in popUpSwitch. Showing it closes praiseOpen and
 * records the version, so a given version is offered once.
 */
package com.netease.yanxuan.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.config.CheckConfigV1Model;
import com.netease.talnolor.httptask.config.PraiseConfigVO;

import java.util.List;

import app.account.PropertyStore;
import app.account.UserSession;
import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import router.SchemeRouter;
import app.setting.PrefValue;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

public class AppPraiseController implements CheckConfigDispatcher.CheckConfigListener {

    /**
     * Every config check replaces praiseModel, including with null; praiseOpen defaults to false,
     * so nothing shows before a config with a new version arrives.
     */
    public PrefValue<PraiseConfigVO> praiseModel = new PrefValue<>("app_praise_model", null, PraiseConfigVO.class);
    public PrefValue<Boolean> praiseOpen = new PrefValue<>("app_praise_open", false, Boolean.class);

    /**
     * Each situation is a separate bit so popUpSwitch can enable several at once; a switch of 5
     * (binary 101) enables PAY_SUCCESS (1) and OLD_INVITE_NEW_SHARE (4) but not ALL_STAR_COMMENT
     * (2).
     */
    public enum Situation {
        PAY_SUCCESS(1),
        ALL_STAR_COMMENT(1 << 1),
        OLD_INVITE_NEW_SHARE(1 << 2);

        public static Situation[] allValues() {
            return new Situation[]{PAY_SUCCESS, ALL_STAR_COMMENT, OLD_INVITE_NEW_SHARE};
        }

        public int value;
        Situation(int value) {
            this.value = value;
        }

        public static int getFlag(Situation situation) {
            return situation.value;
        }
    }

    public static AppPraiseController instance;
    public static AppPraiseController getInstance() {
        if (instance == null) {
            synchronized (AppPraiseController.class) {
                if (instance == null) {
                    instance = new AppPraiseController();
                }
            }
        }
        return instance;
    }

    @Override
    public void onConfigChecked(CheckConfigV1Model model) {
        // A null praiseConfig is stored as is and praiseOpen keeps its previous value, but
        // tryShowDialog stays closed because it also requires a non-null model.
        praiseModel.setValue(model.praiseConfig);
        if (praiseModel.getValue() != null) {
            String popUpVersion = PropertyStore.getString("app_praise_version", null);
            // Opens when the versions differ, including when nothing was recorded yet and the
            // server sends a version; if both are null the prompt stays closed.
            praiseOpen.setValue(!TextUtils.equals(praiseModel.getValue().popUpVersion, popUpVersion));
        }
    }

    public boolean tryShowDialog(@NonNull final Context context, Situation situation) {
        boolean show = false;
        if (praiseOpen.getValue() && praiseModel.getValue() != null && UserSession.isLogin()) {
            // Checks whether any activity handles the market link for this package; the positive
            // button later starts this same intent.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            boolean appStoreInstalled = false;
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfoList.size() > 0) {
                    appStoreInstalled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appStoreInstalled) {
                if ((praiseModel.getValue().popUpSwitch & Situation.getFlag(situation)) != 0) {
                    DialogUtils.showDialogSafely(DialogUtil.createSimpleDialog(context, 
                            ResourceUtil.getString2(R.string.app_praise_dialog_title),
                            praiseModel.getValue().content, 
                            ResourceUtil.getString2(R.string.app_praise_dialog_negative_text),
                            new DialogUtils.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog alertDialog, int which, int resId) {
                                    TrackEvents.clickPraiseDialogFeedback();
                                    SchemeRouter.start(context, "");
                                    return true;
                                }
                            },
                            ResourceUtil.getString2(R.string.app_praise_dialog_positive_text), 
                            new DialogUtils.DialogClickListener() {
                                // If the store activity cannot be started, this logs the
                                // exception, shows a toast, sends a failure event and returns
                                // false instead of true.
                                @Override
                                public boolean onDialogClick(AlertDialog alertDialog, int which, int resId) {
                                        try {
                                            TrackEvents.clickPraiseGoodCommit();
                                            context.startActivity(intent);
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            LogUtil.reportException(e);
                                            ToastUtils.show(ResourceUtil.getString2(R.string.app_praise_jump_fail));
                                            TrackEvents.trackPraiseGoodCommitFail();
                                        }
                                        return false;
                                    }
                            }));
                    // Counted as shown as soon as the dialog goes to showDialogSafely, before any
                    // button is pressed; storing popUpVersion makes later config checks with the
                    // same version keep praiseOpen false.
                    show = true;
                    TrackEvents.showPraiseDialog();
                    praiseOpen.setValue(false);
                    PropertyStore.putString("app_praise_version", praiseModel.getValue().popUpVersion);
                }
            }
        }
        return show;
    }
}
