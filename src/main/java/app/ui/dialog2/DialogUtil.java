/*
 * Static helpers that assemble and display the app's alert dialogs, from plain messages and
 * confirmations to order, payment, privacy and permission prompts. Most methods configure a
 * CommonAlertBuilder, a MessageAlertBuilder or a specialised builder, call buildDialog or
 * createDialog, and pass the result to DialogHelper.showSafely. Several others inflate a layout
 * into an AlertDialog.Builder using the alert_dialog style, show it, then widen it with
 * DialogHelper.adjustDialogWidth. The SKU, coupon and activity helpers forward to DialogFactory
 * instead. Dialogs that take part in priority-ordered popups go through showDismissableDialog,
 * which attaches a DismissDelayListener carrying a numeric priority that unregisters itself on
 * dismissal. The class holds no state of its own; every method is static and works on its
 * arguments, resources and, for the update prompt, the top activity.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.netease.talnolor.neimodel.AppShareDialogVO;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.romutil.rom.RomUtil;
import rom.permission.RomChecker;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.ClearEditText;
import com.netease.talnolor.httptask.comment.PartnerMomentVO;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.FirstOrderRefundPayCompletePopWindowVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteShareWindow;
import com.netease.talnolor.httptask.orderpay.paycomplete.RewardDialogVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.orderform.activity.GetGiftDialogFragment;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;

import com.netease.yanxuan.application.AppContext;
import app.base.shop.common.biz.util.barcode.BarCodeEncoder;
import app.feedback.dlgpriority.DlgPriorityBase;
import app.share.qrcode.ImagePrefetcher;
import app.util3.ActivityUtils;
import app.util3.KeyboardUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.AddGiftCardAlertBuilder;
import app.ui.dialog.builder.AddInputCommentAlertBuilder;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog.builder.FirstOrderRefundAlertBuilder;
import app.ui.dialog.builder.InputMobileAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog.builder.PartnerShareAlertBuilder;
import app.ui.dialog.builder.PassWordAlertBuilder;
import app.ui.dialog.builder.PhoneInputAlertBuilder;
import app.ui.dialog.builder.RebatePackageAlertBuilder;
import app.ui.dialog.builder.RebateShareAlertBuilder;
import app.ui.dialog.builder.ScratchCardAlertBuilder;
import app.ui.dialog.builder.SuperMemSubmitAlertBuilder;
import app.ui.dialog.builder.TreasureChestDialog;
import app.ui.dialog.builder.VerifyCodeAlertBuilder;
import customerinfo.dialog.BaseCustomInfoDialog;
import customerinfo.dialog.GlassCustomerInfoDialog;
import customerinfo.dialog.ShowableDialog;
import app.refund.text.ClickSpanMovement;
import app.refund.text.RefundTextUtils;
import app.userpage.dialog.TextAlertDialogBuilder;
import activitydialog.WebContentDialog;
import theme.colors.ThemeColors;
import events.EventNotifier;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Deprecation warnings are silenced for the whole class; the one-argument Html.fromHtml call in
 * showPermissionDialog is a deprecated platform method.
 */
@SuppressWarnings("deprecation")
public class DialogUtil {
    /**
     * Shows a left-aligned, titled message with one button labelled cancelText; back or an outside
     * tap also closes it. If ActivityUtils.isActivityValid rejects the context, the method only
     * writes an info log and returns, so no window is opened on a finishing activity.
     */
    public static void showAlertDialog(Context context, String title, String message, String cancelText) {
        if (!ActivityUtils.isActivityValid(context)) {
            LogUtils2.info("YXDialogUtil", "组单页 OrderCommoditiesActivity activity is finished");
            return;
        }
        MessageAlertBuilder alertBuilder = newTitledBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setSingleButton(true);
        alertBuilder.setCanceledOnTouchOutside(true).setCancelable(true).setMessage(message);
        // The message colour is given here as a resource id, while showPrivacyConfirmDialog and
        // showTrackOrderDialog pass an already resolved colour value.
        alertBuilder.setTextColorRes(com.qiyukf.unicorn.R.color.yx_text_desc);
        // cancelText is handed over as a literal label rather than a string resource id, so the
        // caller controls the exact wording.
        alertBuilder.setCancelTextAlias(cancelText);
        // The builder's own show() is used here rather than DialogHelper.showSafely.
        alertBuilder.show();
    }

    /**
     * Thin wrapper over createOverseaFreightDialog for callers that don't need the handle; the
     * create call already shows the dialog, so dropping the return value loses only the reference.
     */
    public static void showOverseaFreightDialog(@NonNull Context context, String todo, @NonNull OverseaFreightDetailVO vo) {
        createOverseaFreightDialog(context, todo, vo);
    }

