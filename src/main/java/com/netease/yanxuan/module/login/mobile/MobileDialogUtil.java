/*
 * Collects the login module's dialogs and rich-text helpers as static methods, with no state kept
 * between calls. The format helpers substitute arguments into a resource string and color the
 * substituted parts with ForegroundColorSpans. The dialog methods configure a DialogUtil builder
 * with fixed titles, button texts, gravity and cancel rules, then show it. Some confirm buttons
 * leave the dialog: the lock and freeze dialogs open a security page through openAccountPage and
 * openAccountWebView, and the SMS error dialog hands an unlock code to the device's messaging app.
 */
package com.netease.yanxuan.module.login.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import app.dialog.DialogUtil;

import app.dialog2.DialogUtils;

import app.network.DeepLinks;

import java.util.HashMap;

/**
 * @Description 对弹框重新按照不同的样式和必要参数全部封装一下
 */

public class MobileDialogUtil {


    public static CharSequence formatWithTwoHighlights(@NonNull String formatter, @NonNull String arg1, @NonNull String arg2) {

        int firstArgLength = arg1.length();
        int firstIndex = formatter.indexOf("%1$s");
        int secondIndex = formatter.indexOf("%2$s") + firstArgLength - 4;
        final String formattedStr = StringUtils2.format(formatter, arg1, arg2);

        SpannableString unlockMsg = new SpannableString(formattedStr);
        unlockMsg.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_blue)), firstIndex, firstIndex + arg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unlockMsg.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_blue)), secondIndex, secondIndex + arg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return unlockMsg;
    }

    /**
     * @param formatter 格式化字符串 带两个占位 比如   关联成功，已关联用户xxx和账号xxx
     * @param arg1      格式化参数1
     * @param arg2      格式化参数2
     * @param color     两处颜色
     * @return 格式化后的富文本
     */
    public static CharSequence formatWithTwoColors(@NonNull String formatter, @NonNull String arg1, @NonNull String arg2, int color) {

        // Same span arithmetic and placeholder order as formatWithTwoHighlights, but both ranges
        // get the caller's color value instead of the blue resource.
        int firstArgLength = arg1.length();
        int firstIndex = formatter.indexOf("%1$s");
        int secondIndex = formatter.indexOf("%2$s") + firstArgLength - 4;
        final String formattedStr = StringUtils2.format(formatter, arg1, arg2);

        SpannableString unlockMsg = new SpannableString(formattedStr);
        unlockMsg.setSpan(new ForegroundColorSpan(color), firstIndex, firstIndex + arg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unlockMsg.setSpan(new ForegroundColorSpan(color), secondIndex, secondIndex + arg2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return unlockMsg;
    }


    /**
     * Colors the single "%s" argument blue; the span ends at its index plus arg.length(), so arg
     * must be non-null.
     */
    public static CharSequence formatWithHighlight(@NonNull String formatter, String arg) {

        int firstIndex = formatter.indexOf("%s");

        final String formattedStr = StringUtils2.format(formatter, arg);

        SpannableString unlockMsg = new SpannableString(formattedStr);
        unlockMsg.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_blue)), firstIndex, firstIndex + arg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return unlockMsg;
    }

    /**
     * Message for showSmsGetErrorDialog: up_get_sms with the unlock code as first and the target
     * number as second highlighted argument.
     */
    public static CharSequence buildUnlockSmsMessage(@NonNull SmsUnlockCode codeObject) {
        return formatWithTwoHighlights(ResourceUtil.getString(R.string.up_get_sms), codeObject.getUnlockCode(), codeObject.getNumber());
    }

    /**
     * Opens the in-app web page through a "yxwebview" deep link whose query carries url and title;
     * the map is filled in an anonymous HashMap subclass's initializer.
     */
    public static void openWebView(Context context, String url, String title) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {{
            put("url", url);
            put("title", title);
        }}));
    }

    /**
     * Same route as openWebView, with the title always taken from the mobile_account string.
     */
    public static void openAccountWebView(Context context, String url) {

        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {{
            put("url", url);
            put("title", ResourceUtil.getString(R.string.mobile_account));
        }}));
    }


    /**
     * Notice-only dialog: confirm is hidden and the cancel button carries the confirm label, and
     * neither an outside touch nor back closes it, so that button is the only way out.
     */
    public static void showFakeUnregisterDialog(Context context) {
        DialogUtil.createLeftTitleBuilder(context)
                .setSubTitle(ResourceUtil.getString(R.string.mobile_fake_unregister))
                .setGravity(Gravity.LEFT)
                .setHideConfirm(true)
                .setGravity(Gravity.LEFT)
                .withCancelTextRes(R.string.confirm)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();

    }


    /**
     * One visible button, so listener is attached to the cancel button, which carries the confirm
     * label.
     */
    public static void showForceSmsLoginDialog(Context context, CharSequence msg, DialogUtils.DialogClickListener listener) {
        DialogUtil.createCenteredTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.force_sms_login))
                .setMessage(msg)
                .setHideConfirm(true)
                .withCancelText(ResourceUtil.getString(R.string.confirm))
                .setCancelable(false)
                .withCancelListener(listener)
                .setCanceledOnTouchOutside(false)
                .buildAndShow();
    }


    /**
     * The account is formatted into the subtitle; listener runs on the continue-linking button and
     * cancelListener on cancel.
     */
    public static void showAssociateOtherAccountDialog(Context context, String account, DialogUtils.DialogClickListener listener, DialogUtils.DialogClickListener cancelListener) {
        DialogUtil.createLeftTitleBuilder(context)
                .setSubTitle(StringUtils2.format(ResourceUtil.getString(R.string.associate_other_account), account))
                .setGravity(Gravity.LEFT)
                .setHideConfirm(false)
                .setGravity(Gravity.LEFT)
                .setConfirmText("继续关联")
                .setCanceledOnTouchOutside(false)
                .setConfirmListener(listener)
                .setCancelListener(cancelListener)
                .setCancelable(false)
                .setCancelTextRes(R.string.cancel)
                .buildAndShow();
    }


    /**
     * The cancel button is labeled login_with_mobile and runs cancelListener, while confirm is
     * labeled use_mail_login and runs listener, so callers must pass them in that order.
     */
    public static void showLoginWithMobileDialog(Context context, CharSequence dialogMsg, DialogUtils.DialogClickListener listener, DialogUtils.DialogClickListener cancelListener) {
        DialogUtil
                .createBuilder(context)
                .setMessage(dialogMsg)
                .setGravity(Gravity.LEFT)
                .setCancelText(ResourceUtil.getString(R.string.login_with_mobile))
                .setConfirmText(ResourceUtil.getString(R.string.use_mail_login))
                .setConfirmListener(listener)
                .setCancelListener(cancelListener)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();
    }

    public static void showAccountInInspectDialog(Context context, CharSequence message) {
        DialogUtil.createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.mobile_account_in_inspect))
                .setMessage(message)
                .setGravity(Gravity.LEFT)
                .setHideConfirm(true)
                .setGravity(Gravity.LEFT)
                .withCancelTextRes(R.string.confirm).setCanceledOnTouchOutside(false).setCancelable(false)
                .buildAndShow();
    }

    /**
     * Unlike the other single-button notices here, no cancelable flags are set, so the builder's
     * defaults decide whether back or an outside touch close it.
     */
    public static void showSmsVerifyTooMuchDialog(Context context) {
        DialogUtil.createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.mobile_sms_verify_failed_too_much))
                .setSubTitle(ResourceUtil.getString(R.string.mobile_sms_verify_too_much))
                .setHideConfirm(true)
                .setGravity(Gravity.LEFT)
                .withCancelTextRes(R.string.confirm)
                .buildAndShow();
    }

    /**
     * listener sits on the cancel button labeled no_binding, so it runs when the user confirms the
     * skip; the think_more confirm button gets no listener here.
     */
    public static void showNoBindingDialog(Context context, CharSequence dialogMsg, DialogUtils.DialogClickListener listener) {
        DialogUtil
                .createBuilder(context)
                .setMessage(dialogMsg)
                .setGravity(Gravity.CENTER)
                .setConfirmText(ResourceUtil.getString(R.string.think_more))
                .setCancelListener(listener)
                .setCancelText(ResourceUtil.getString(R.string.no_binding))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();
    }

    /**
     * Confirm opens the security page's unlock module in the account web view.
     */
    public static void showLockDialog(Context context, CharSequence dialogMsg) {
        DialogUtil
                .createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.lock_title))
                .setMessage(dialogMsg)
                .setGravity(Gravity.LEFT)
                .setCancelText(ResourceUtil.getString(R.string.cancel))
                .setConfirmText(ResourceUtil.getString(R.string.unlock))
                .setConfirmListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int button, int position) {
                        openAccountPage(context, "https://security.example/welcome?module=offAccountUnlock");
                        return true;
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();
    }


    /**
     * Like showLockDialog but opens the appeal module, and sets no cancelable flags, so builder
     * defaults apply.
     */
    public static void showFreezeDialog(Context context, CharSequence dialogMsg) {
        DialogUtil
                .createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.mobile_freeze))
                .setMessage(dialogMsg)
                .setGravity(Gravity.LEFT)
                .setCancelText(ResourceUtil.getString(R.string.cancel))
                .setConfirmText(ResourceUtil.getString(R.string.unfreeze))
                .setConfirmListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int button, int position) {
                        openAccountPage(context, "https://security.example/welcome?module=offAccountAppeal");
                        return true;
                    }
                })
                .buildAndShow();
    }

    public static void showAccountBoundDialog(Context context, CharSequence dialogMsg, DialogUtils.DialogClickListener cancelListener, DialogUtils.DialogClickListener confirmListener) {
        DialogUtil
                .createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.mobile_account_binded))
                .setMessage(dialogMsg)
                .setGravity(Gravity.LEFT)
                .setCancelTextRes(R.string.cancel)
                .setCancelListener(cancelListener)
                .setConfirmTextRes(R.string.confirm)
                .setConfirmListener(confirmListener)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();


    }

    /**
     * The message highlights the unlock code and number, and confirm opens a compose screen
     * prefilled with them.
     */
    public static void showSmsGetErrorDialog(Context context, SmsUnlockCode unlockCode, DialogUtils.DialogClickListener callback) {
        DialogUtil
                .createLeftTitleBuilder(context)
                .setTitle(ResourceUtil.getString(R.string.mobile_sms_get_error))
                .setMessage(buildUnlockSmsMessage(unlockCode))
                .setCancelTextRes(R.string.cancel)
                .setGravity(Gravity.LEFT)
                .setConfirmText(ResourceUtil.getString(R.string.send_now)).setConfirmListener(new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int button, int position) {
                // ACTION_SENDTO with an smsto: URI addresses the compose screen to getNumber(),
                // and the sms_body extra prefills the unlock code; the user still sends it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SENDTO");
                intent.setData(Uri.parse("smsto:" + unlockCode.getNumber()));
                intent.putExtra("sms_body", unlockCode.getUnlockCode());
                context.startActivity(intent);
                // callback is optional and runs after the compose screen is requested.
                if (callback != null) {
                    callback.onDialogClick(dialog, button, position);
                }
                return true;
            }
        })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .buildAndShow();
    }


    /**
     * Entry point for the lock and freeze pages; forwards to openAccountWebView, so they get the
     * mobile_account title.
     */
    public static void openAccountPage(Context context, String url) {
        openAccountWebView(context, url);
    }
}
