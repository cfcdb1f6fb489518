/*
 * Shows the phone-number prompts at most once per three days each. Each public show method first
 * rejects a null Activity, then checks its own preference key through shouldShowDialog, and only
 * then builds and shows a dialog. The set-phone prompt is a text alert whose confirm action goes
 * through navigateToBindPhone to AssociateMobileActivity. The bind-phone prompt uses
 * BindPhoneNumberAlertBuilder and records a show event.
 */
package app.userpage.bindphone;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;

import app.dialog.DialogHelper;
import app.prefs.PreferenceHelper;
import settings.SettingsTrackerLabels;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.ResourceUtil;
import app.util3.text.StringUtils2;

public class PhoneNumberDialogs {

    /**
     * 尝试显示设置手机号的对话框
     */
    public static void showSetPhoneDialog(Activity activity, final String mobile) {
        if (null == activity) {
            return;
        }

        // The check also stamps the current time. The prompt therefore counts as shown from this
        // point, even though the dialog is built afterwards.
        if (!shouldShowDialog("KEY_SET_PHONE_NUMBER_DIALOG_SHOW_TIME")) {
            return;
        }

        MessageAlertBuilder messageAlertBuilder = DialogUtil.newTextBuilder(activity);
        messageAlertBuilder.setTitleResId(R.string.set_phone_number_title);
        messageAlertBuilder.setMessageText(ResourceUtil.getFormattedString(R.string.set_phone_number_content, StringUtils2.formatPhoneNumber(mobile)));
        messageAlertBuilder.setContentTextColor(com.qiyukf.unicorn.R.color.gray_7f);
        messageAlertBuilder.setContentTextSize(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_m));
        messageAlertBuilder.setConfirmText(R.string.confirm_text);
        messageAlertBuilder.setCancelText(R.string.cancel);
        messageAlertBuilder.setConfirmClickListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int button, int extraAction) {
                navigateToBindPhone(activity);
                return true;
            }
        });
        messageAlertBuilder.show();
    }

    /**
     * 尝试显示绑定手机号的对话框
     */
    public static void showBindPhoneDialog(Activity activity) {
        if (null == activity) {
            return;
        }
        if (!shouldShowDialog("KEY_BIND_PHONE_NUMBER_DIALOG_SHOW_TIME")) {
            return;
        }
        BindPhoneNumberAlertBuilder bindPhoneNumberAlertBuilder = new BindPhoneNumberAlertBuilder(activity);
        // Touches outside the dialog do not dismiss this prompt.
        bindPhoneNumberAlertBuilder.setCanceledOnTouchOutside(false);
        bindPhoneNumberAlertBuilder.show();
        SettingsTrackerLabels.trackAccountLinkAlertShow();
    }

    public static void navigateToBindPhone(Activity activity){
        startBindPhoneActivity(activity);
    }

    public static void startBindPhoneActivity(Activity activity){
        AssociateMobileActivity.start(activity, 7);
    }

    /**
     * 是否应当显示对话框
     */
    public static boolean shouldShowDialog(String key) {
        // A missing key reads as 0, so a prompt that was never shown passes, because the current
        // epoch time is far beyond the window.
        long lastShownTime = PreferenceHelper.getDefaultLong(key, 0L);
        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, which fits in an int before it is widened to
        // long. Example: a prompt shown 2 days ago (172,800,000 ms) is not past the window, so the
        // method returns false. At 4 days it passes and the stamp is rewritten.
        long threeDayInMillisecond = 3 * 24 * 3600 * 1000;
        if (System.currentTimeMillis() - lastShownTime > threeDayInMillisecond) {
            PreferenceHelper.putDefaultLong(key, System.currentTimeMillis());
            return true;
        }
        return false;
    }
}