    /**
     * Inflates the oversea freight layout, shows it and fills it from vo, then returns the visible
     * dialog. The NonNull annotations are not checked at runtime, so a null context or vo is
     * caught by the first test and yields null with nothing shown.
     */
    public static AlertDialog createOverseaFreightDialog(@NonNull Context context, String todo, @NonNull OverseaFreightDetailVO vo) {
        if (context == null || vo == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_oversea_freight_detail, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // toApplicationPanel runs before show(), which is the same order used by
        // showAppointmentCheckDialog and showExpressDialog.
        DialogHelper.toApplicationPanel(alertDialog);
        alertDialog.show();
        // The width is adjusted only after show(), once the dialog window has been set up. If
        // getWindow() still returns null, the adjustment is skipped and the default width stays.
        if (alertDialog.getWindow() != null) {
            DialogHelper.adjustDialogWidth(alertDialog);
        }
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        ((TextView) view.findViewById(R.id.oversea_freight_title))
                .setText(TextUtils.isEmpty(todo) ? ResourceUtil.getString3(R.string.submit_order_delivery_list_title) : todo);
        ((TextView) view.findViewById(R.id.oversea_freight_destination))
                .setText(ResourceUtil.getFormattedString(R.string.delivery_oversea_destination, vo.destination));
        ((TextView) view.findViewById(R.id.oversea_freight_weight))
                .setText(ResourceUtil.getFormattedString(R.string.delivery_oversea_weight, vo.weight));
        ((TextView) view.findViewById(R.id.oversea_freight_delivery_method))
                .setText(ResourceUtil.getFormattedString(R.string.delivery_oversea_method, vo.deliveryMethodDesc));
        ((TextView) view.findViewById(R.id.oversea_freight_price)).setText(vo.price);
        ((TextView) view.findViewById(R.id.oversea_freight_tip)).setText(vo.tip);
        // Final alias so that the anonymous click listener below can capture the dialog.
        final AlertDialog dialog = alertDialog;
        // The confirm button only closes the dialog; no result is reported back to the caller.
        Button confimBtn = (Button) view.findViewById(R.id.oversea_freight_confirm_btn);
        confimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Builds the partner moment share dialog without showing it; the caller must show the returned
     * dialog. btnString labels the confirm button, and both click listeners may be null.
     * dialogPosition is forwarded to the builder, outside taps are disabled, and shareListener is
     * handed through unchanged.
     */
    public static AlertDialog createPartnerMomentDialog(Context context, String btnString, PartnerMomentVO partnerMomentVO, ImagePrefetcher.Callback2 shareListener, @Nullable DialogHelper.DialogClickListener confirm, @Nullable DialogHelper.DialogClickListener cancel, int dialogPosition) {
        PartnerShareAlertBuilder alertBuilder = new PartnerShareAlertBuilder(context);
        alertBuilder.setConfirmTextAlias(btnString)
                .setConfirmListener(confirm)
                .setCancelListener(cancel)
                .setDialogPosition(dialogPosition)
                .setCanceledOnTouchOutside(false);
        alertBuilder.setPartnerMoment(partnerMomentVO);
        alertBuilder.setShareListener(shareListener);
        AlertDialog alertDialog = alertBuilder.createDialog();
        return alertDialog;
    }

    /**
     * Shows a centred message under a title with a single button labelled with the confirm string.
     * Both cancel flags are false, so the button is the only way to close it.
     */
    public static void showConfirmDialog(@NonNull Context context, @NonNull String title, @NonNull String message) {
        MessageAlertBuilder alertBuilder = newTextBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessageText(message);
        alertBuilder.setTextColorRes(com.qiyukf.unicorn.R.color.gray_7f);
        alertBuilder.setCancelable(false).setCanceledOnTouchOutside(false);
        alertBuilder.setSingleButton(true);
        alertBuilder.setCancelText(R.string.confirm);
        DialogHelper.showSafely(alertBuilder.createDialog());
    }

    /**
     * Opens the password input dialog, with input limited by length, and returns it. listener is
     * installed as the builder's input listener. The forget action launches PayPwdVerifyActivity
     * from the dialog's own context, so the launch does not depend on the activity argument.
     */
    public static AlertDialog createVerifyPasswordDialog(Activity activity, PassWordAlertBuilder.PasswordInputListener listener, int length) {
        PassWordAlertBuilder alertBuilder = new PassWordAlertBuilder(activity);
        alertBuilder.setMaxLength(length);
        alertBuilder.setInputListener(listener);
        alertBuilder.setForgetListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                PayPwdVerifyActivity.start(dialog.getContext(), 2, false, null);
                // This forget listener returns false to the builder, while the listeners in
                // showDeleteConfirmDialog and showPermissionDialog return true; the builder
                // decides how that flag is used.
                return false;
            }
        });
        // The builder's show() already returns the dialog. That dialog is then also handed to
        // DialogHelper.showSafely before it is returned.
        AlertDialog dialog = alertBuilder.show();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Confirms a point card payment. The message starts with the confirmation string and appends
     * original and accountType, each on its own line, when they are non-empty. For original "A"
     * and an empty accountType, the text is the confirmation string, a newline, then "A". The
     * dialog is shown through showSafely and returned.
     */
    public static AlertDialog createPointCardPayDialog(Context context, String original, String accountType, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel) {
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtil.getString3(R.string.oca_pointcard_pay_confirm));

        if (!TextUtils.isEmpty(original)) {
            sb.append("\n");
            sb.append(original);
        }

        if (!TextUtils.isEmpty(accountType)) {
            sb.append("\n");
            sb.append(accountType);
        }

        // newDialogBuilder gives a plain CommonAlertBuilder, so the button labels stay at the
        // builder defaults and only the two listeners are set.
        CommonAlertBuilder builder = DialogUtil.newDialogBuilder(context);
        builder.setMessage(sb.toString());
        builder.setCancelListener(onCancel);
        builder.setConfirmListener(onConfirm);
        AlertDialog alertDialog = builder.createDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Builds the privacy agreement dialog. With null content it composes the default text from
     * string resources, including two tappable links. Otherwise it renders the given ComplexTextVO
     * list through RefundTextUtils and opens each clicked url with its title. positive goes to the
     * agree button and negative to the object button. The dialog comes from buildDialog with no
     * show call in this method.
     */
    public static AlertDialog createPrivacyDialog(Context context, List<ComplexTextVO> content, DialogHelper.DialogClickListener positive, DialogHelper.DialogClickListener negative) {
        SpannableStringBuilder spannable;
        // Only null selects the default text; an empty list goes to the else branch and is
        // rendered by RefundTextUtils as given.
        if (content == null) {
            spannable = new SpannableStringBuilder();

            String pre = ResourceUtil.getString3(R.string.private_dialog_content_pre);
            int descColor = ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_desc);
            spannable.append(pre);
            // Each piece is appended first and then spanned from its own start offset to its end,
            // so no span reaches into the next piece. The lead text gets the description colour
            // over the range 0 to pre.length().
            spannable.setSpan(new ForegroundColorSpan(descColor), 0, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int start;
            // start records the builder length before the append, which makes it the first index
            // of the new piece. For example, if pre has 12 characters and rights has 6, the rights
            // spans cover indices 12 to 18, with the end exclusive.
            start = spannable.length();
            String rights = ResourceUtil.getString3(R.string.user_rights_with_bracket);
            spannable.append(rights);
            // Tapping the rights text opens it in a web view whose title is that same text.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MobileDialogUtil.openWebView(context, "http://help.shop.example/help/new#/37/70?_k=ybc25l", rights);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, start + rights.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span and the colour span on each link share the same start and end, so the
            // coloured text and the tappable area match exactly.
            spannable.setSpan(new ForegroundColorSpan(ThemeColors.STRONG_LINK), start, start + rights.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = spannable.length();
            // The joining word between the two links uses the description colour, spanned up to
            // the builder's length right after the append.
            String and = ResourceUtil.getString3(R.string.private_dialog_and);
            spannable.append(and);
            spannable.setSpan(new ForegroundColorSpan(descColor), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = spannable.length();
            String privacy = ResourceUtil.getString3(R.string.private_rights_with_bracket);
            spannable.append(privacy);
            // The privacy link repeats the pattern of the rights link: a clickable span without
            // underline, plus the strong link colour over the same range.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MobileDialogUtil.openWebView(context, "http://legal.shop.example/gb/legal.html", privacy);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, start + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ThemeColors.STRONG_LINK), start, start + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The closing text gets the description colour; nothing follows it, so its span ends
            // at the end of the builder.
            String post = ResourceUtil.getString3(R.string.private_dialog_content_post);
            start = spannable.length();
            spannable.append(post);
            spannable.setSpan(new ForegroundColorSpan(descColor), start, start + post.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // For supplied content, each clickable entry calls back with its own url and title,
            // and these are opened in a web view from the same context.
            spannable = RefundTextUtils.buildSpannable(content, new RefundTextUtils.TextClickListener() {
                @Override
                public void onTextClick(String url, String title) {
                    MobileDialogUtil.openWebView(context, url, title);
                }
            });
        }

        MessageAlertBuilder alertBuilder = newTitledBuilder(context);
        alertBuilder.setTitle(ResourceUtil.getString3(R.string.private_dialog_title));
        alertBuilder.setMessageText(spannable);
        // The title is bold and both cancel flags are false, so the user has to pick one of the
        // two buttons.
        alertBuilder.setBoldTitle(true);
        alertBuilder.setCanceledOnTouchOutside(false).setCancelable(false);
        // A ClickableSpan on a TextView reacts to taps only when that TextView has a movement
        // method set.
        alertBuilder.setLinkMovementEnabled();
        // Automatic height limiting is turned off here, as it is in showTrackOrderDialog, the
        // other dialog here that carries link spans.
        alertBuilder.setAutoLimitHeight(false);
        alertBuilder.setCancelListener(negative);
        alertBuilder.setConfirmListener(positive);
        // The object button's text uses the description colour, resolved to a colour value. The
        // agree button keeps the builder's default colour. Both labels come from string resources.
        alertBuilder.setCancelTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_desc));
        alertBuilder.setCancelText(R.string.private_dialog_object);
        alertBuilder.setConfirmText(R.string.private_dialog_agree);
        return alertBuilder.buildDialog();
    }

    /**
     * Overload without a cancel label. It forwards to showCommonAlert, which labels its single
     * button with the confirm string.
     */
    public static void showAlertDialog(@NonNull Context context, @NonNull String title, @NonNull String message) {
        showCommonAlert(context, title, message);
    }

    /**
     * Shows the appointment details read-only, with a confirm button that only closes the dialog;
     * back and outside taps do not close it. Null strings are set on the text views as they are.
     */
    public static void showAppointmentCheckDialog(Context context, String time, String name, String mobile, String address) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_refund_progress_check_appointment, null);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        DialogHelper.toApplicationPanel(dialog);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        DialogHelper.adjustDialogWidth(dialog);

