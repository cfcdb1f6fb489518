package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.httptask.orderpay.OrderRetainVO;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;

import app.dialog2.DialogUtils;
import app.dialog3.InputPhoneAlertBuilder;
import app.dialog3.MessageAlertBuilder;
import app.dialog3.MobileInputDialogBuilder;
import app.dialog3.MultiAlertBuilder;
import app.dialog3.PassWordAlertBuilder;
import app.dialog3.VerifyCodeDialogBuilder;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

/**
 * The app's dialogs (the builders of app.dialog3 with DialogUtils.DialogClickListener): the plain
 * message dialog, the titled ones, the one-button one, and the phone number dialogs; the others
 * stand in app.ui.dialog2.DialogUtil, whose callers reach them under this name too.
 */
public class DialogUtil extends app.ui.dialog2.DialogUtil {

    /** Message dialog with a confirm and a cancel button, and a title when one is set. */
    public static MultiAlertBuilder createBuilder(Context context) {
        return createCenteredTitleBuilder(context);
    }

    public static MessageAlertBuilder builder(Context context) {
        return createBuilder(context);
    }

    public static MessageAlertBuilder createAlertBuilder(Context context) {
        return createBuilder(context);
    }

    /** Dialog with a title, its message aligned left. */
    public static MultiAlertBuilder createLeftTitleBuilder(Context context) {
        MultiAlertBuilder builder = new MultiAlertBuilder(context);
        builder.setGravity(Gravity.LEFT);
        return builder;
    }

    /** Dialog with a title, its message centred. */
    public static MultiAlertBuilder createCenteredTitleBuilder(Context context) {
        MultiAlertBuilder builder = new MultiAlertBuilder(context);
        builder.setGravity(Gravity.CENTER_HORIZONTAL);
        return builder;
    }

    /** Message dialog with one button only. */
    public static MessageAlertBuilder createPersistentBuilder(Context context) {
        return DialogUtils.newDialogBuilder(context);
    }

    public static VerifyCodeDialogBuilder createInputBuilder(Context context) {
        return new VerifyCodeDialogBuilder(context);
    }

    /** Puts the text in the dialog's input field (edt_alert_content) and hides the keyboard from it. */
    public static void setAlertContent(AlertDialog alertDialog, String content) {
        if (alertDialog == null || content == null) {
            return;
        }
        EditText editText = alertDialog.findViewById(R.id.edt_alert_content);
        if (editText == null) {
            return;
        }
        editText.setText(content);
        TextView title = alertDialog.findViewById(R.id.tv_alert_title);
        KeyboardUtil.focusView(title != null ? title : editText, false);
    }

    /** The dialog that asks for a phone number, prefilled with content. */
    public static AlertDialog createMultiButtonDialog(Context context, String title, String hint, String content,
                                                      String confirmText, String cancelText,
                                                      DialogUtils.DialogClickListener confirmListener,
                                                      DialogUtils.DialogClickListener cancelListener) {
        InputPhoneAlertBuilder builder = new InputPhoneAlertBuilder(context);
        builder.setTitle(title);
        builder.setHint(hint);
        builder.setContent(content);
        builder.setConfirmText(confirmText);
        builder.setConfirmListener(confirmListener);
        builder.setCancelText(cancelText);
        builder.setCancelListener(cancelListener);
        return builder.buildDialog();
    }

    /** The phone number dialog of the new-goods reminder, which also says how many days it holds. */
    public static AlertDialog createRecommendManuDialog(Context context, String title, String hint, String content,
                                                        String validDays, String confirmText, String cancelText,
                                                        DialogUtils.DialogClickListener confirmListener,
                                                        DialogUtils.DialogClickListener cancelListener) {
        MobileInputDialogBuilder builder = new MobileInputDialogBuilder(context);
        builder.setValidDays(validDays);
        builder.setTitle(title);
        builder.setHint(hint);
        builder.setContent(content);
        builder.setConfirmText(confirmText);
        builder.setConfirmListener(confirmListener);
        builder.setCancelText(cancelText);
        builder.setCancelListener(cancelListener);
        return builder.buildDialog();
    }

    /** Tells that the command in the clipboard is no longer valid; shown at once. */
    public static AlertDialog showClipboardInvalidDialog(Context context) {
        MessageAlertBuilder builder = DialogUtils.newDialogBuilder(context);
        builder.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setMessage(ResourceUtil.getString2(R.string.clipboard_command_invalid));
        builder.setCancelText(ResourceUtil.getString2(R.string.confirm));
        AlertDialog dialog = builder.buildDialog();
        dialog.show();
        return dialog;
    }

    /** A titled message with one button (confirm) that only closes it; shown at once. */
    public static AlertDialog showMessageDialog(Context context, String title, String content) {
        return showTitledMessage(context, title, content, ResourceUtil.getString2(R.string.confirm));
    }

    public static AlertDialog createMessageDialog(Context context, String title, String content) {
        return showMessageDialog(context, title, content);
    }