        // ids and texts are parallel arrays: texts[i] goes into the view with ids[i]. A new field
        // must be added to both at the same position, because the loop bound comes from ids.length
        // and would run past the end of a shorter texts array.
        int[] ids = {com.qiyukf.unicorn.R.id.tv_time, R.id.tv_name, R.id.tv_mobile, R.id.tv_address};
        String[] texts = {time, name, mobile, address};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) dialogView.findViewById(ids[i])).setText(texts[i]);
        }

        // Nothing is reported back to the caller; the button simply closes the dialog.
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the express company, order number and cost with confirm and cancel buttons; neither
     * back nor an outside tap closes it. Confirm notifies confirmListener, when present, with the
     * button id and pos, then closes the dialog. Cancel only closes it.
     */
    public static void showExpressDialog(Context mContext, String company, String order, String cost, @Nullable DialogHelper.DialogClickListener confirmListener, int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.alert_dialog);
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert_express, null);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        DialogHelper.toApplicationPanel(dialog);
        dialog.show();
        dialog.getWindow().getAttributes();
        DialogHelper.adjustDialogWidth(dialog);
        dialog.setCancelable(false);
        // Below, cost is prefixed with the yen sign only when it is non-empty: "12.50" becomes
        // "¥12.50", while an empty or null cost is set unchanged.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialogView.findViewById(R.id.tv_company)).setText(company);
        ((TextView) dialogView.findViewById(R.id.tv_order)).setText(order);
        ((TextView) dialogView.findViewById(R.id.tv_cost)).setText(!TextUtils.isEmpty(cost) ? "\u00A5" + cost : cost);
        Button negativeBtn = (Button) dialogView.findViewById(R.id.btn_alert_negative);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_alert_positive);

        // The dialog is closed whatever the listener returns, so the listener's boolean result has
        // no effect here.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // v.getId() is passed as the view argument and pos as the action, so one
                    // listener can tell rows apart by the caller-supplied position.
                    confirmListener.onDialogClick(dialog, v.getId(), pos);
                }
                dialog.dismiss();
            }
        });
        // A second final alias of the same dialog, used by the cancel listener.
        final AlertDialog dismissDialog = dialog;
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog.dismiss();
            }
        });

    }

    /**
     * After-sale service error dialog. It forwards to DialogFactory.showSaleServiceAddressDialog
     * with a fixed title and confirm label, no cancel label or listener, and the caller's
     * position.
     */
    public static AlertDialog showSaleServiceErrorDialog(Context context, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, int position) {
        return DialogFactory.showSaleServiceAddressDialog(context, ResourceUtil.getString3(R.string.oca_sale_service_error_dialog_title), skuErrorItems, ResourceUtil.getString3(R.string.confirm), onConfirm, null, null, position);
    }

    /**
     * Builds and shows the scratch card dialog, with back and outside taps disabled. onConfirm is
     * passed to the builder's constructor and is also set as the cancel listener, so both paths
     * reach the same callback.
     */
    public static AlertDialog showScratchCardDialog(Context context, String title, ScratchCardVO mCardData, ScratchCardOpenModel mModel, @Nullable final DialogHelper.DialogClickListener onConfirm, EventNotifier mItemEventListener) {
        ScratchCardAlertBuilder builder = new ScratchCardAlertBuilder(context, mCardData, mModel, onConfirm, mItemEventListener);
        builder.setCancelListener(onConfirm);
        builder.setTitle(title);
        builder.setCancelable(false).setCanceledOnTouchOutside(false);
        AlertDialog alertDialog = builder.createDialog();
        builder.bindData();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Privacy confirmation with two buttons: cancel is labelled from the reject_again string and
     * confirm from the check_again string. Neither back nor an outside tap closes it.
     */
    public static void showPrivacyConfirmDialog(Context context, DialogHelper.DialogClickListener onConfirmListener, DialogHelper.DialogClickListener onCancelListener) {
        MessageAlertBuilder alertBuilder = new MessageAlertBuilder(context);
        alertBuilder.setTitle(ResourceUtil.getString3(R.string.confirm_privacy_title));
        alertBuilder.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
        alertBuilder.setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(ResourceUtil.getString3(R.string.confirm_privacy_content));
        alertBuilder.setCancelTextAlias(ResourceUtil.getString3(R.string.reject_again));
        alertBuilder.setCancelListener(onCancelListener);
        alertBuilder.setConfirmListener(onConfirmListener);
        alertBuilder.setConfirmTextAlias(ResourceUtil.getString3(R.string.check_again));
        alertBuilder.setSingleButton(false);
        // Shown through showDismissableDialog with priority 1000, the same value that
        // showPriorityMessageDialog uses.
        showDismissableDialog(alertBuilder.buildDialog(), 1000);
    }

    /**
     * Forwards to DialogFactory with the caller's title, a back label on the confirm button, no
     * cancel option and the trailing flag set to true.
     */
    public static AlertDialog showBackSkuErrorDialog(Context context, String title, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, int position) {
        return DialogFactory.showSkuErrorDialogWithFlag(context, title, skuErrorItems, ResourceUtil.getString3(R.string.back), onConfirm, null, null, position, true);
    }

    /**
     * Returns null for a null context or list, since the NonNull annotations are not enforced.
     * Otherwise it forwards with position 0 and the flag true; cancel carries only a label, with
     * no listener.
     */
    public static AlertDialog showSkuErrorDialog(@NonNull Context context, @NonNull String title, @NonNull List<SkuErrorMsgBean> skuErrorMsg, @NonNull String confirm, DialogHelper.DialogClickListener onConfirm, String cancel) {
        if (context == null || skuErrorMsg == null) {
            return null;
        }
        return DialogFactory.showSkuErrorDialogWithFlag(context, title, skuErrorMsg, confirm, onConfirm, cancel, null, 0, true);
    }

    /**
     * Pre-sale conversion dialog: continue is the confirm label and back is the cancel label, each
     * with its own listener.
     */
    public static AlertDialog showPreSellErrorDialog(Context context, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel, int position) {
        return DialogFactory.showSkuErrorDialogWithFlag(context, ResourceUtil.getString3(R.string.scf_pre_sell_to_normal), skuErrorItems, ResourceUtil.getString3(R.string.yx_continue), onConfirm, ResourceUtil.getString3(R.string.back), onCancel, position, true);
    }

    /**
     * Both overloads forward to DialogFactory.showSubmitOrderActivityDialog; this one passes no
     * subtitle.
     */
    public static void showActivityDescDialog(@NonNull Context context, String title, @NonNull List<ActivityDescVO> data, boolean isBuyImmediately) {
        DialogFactory.showSubmitOrderActivityDialog(context, title, data, isBuyImmediately);
    }

    public static void showActivityDescDialog(@NonNull Context context, String title, String subtitle, @NonNull List<ActivityDescVO> data, boolean isBuyImmediately) {
        DialogFactory.showSubmitOrderActivityDialog(context, title, subtitle, data, isBuyImmediately);
    }

    /**
     * Returns a WebContentDialog for url without showing it; the caller shows it through the
     * ShowableDialog type.
     */
    public static ShowableDialog createAddressView(@NonNull Context context, String url) {
        return new WebContentDialog(context, url);

    }


    /**
     * Writes content into the dialog's input field and then moves the keyboard focus. A null
     * dialog, null content or a dialog without that field makes it return without changes.
     */
    public static void setAlertContent(AlertDialog alertDialog, String content) {
        if (alertDialog == null || content == null) {
            return;
        }
        // The found view is cast to ClearEditText, so a view of any other type under this id would
        // throw ClassCastException.
        final EditText cet = (ClearEditText) alertDialog.findViewById(R.id.edt_alert_content);
        if (cet == null) {
            return;
        }

        cet.setText(content);
        // If the dialog has a title view, focus goes to it through requestFocusAndToggleKeyboard
        // with false. Without a title view, the keyboard is hidden from the input field.
        final TextView tv = (TextView) alertDialog.findViewById(R.id.tv_alert_title);
        if (tv != null) {
            KeyboardUtil.requestFocusAndToggleKeyboard(tv, false);
        } else {
            KeyboardUtil.hideViewKeyboard(cet);
        }
    }

    /**
     * Shows the dialog and then attaches a DismissDelayListener whose priority is flag; a null
     * dialog is ignored. Callers pass 1000 for plain prompts, and 2100 to 2130 for the treasure
     * chest, share, reward and first-order refund popups.
     */
    public static void showDismissableDialog(AlertDialog dialog, int flag) {
        if (dialog != null) {
            dialog.show();
            // Setting the dismiss listener replaces any dismiss listener placed on this dialog
            // earlier. The listener's switch is turned off before it is installed.
            DismissDelayListener listener = new DismissDelayListener(dialog, flag);
            listener.setDlgSwitch(false);
            dialog.setOnDismissListener(listener);
        }
    }


    /**
     * Dismiss listener that is also a DlgPriorityBase entry. It reports the number given at
     * construction as its dialog priority, and calls unregister when the dialog closes, which ends
     * its part in the priority handling.
     */
    public static class DismissDelayListener extends DlgPriorityBase implements DialogInterface.OnDismissListener {
        /**
         * Holds the priority that was passed in. It stays 0 when the constructor receives a null
         * dialog, because the assignment only runs for a non-null one.
         */
        public int dismissDelay;

        public DismissDelayListener(AlertDialog dialog, int dismissDelay) {
            if (dialog != null) {
                new WeakReference<>(dialog);
                this.dismissDelay = dismissDelay;
            }
        }

        /**
         * Returns dismissDelay as the priority, for example 2110 for the pay-complete share
         * dialog.
         */
        @Override
        public int getDlgPriority() {
            return this.dismissDelay;
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
        }

        /**
         * Unregisters from the base class once the dialog is dismissed by any means, whether a
         * button, back or an outside tap.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            this.unregister();
        }
    }


    /**
     * 显示带两个输入框的dialog
     */
    public static AlertDialog showTwoFieldDialog(Context context, String title,
                                                 String hintOne,
                                                 String hintTwo, String confirmBtnLabel, String cancelBtnLabel,
                                                 DialogHelper.DialogClickListener confirmListener, DialogHelper.DialogClickListener cancelListener) {
        // Builds and shows a two-field input dialog. The title, both hints, the two labels and the
        // two listeners are passed to AddInputCommentAlertBuilder, and the built dialog is
        // returned after showSafely.
        AddInputCommentAlertBuilder alertBuilder = new AddInputCommentAlertBuilder(context);
        alertBuilder.setTitle(title)
                .setContent(hintOne)
                .setContent(hintTwo)
                .setConfirmTextAlias(confirmBtnLabel)
                .setConfirmListener(confirmListener)
                .setCancelTextAlias(cancelBtnLabel)
                .setCancelListener(cancelListener);
        AlertDialog alertDialog = alertBuilder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    public static AlertDialog showTitledDialog(Context mContext, int maxLength, String title, String hint,
                                               String confirmBtnLabel, String cancelBtnLabel,
                                               DialogHelper.DialogClickListener confirmListener, DialogHelper.DialogClickListener cancelListener) {
        // Single-input dialog whose input length is capped at maxLength, with caller-supplied
        // labels and listeners. It is shown through showSafely and returned.
        AddGiftCardAlertBuilder builder = new AddGiftCardAlertBuilder(mContext);
        builder.setMaxLength(maxLength);
        builder.setTitle(title)
                .setHint(hint)
                .setConfirmTextAlias(confirmBtnLabel)
                .setConfirmListener(confirmListener)
                .setCancelTextAlias(cancelBtnLabel)
                .setCancelListener(cancelListener);
        AlertDialog alertDialog = builder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Two-button prompt whose confirm button is labelled from the refund_contact_service string;
     * back and outside taps close it. Only confirmListener is reported; the cancel button has no
     * listener.
     */
    public static void showContactServiceDialog(Context context, String message, @Nullable DialogHelper.DialogClickListener confirmListener) {
        CommonAlertBuilder builder = newDialogBuilder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelText(R.string.cancel);
        builder.setConfirmText(R.string.refund_contact_service);
        builder.setConfirmListener(confirmListener);
        DialogHelper.showSafely(builder.createDialog());
    }

    /**
     * Returns an unshown CommonAlertBuilder preset with the message and both listeners. Labels and
     * flags are left for the caller to set before building.
     */
    public static CommonAlertBuilder newConfirmBuilder(Context context, String message, DialogHelper.DialogClickListener positiveListener, DialogHelper.DialogClickListener negativeListener) {
        CommonAlertBuilder builder = new CommonAlertBuilder<>(context);
        builder.setMessage(message);
        builder.setConfirmListener(positiveListener);
        builder.setCancelListener(negativeListener);
        return builder;
    }

    /**
     * 显示删除确认弹窗
     */
    public static AlertDialog showDeleteConfirmDialog(Context context, final DialogHelper.DialogClickListener confirmListener) {
        // Two-button delete prompt. The wrapper forwards to confirmListener only when it is
        // non-null, and returns true whatever the caller's listener returns; the cancel listener
        // just returns true.
        CommonAlertBuilder builder = newDialogBuilder(context);
        builder.setMessageRes(R.string.cca_commodity_delete_prompt);
        builder.setConfirmText(R.string.cca_commodity_keep_deleting);
        builder.setCancelText(R.string.cancel);
        builder.setConfirmListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                if (confirmListener != null) {
                    confirmListener.onDialogClick(dialog, view, action);
                }
                return true;
            }
        });
        builder.setCancelListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                return true;
            }
        });
        AlertDialog alertDialog = builder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Returns an unshown, single-button CommonAlertBuilder. The cast back is valid because the
     * object is created as a CommonAlertBuilder.
     */
    public static CommonAlertBuilder newPersistentBuilder(Context context) {
        BaseAlertBuilder<CommonAlertBuilder> builder = new CommonAlertBuilder<>(context);
        builder.setSingleButton(true);
        return (CommonAlertBuilder) builder;
    }

    /**
     * First-order refund popup that is not cancellable by back but has outside taps enabled. It is
     * shown with priority 2130 and returned.
     */
    public static AlertDialog showFirstOrderRefundDialog(Context context, FirstOrderRefundPayCompletePopWindowVO data, DialogHelper.DialogClickListener onConfirm) {
        FirstOrderRefundAlertBuilder builder = new FirstOrderRefundAlertBuilder(context, data, onConfirm);
        AlertDialog alertDialog = builder
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .buildDialog();
        showDismissableDialog(alertDialog, 2130);

        return alertDialog;
    }

    /**
     * Plain CommonAlertBuilder, used by most of the two-button helpers in this class.
     */
    public static CommonAlertBuilder newDialogBuilder(Context context) {
        return new CommonAlertBuilder<>(context);
    }

    /**
     * Shows the update prompt on the current top activity from AppContext rather than on a passed
     * context. If there is no top activity, it returns null without showing anything. later is
     * tied to the cancel button and update to the confirm button.
     */
    public static AlertDialog showUpdateDialog(String info, DialogHelper.DialogClickListener later, DialogHelper.DialogClickListener update) {
        Activity activity = AppContext.getTopActivity();
        if (activity == null) {
            return null;
        }

        CommonAlertBuilder builder = newDialogBuilder(activity);
        builder.setMessage(info);
        builder.setCancelText(R.string.later);
        builder.setCancelListener(later);
        builder.setConfirmText(R.string.to_update);
        builder.setConfirmListener(update);
        AlertDialog alertDialog = builder.createDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Shows a vertical list of tappable options in a dialog and returns it. Tapping an option
     * closes the dialog first, then calls onClickListener with the tapped TextView, whose tag
     * holds the option text. A null options list throws at size(); an empty list gives an empty
     * panel.
     */
    public static AlertDialog showOptionListDialog(Context context, List<String> options, final View.OnClickListener onClickListener){
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so each row and each divider spans the
        // full width.
        int LAYOUT_SIZE = -1;
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(R.drawable.shape_alert_dialog_bg);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The size is read once; the loop adds one row per option and puts a divider between rows.
        int size = options.size();
        for (int i=0; i<size; i++){
            String option = options.get(i);
            final TextView textView = new TextView(context);
            textView.setText(option);
            textView.setGravity(Gravity.CENTER);
            // The tag carries the option string, so the listener can read which option was picked
            // from v.getTag().
            textView.setTag(option);
            textView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_common));
            textView.setBackgroundResource(R.drawable.selector_btn_alert_dialog);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_m));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the dialog is dismissed before the callback runs, it is already
                    // closing even if the callback throws or opens another dialog.
                    alertDialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            // Row height comes from a dimension resource, and the width is full.
            linearLayout.addView(textView, new ViewGroup.LayoutParams(LAYOUT_SIZE, ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp)));
            // A divider follows every row except the last: with 3 options, dividers are added
            // after indices 0 and 1 only.
            if (i < size -1) {
                TextView view = new TextView(context);
                view.setBackgroundColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.black_alpha15));
                linearLayout.addView(view, new ViewGroup.LayoutParams(LAYOUT_SIZE, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px)));
            }
        }

        // The layout is set on the dialog after it is created, then the dialog is shown and
        // widened afterwards, the same order used by the other hand-built dialogs here.
        alertDialog.setView(linearLayout);
        alertDialog.show();
        DialogHelper.adjustDialogWidth(alertDialog);
        return alertDialog;
    }

    /**
     * Returns an unshown TextAlertDialogBuilder for the caller to configure.
     */
    public static TextAlertDialogBuilder createPickerView(Context context) {
        return new TextAlertDialogBuilder<>(context);
    }

    /**
     * Shows a phone input dialog with hint and prefilled input, which back and outside taps cannot
     * close. Both listeners are passed to the builder.
     */
    public static void showLocationDialog(Context context, String hint, String input, double latitude, double longitude, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel) {
        PhoneInputAlertBuilder builder = new PhoneInputAlertBuilder(context);
        builder.setHint(hint).setContent(input).setConfirmListener(onConfirm).setCancelListener(onCancel);
        DialogHelper.showSafely(builder.setCancelable(false).setCanceledOnTouchOutside(false).buildDialog());
    }

    /**
     * Returns a new, unshown VerifyCodeAlertBuilder.
     */
    public static VerifyCodeAlertBuilder createAlertBuilderForInput(Context context) {
        return new VerifyCodeAlertBuilder(context);
    }

    /**
     * Shows the treasure chest dialog with message and a confirm listener that may be null. Back
     * and outside taps are disabled, and the dialog joins the priority handling with 2100.
     */
    public static void showInfoDialog(Context context, String message, @Nullable DialogHelper.DialogClickListener confirmListener) {
        DialogHelper.DialogClickListener dialogClickListener;
        dialogClickListener = confirmListener;

        TreasureChestDialog builder = new TreasureChestDialog(context, message, dialogClickListener);
        AlertDialog alertDialog = builder
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .buildDialog();
        showDismissableDialog(alertDialog, 2100);
    }

    /**
     * Message builder with centred horizontal gravity. The cast back is valid because the instance
     * is a MessageAlertBuilder.
     */
    public static MessageAlertBuilder newTextBuilder(Context activity) {
        CommonAlertBuilder<MessageAlertBuilder> builder = new MessageAlertBuilder(activity);
        builder.setGravity(Gravity.CENTER_HORIZONTAL);
        return (MessageAlertBuilder) builder;
    }

    /**
     * Single-button message whose button shows the confirm text and reports to cancelListener. It
     * is not cancellable and is shown with priority 1000.
     */
    public static void showPriorityMessageDialog(Context context, String message, @Nullable DialogHelper.DialogClickListener cancelListener) {
        CommonAlertBuilder builder = new CommonAlertBuilder<>(context);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(message);
        builder.setCancelTextAlias(ResourceUtil.getString3(R.string.confirm));
        builder.setCancelListener(cancelListener);
        builder.setSingleButton(true);
        showDismissableDialog(builder.buildDialog(), 1000);
    }

    /**
     * Same as newTextBuilder but with left gravity; used for titled messages.
     */
    public static MessageAlertBuilder newTitledBuilder(Context context) {
        CommonAlertBuilder<MessageAlertBuilder> builder = new MessageAlertBuilder(context);
        builder.setGravity(Gravity.LEFT);
        return (MessageAlertBuilder) builder;
    }

    /**
     * Explains a missing permission. Only the storage and camera message ids are parsed as HTML;
     * any other id is shown as plain text. Both branches use the prompt title and allow back, but
     * not outside taps, to close the dialog.
     */
    public static void showPermissionDialog(final Context context, @StringRes int msgId) {
        CharSequence msg;
        if (msgId == R.string.pia_open_storage_permission_alert || msgId == R.string.pia_open_camera_permission_alert) {
            msg = Html.fromHtml(ResourceUtil.getString3(msgId));
        } else {
            msg = ResourceUtil.getString3(msgId);
        }
        // 此手机不能跳转设置权限界面
        if (RomUtil.getSettingsIntent(context) == null) {
            // Without a settings intent, the dialog offers a single button labelled from the
            // iknown string, whose listener only returns true.
            MessageAlertBuilder alertBuilder = new MessageAlertBuilder(context);
            alertBuilder.setTitleResId(R.string.prompt);
            alertBuilder.setCancelable(true).setCanceledOnTouchOutside(false).setMessage(msg);
            alertBuilder.setSingleButton(true);
            alertBuilder.setCancelListener(new DialogHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                    return true;
                }
            });
            alertBuilder.setCancelText(R.string.iknown);
            DialogHelper.showSafely(alertBuilder.createDialog());
        } else {
            // With a settings intent there are two buttons: to_set starts the settings intent, and
            // close returns true without doing anything else.
            MessageAlertBuilder alertBuilder = new MessageAlertBuilder(context);
            alertBuilder.setTitleResId(R.string.prompt);
            alertBuilder.setCancelable(true).setCanceledOnTouchOutside(false).setMessage(msg);
            alertBuilder.setConfirmText(R.string.to_set);
            alertBuilder.setConfirmListener(new DialogHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                    // The settings screen is only opened here, where
                    // getSettingsIntent returned non-null.
                    RomChecker.startIntent(context, RomUtil.getSettingsIntent(context));
                    return true;
                }
            });
            alertBuilder.setCancelListener(new DialogHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int view, int action) {
                    return true;
                }
            });
            alertBuilder.setCancelText(R.string.close);
            DialogHelper.showSafely(alertBuilder.createDialog());
        }
    }

    /**
     * 把数字转成（数字 ）的形式
     */
    public static String spaceOutChars(String str) {
        // Appends a space after every character, including the last: "1234" becomes "1 2 3 4 ",
        // and an empty string gives "". A null str throws NullPointerException at toCharArray.
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            sb.append(c);
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Pay-complete share popup that neither back nor an outside tap closes. It is shown with
     * priority 2110 and returned.
     */
    public static AlertDialog showPayCompleteShareDialog(Context context, PayCompleteShareWindow data, @NonNull DialogHelper.DialogClickListener onConfirm) {
        RebatePackageAlertBuilder builder = new RebatePackageAlertBuilder(context, data, onConfirm);
        AlertDialog alertDialog = builder
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .buildDialog();
        showDismissableDialog(alertDialog, 2110);
        return alertDialog;
    }


    /**
     * Reward popup that is not cancellable by back but closes on an outside tap. It is shown with
     * priority 2120 and returned.
     */
    public static AlertDialog showRewardDialog(Context context, RewardDialogVO data, @NonNull DialogHelper.DialogClickListener listener) {
        RebateShareAlertBuilder builder = new RebateShareAlertBuilder(context, data, listener)
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        AlertDialog dialog = builder.buildDialog();
        showDismissableDialog(dialog, 2120);
        return dialog;
    }


    /**
     * 显示双按钮弹窗
     */
    public static AlertDialog showTwoButtonDialog(Context context, String title, String message,
                                                  String cancelText, @Nullable DialogHelper.DialogClickListener cancelListener,
                                                  String confirmText, @Nullable DialogHelper.DialogClickListener confirmListener) {
        // Builds a titled two-button dialog with caller labels and optional listeners. Unlike most
        // helpers here, no show call follows buildDialog; the dialog is returned to the caller.
        MessageAlertBuilder builder = new MessageAlertBuilder(context);
        builder.setTitle(title);
        builder.setMessageText(message);
        builder.setCancelTextAlias(cancelText);
        builder.setConfirmTextAlias(confirmText);
        builder.setCancelListener(cancelListener);
        builder.setConfirmListener(confirmListener);
        builder.setCanceledOnTouchOutside(false);
        return builder.buildDialog();
    }


    /**
     * Shows the SuperMemSubmitAlertBuilder dialog for data, with both listeners passed to the
     * builder and back and outside taps disabled.
     */
    public static void showSpmcDialog(Context context, SpmcInitVO data, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel) {
        SuperMemSubmitAlertBuilder builder = new SuperMemSubmitAlertBuilder(context, data, onConfirm, onCancel);
        AlertDialog dialog = builder
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .buildDialog();
        DialogHelper.showSafely(dialog);
    }

    /**
     * 显示条形码弹窗
     */
    public static AlertDialog showBarCodeDialog(Context context, String barCode) {
        // Shows barCode as a bar code image with its characters spaced out beneath, raises the
        // brightness while the dialog is open, and returns the dialog. An outside tap closes it;
        // back does not.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bar_code, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The bitmap is encoded at the width and height given by two dimension resources.
        Bitmap bitmap = BarCodeEncoder.encode(barCode, ResourceUtil.getDimensionPixelSize2(R.dimen.oda_bar_code_img_width),
                ResourceUtil.getDimensionPixelSize2(R.dimen.oda_bar_code_img_height));
        ((ImageView) view.findViewById(R.id.iv_bar_code)).setImageBitmap(bitmap);
        ((TextView) view.findViewById(R.id.tv_bar_code_order_id)).setText(spaceOutChars(barCode));
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(true);
        //拉高亮度
        Window window = alertDialog.getWindow();
        // screenBrightness 1.0f means full brightness for this window only. It is set after
        // show(), when the window exists, and it stops applying once the dialog is gone.
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = 1.0f;
        window.setAttributes(attributes);
        DialogHelper.adjustDialogWidth(alertDialog);
        // The close button only dismisses the dialog.
        Button btnCancel = (Button)view.findViewById(R.id.btn_close_dialog);
        final AlertDialog dialog = alertDialog;
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Shows a one-button dialog whose body is built from content through RefundTextUtils, with l
     * receiving link clicks, and returns the builder rather than the dialog. listener is called
     * for the single button, which carries the confirm label.
     */
    public static MessageAlertBuilder createComplexTextDialog(Context context, @NonNull List<ComplexTextVO> content,
                                                              DialogHelper.DialogClickListener listener, final RefundTextUtils.TextClickListener l) {
        // Anonymous subclass that replaces buildDialog. The message is built from the
        // ComplexTextVO list, or taken from customView when one is set. The content area is capped
        // at BaseAlertBuilder.dialogMaxHeight only when the content is taller than that.
        CommonAlertBuilder<MessageAlertBuilder> builder = new MessageAlertBuilder(context) {
            @Override
            public AlertDialog buildDialog() {
                // The override inflates the builder's view, creates the dialog and applies the
                // builder's options before it fills the title, content and buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
                View view = inflateView(context);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                applyDialogOptions(dialog);
                TextView tvTitle = (TextView)view.findViewById(R.id.tv_alert_title);
                final ScrollView scrollView = (ScrollView)view.findViewById(R.id.sv_alert_content);
                Button btnCancel = (Button)view.findViewById(R.id.btn_alert_negative);
                final Button btnConfirm = (Button)view.findViewById(R.id.btn_alert_positive);
                tvTitle.setText(title);
                TextView contentTv = (TextView)view.findViewById(R.id.tv_alert_content);
                final View measureView;
                // When a custom view is set, it replaces everything in the scroll view and becomes
                // the view to measure. Otherwise contentTv is filled and measured.
                if (customView != null) {
                    scrollView.removeAllViews();
                    scrollView.addView(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    measureView = customView;
                } else {
                    measureView = contentTv;
                    contentTv.setText(RefundTextUtils.buildSpannable(contentTexts, l));
                    contentTv.setGravity(gravity);
                    // -1 means no colour was set, so the layout's default text colour is kept.
                    if (textColor != -1){
                        contentTv.setTextColor(textColor);
                    }
                }
                // These settings are applied to contentTv in both branches, even when customView
                // is shown instead of it.
                contentTv.setMovementMethod(ClickSpanMovement.getInstance());
                contentTv.setFocusable(false);
                contentTv.setClickable(false);
                contentTv.setLongClickable(false);
                // The check is posted so that it runs after the view has been laid out; before
                // measurement getMeasuredHeight() returns 0 and the cap would never apply. For
                // example, with dialogMaxHeight at 600 px and content measured at 900 px, the
                // scroll view is set to 600 px and scrolls; content at 400 px keeps its own
                // height.
                measureView.post(new Runnable() {
                    @Override
                    public void run() {
                        // cap the content area when its content is taller than the limit
                        if (measureView.getMeasuredHeight() > BaseAlertBuilder.dialogMaxHeight) {
                            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                            params.height = BaseAlertBuilder.dialogMaxHeight;
                            scrollView.setLayoutParams(params);
                            scrollView.requestLayout();
                        }
                    }
                });
                // The buttons are bound last, after the content has been set up.
                bindButtons(dialog,view,btnConfirm,btnCancel);
                return dialog;
            }
        };
        // Left gravity is set through the CommonAlertBuilder reference before the cast back to
        // MessageAlertBuilder.
        builder.setGravity(Gravity.LEFT);
        MessageAlertBuilder alertBuilder = (MessageAlertBuilder) builder;
        alertBuilder.setTitle(ResourceUtil.getString3(R.string.oca_bonus_tip_dialog_dialog_title));
        alertBuilder.setCancelTextAlias(ResourceUtil.getString3(R.string.confirm));
        alertBuilder.setCancelListener(listener);
        alertBuilder.setCanceledOnTouchOutside(false);
        alertBuilder.setContentTexts(content);
        alertBuilder.setSingleButton(true);
        alertBuilder.show();
        // The return value is the builder, so callers that need the dialog itself must get it from
        // the builder.
        return alertBuilder;
    }

    /**
     * Single-button notice that the clipboard command is invalid, with centred text. It is shown
     * with dialog.show() directly rather than through showSafely, then returned.
     */
    public static AlertDialog showClipboardInvalidDialog(Context context){
        CommonAlertBuilder builder = newDialogBuilder(context);
        builder.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setMessage(ResourceUtil.getString3(R.string.clipboard_command_invalid));
        builder.setSingleButton(true);
        builder.setCancelTextStringAlias(ResourceUtil.getString3(R.string.confirm));
        AlertDialog dialog = builder.buildDialog();
        dialog.show();
        return dialog;
    }

    /**
     * Shows a left-aligned, non-cancellable message built from content; its clickable parts call
     * l. Link movement is on and automatic height limiting is off. The cancel button reads the
     * haode string and calls negativeListener. The confirm button carries the oda_track_order_form
     * label, its own text colour, and positiveListener.
     */
    public static AlertDialog showTrackOrderDialog(Context activity, DialogHelper.DialogClickListener negativeListener, DialogHelper.DialogClickListener positiveListener, List<ComplexTextVO> content, RefundTextUtils.TextClickListener l) {
        SpannableStringBuilder spannable = RefundTextUtils.buildSpannable(content, l);
        CommonAlertBuilder builder = new CommonAlertBuilder<>(activity);
        builder.setGravity(Gravity.LEFT);
        builder.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
        builder.setCancelable(false);
        builder.setLinkMovementEnabled();
        builder.setCanceledOnTouchOutside(false);
        builder.setAutoLimitHeight(false);
        builder.setMessage(spannable);
        builder.setCancelTextAlias(ResourceUtil.getString3(R.string.haode));
        builder.setCancelListener(negativeListener);
        builder.setConfirmListener(positiveListener);
        builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.oda_track_order_form));
        builder.setConfirmTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_red));
        builder.setSingleButton(false);
        AlertDialog alertDialog = builder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Centred, titled message with a single button carrying the confirm label, which back and
     * outside taps do not close. It is shown through showSafely and returned.
     */
    public static AlertDialog showMessageDialog(Context activity, String title, String content) {
        MessageAlertBuilder alertBuilder = newTextBuilder(activity);
        alertBuilder.setTitle(title);
        alertBuilder.setMessageText(content);
        alertBuilder.setCancelable(false).setCanceledOnTouchOutside(false);
        alertBuilder.setSingleButton(true);
        alertBuilder.setCancelText(R.string.confirm);
        AlertDialog dialog = alertBuilder.createDialog();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Left-aligned, titled message with one button carrying the confirm label, shown by the
     * builder's show(). The cancel flags stay at the builder defaults.
     */
    public static void showCommonAlert(@NonNull Context context, @NonNull String title, @NonNull String message) {
        MessageAlertBuilder alertBuilder = newTitledBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setTextColorRes(com.qiyukf.unicorn.R.color.yx_text_common);
        alertBuilder.setMessageText(message);
        alertBuilder.setSingleButton(true);
        alertBuilder.setCancelText(R.string.confirm);
        alertBuilder.show();
    }

    /**
     * Coupon send-out dialog through DialogFactory: continue confirms and back cancels, each with
     * its own listener.
     */
    public static AlertDialog showCouponDialog(Context context, @NonNull List<CouponSendOutBean> coupons, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel, int position) {
        return DialogFactory.showCouponSendOutDialog(context, ResourceUtil.getString3(R.string.coupon_send_out), coupons, ResourceUtil.getString3(R.string.yx_continue), onConfirm, ResourceUtil.getString3(R.string.back), onCancel, position);
    }

    /**
     * Picks the dialog for a custom info type: 2 builds a GlassCustomerInfoDialog bound to
     * info.glassCustomInfo, and 8 uses BaseCustomInfoDialog.create. Any other type, or a null
     * info, returns null, so callers must check the result.
     */
    public static ShowableDialog createCustomInfoView(@NonNull Context context, CustomInfoVO info) {
        if (info != null) {
            switch (info.type) {
                case 2:
                    GlassCustomerInfoDialog glassDialog = new GlassCustomerInfoDialog(context);
                    glassDialog.bindData(info.glassCustomInfo);
                    return glassDialog;
                case 8:
                    return BaseCustomInfoDialog.create(context, info);
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * The only SKU dialog here that passes false as DialogFactory's last flag; the position is 0
     * and there is no cancel option.
     */
    public static AlertDialog showSkuDialog(Context context, String msg, List<SkuErrorMsgBean> data, DialogHelper.DialogClickListener onConfirm) {
        return DialogFactory.showSkuErrorDialogWithFlag(context, msg, data, ResourceUtil.getString3(R.string.confirm), onConfirm, null, null, 0, false);
    }

    /**
     * Builds, but does not show, a two-button prompt. Confirm is labelled from the
     * gift_cards_goto_settings string and calls onConfirm; cancel has a label but no listener.
     */
    public static AlertDialog showGiftCardDialog(Context context, String msg, DialogHelper.DialogClickListener onConfirm) {
        CommonAlertBuilder builder = newDialogBuilder(context);
        builder.setMessage(msg);
        builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.gift_cards_goto_settings));
        builder.setCancelTextAlias(ResourceUtil.getString3(R.string.cancel));
        builder.setConfirmListener(onConfirm);
        return builder.createDialog();
    }

    /**
     * Reach-limit dialog through DialogFactory with a fixed title and confirm label, no cancel
     * option, and the flag true.
     */
    public static AlertDialog showReachLimitDialog(Context context, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, int position) {
        return DialogFactory.showSkuErrorDialogWithFlag(context, ResourceUtil.getString3(R.string.oca_sku_reach_limit_num), skuErrorItems, ResourceUtil.getString3(R.string.confirm), onConfirm, null, null, position, true);
    }

    /**
     * The title resource is used as the confirm button text, and no message or title is set here.
     * The dialog is shown through showSafely, with position forwarded to the builder.
     */
    public static AlertDialog showStringResDialog(Context context, @StringRes int title, @Nullable DialogHelper.DialogClickListener onConfirm, @Nullable DialogHelper.DialogClickListener onCancel, int position) {
        CommonAlertBuilder alertBuilder = new CommonAlertBuilder(context);
        alertBuilder.setConfirmText(title)
                .setConfirmListener(onConfirm)
                .setCancelListener(onCancel)
                .setDialogPosition(position)
                .setCanceledOnTouchOutside(false);
        AlertDialog dialog = alertBuilder.createDialog();
        DialogHelper.showSafely(dialog);
        return dialog;
    }

    /**
     * Mobile input dialog with a fixed description, the validity day, the title, prefilled content
     * and a hint; both labels and listeners come from the caller. It is shown through showSafely
     * and returned.
     */
    public static AlertDialog showRecommendDialog(Context context, String title, String hint, String content, String subscriptionDay,
                                                  String confirmLabel, String cancelLabel,
                                                  DialogHelper.DialogClickListener confirmListener, DialogHelper.DialogClickListener cancelListener) {
        InputMobileAlertBuilder alertBuilder = new InputMobileAlertBuilder(context);
        alertBuilder.setDescription(ResourceUtil.getString3(R.string.recommend_manu_mobile_desc));
        alertBuilder.setValidDay(subscriptionDay);
        alertBuilder.setTitle(title)
                .setContent(content)
                .setHint(hint)
                .setConfirmTextAlias(confirmLabel)
                .setConfirmListener(confirmListener)
                .setCancelTextAlias(cancelLabel)
                .setCancelListener(cancelListener);
        AlertDialog alertDialog = alertBuilder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Uses DialogFactory.showSkuErrorDialog, the variant without the trailing flag, with the
     * need-info title and the to-write confirm label.
     */
    public static AlertDialog showWriteInfoDialog(Context context, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, int position) {
        return DialogFactory.showSkuErrorDialog(context, ResourceUtil.getString3(R.string.scf_commodity_need_info_to_write), skuErrorItems, ResourceUtil.getString3(R.string.scf_commodity_to_write), onConfirm, null, null, position);
    }

    /**
     * msg becomes the input hint and confirmMsg the prefilled content. Input is capped at
     * maxMsgLength, and only a confirm listener is set.
     */
    public static AlertDialog showCustomAlertDialog(Context mContext, String title, String msg, String confirmMsg, int maxMsgLength, DialogHelper.DialogClickListener clickListener) {
        AddInputCommentAlertBuilder builder = new AddInputCommentAlertBuilder(mContext);
        builder.setTitle(title)
                .setHint(msg)
                .setContent(confirmMsg);
        builder.setMaxLength(maxMsgLength);
        builder.setConfirmListener(clickListener);
        AlertDialog alertDialog = builder.buildDialog();
        DialogHelper.showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * Shows the gift fragment only when shareDialogVO is non-null and mContext is a
     * FragmentActivity; otherwise nothing happens. An IllegalStateException from show, such as one
     * thrown after the activity has saved its state, is swallowed, and nothing appears.
     */
    public static void showGetGiftDialog(Context mContext, AppShareDialogVO shareDialogVO, DialogHelper.DialogClickListener shareClickListener) {
        if (shareDialogVO != null && mContext instanceof FragmentActivity) {
            try {
                GetGiftDialogFragment getGiftDialogFragment = GetGiftDialogFragment.newInstance(shareDialogVO);
                getGiftDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                // The listener is attached after show(). shareClickListener must not be null:
                // evaluating the bound method reference on null throws NullPointerException, which
                // the catch does not cover.
                getGiftDialogFragment.setDialogClickListener(shareClickListener::onDialogClick);
            } catch (IllegalStateException ignore) {

            }
        }
    }

    /**
     * Gift error dialog through DialogFactory: continue confirms and back cancels, with position
     * forwarded and the flag true.
     */
    public static AlertDialog showGiftErrorDialog(Context context, @NonNull List<SkuErrorMsgBean> skuErrorItems, DialogHelper.DialogClickListener onConfirm, DialogHelper.DialogClickListener onCancel, int position) {
        return DialogFactory.showSkuErrorDialogWithFlag(context, ResourceUtil.getString3(R.string.oca_gift_error_dialog_had_gift), skuErrorItems, ResourceUtil.getString3(R.string.yx_continue), onConfirm, ResourceUtil.getString3(R.string.back), onCancel, position, true);
    }
}