    public static AlertDialog showMessage(Context context, String title, String content) {
        return showMessageDialog(context, title, content);
    }

    public static AlertDialog showSimpleMessage(Context context, String title, String content) {
        return showMessageDialog(context, title, content);
    }

    public static void showConfirmDialog(Context context, String title, String message) {
        showMessageDialog(context, title, message);
    }

    public static AlertDialog showCommodityDialog(Context context, String title, String content, String buttonText) {
        return showTitledMessage(context, title, content, buttonText);
    }

    /** A titled message with a negative and a positive button; built, not shown. */
    public static AlertDialog createSimpleDialog(Context context, String title, String content,
                                                 String negativeText, DialogUtils.DialogClickListener negative,
                                                 String positiveText, DialogUtils.DialogClickListener positive) {
        MultiAlertBuilder builder = createCenteredTitleBuilder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelText(negativeText);
        builder.setCancelListener(negative);
        builder.setConfirmText(positiveText);
        builder.setConfirmListener(positive);
        return builder.buildDialog();
    }

    /** A titled message with a yes (confirm) and a no (cancel) button; shown at once. */
    public static AlertDialog showContinueCancelDialog(Context context, String title, String content,
                                                       String yesText, String noText,
                                                       DialogUtils.DialogClickListener yes,
                                                       DialogUtils.DialogClickListener no) {
        AlertDialog dialog = createSimpleDialog(context, title, content, noText, no, yesText, yes);
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /**
     * The first-order refund notice before a cancel or refund: its tip (and the line under it, when
     * there is one), the left button cancels, the right one confirms; shown at once.
     */
    public static AlertDialog showFirstOrderRefundDialog(Context context, FirstOrderRefundVO data,
                                                         DialogUtils.DialogClickListener confirm,
                                                         DialogUtils.DialogClickListener cancel) {
        String content = TextUtils.isEmpty(data.bottomDesc) ? data.cancelOrderTip : data.cancelOrderTip + "\n" + data.bottomDesc;
        AlertDialog dialog = createSimpleDialog(context, data.title, content, data.leftBtnDesc, cancel, data.rightBtnDesc, confirm);
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /**
     * Asks to confirm the send-back delivery the user entered: company, tracking number and phone;
     * confirm reports clickCode to the listener. Shown at once.
     */
    public static AlertDialog showDeliveryConfirmDialog(Context context, String company, String number, String mobile,
                                                        DialogUtils.DialogClickListener confirm, int clickCode) {
        MultiAlertBuilder builder = createCenteredTitleBuilder(context);
        builder.setMessage(ResourceUtil.getString(R.string.rpa_prefix_company) + company
                + "\n" + ResourceUtil.getString(R.string.rpa_prefix_order) + number
                + (TextUtils.isEmpty(mobile) ? "" : "\n" + ResourceUtil.getString(R.string.rpa_prefix_phone) + mobile));
        builder.setConfirmListener(confirm);
        builder.setClickCode(clickCode);
        AlertDialog dialog = builder.buildDialog();
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /** Checkout's leave-page retain dialog: leave (cancel) or go on paying (confirm); shown at once. */
    public static AlertDialog showOrderRetainDialog(Activity activity, OrderRetainVO data,
                                                    DialogUtils.DialogClickListener cancel,
                                                    DialogUtils.DialogClickListener confirm) {
        MultiAlertBuilder builder = createCenteredTitleBuilder(activity);
        builder.setTitle(data.title);
        builder.setMessage(data.desc);
        builder.setCancelText(data.cancelBtn);
        builder.setCancelListener(cancel);
        builder.setConfirmText(data.continueBtn);
        builder.setConfirmListener(confirm);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        AlertDialog dialog = builder.buildDialog();
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /** The pay-password dialog; "forgot" opens the page that verifies the user and resets it. Shown at once. */
    public static AlertDialog createPayPasswordDialog(Activity activity, PassWordAlertBuilder.PasswordInputListener listener, int length) {
        PassWordAlertBuilder builder = new PassWordAlertBuilder(activity);
        builder.setMaxLength(length);
        builder.setInputCallback(listener);
        builder.setForgetListener(new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int isConfirm) {
                PayPwdVerifyActivity.start(dialog.getContext(), 2, false, null);
                return false;
            }
        });
        AlertDialog dialog = builder.show();
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }

    /** Shows the dialog and closes it by itself after the given milliseconds. */
    public static void showAutoDismissDialog(final Dialog dialog, long delayMillis) {
        if (dialog == null || !DialogUtils.showDialogSafely(dialog)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, delayMillis);
    }

    private static AlertDialog showTitledMessage(Context context, String title, String content, String buttonText) {
        MultiAlertBuilder builder = createCenteredTitleBuilder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setHideConfirm(true);
        builder.setCancelText(buttonText);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        AlertDialog dialog = builder.buildDialog();
        DialogUtils.showDialogSafely(dialog);
        return dialog;
    }
}
