/*
 * Builds and shows privacy-consent dialogs. The main dialog's message comes from the server
 * policy's ComplexTextVO list or, when that is absent, from local strings with two clickable link
 * ranges. There is also a reject dialog with a single link and a second-confirm dialog. An
 * instance holds at most one main or reject dialog in its dialog field, and both show methods
 * return early while it is set. Their confirm wrappers record consent in GlobalInfo and push true
 * to SinglePVLiveData only on first consent, and every link goes through openLink to
 * PrivacyWebActivity.
 */
package com.netease.yanxuan.module.mainpage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.dialog3.MultiAlertBuilder;
import app.common.text.ComplexTextHelper;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import color.ColorResources;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.splash.PrivatePolicy;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.yanxuan.privacycheck.PrivacyWebActivity;

import java.util.List;

public class PrivacyDialogUtil {
    /**
     * Set by showPrivacyDialog and showRejectDialog, and cleared by dismissDialog or a failed
     * show. While it is non-null, this instance builds no new dialog.
     */
    public AlertDialog dialog;
    /**
     * May be null, in which case the local text and privacy version 5 are used.
     */
    public PrivatePolicy policy;

    public PrivacyDialogUtil(PrivatePolicy policy) {
        this.policy = policy;
    }

    /**
     * Process-wide LiveData for first-time consent. The holder class creates the single instance
     * on the first getInstance call, and the private constructor prevents other instances.
     */
    public static class SinglePVLiveData extends MutableLiveData<Boolean> {
        public static class InstanceHolder {
            public static final SinglePVLiveData INSTANCE = new SinglePVLiveData();
        }

        public static SinglePVLiveData getInstance() {
            return InstanceHolder.INSTANCE;
        }

        private SinglePVLiveData() {

        }
    }

    public final void dismissDialog() {
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            return;
        }
        // A failing dismiss is ignored, and the field is still cleared afterwards so a later show
        // call can build a fresh dialog.
        try {
            dialog.dismiss();
        } catch (Throwable e) {
            //do nothing
        }
        dialog = null;
    }

    /**
     * A null textVOList selects the locally built text. Any non-null list, even an empty one, is
     * rendered by ComplexTextHelper, and its own link addresses are used.
     */
    public static AlertDialog createPrivacyDialog(Context context,
                                                  List<ComplexTextVO> textVOList,
                                                  DialogUtils.DialogClickListener confirmListener,
                                                  DialogUtils.DialogClickListener cancelListener) {
        SpannableStringBuilder spannable;
        if (textVOList == null) {
            spannable = new SpannableStringBuilder();
            String rightPre = ResourceUtil.getString(R.string.private_dialog_content_pre);
            int descColor = ResourceUtil.getColor(R.color.yx_text_desc);
            spannable.append(rightPre);
            spannable.setSpan(new ForegroundColorSpan(descColor), 0, rightPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //用户协议
            int userRightStart = spannable.length();
            String userRights = ResourceUtil.getString(R.string.user_rights_with_bracket);
            spannable.append(userRights);
            // Drops the default link underline. The ForegroundColorSpan set next over the same
            // range colours it with themeTextLink, and the captured context opens the page.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    openLink(context, "https://m.store.example/help/new#/37/70", userRights);
                }
            }, userRightStart, userRightStart + userRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ColorResources.themeTextLink), userRightStart, userRightStart + userRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //中间的文字
            int midStart = spannable.length();
            String midRightPost = ResourceUtil.getString(R.string.private_dialog_and);
            spannable.append(midRightPost);
            spannable.setSpan(new ForegroundColorSpan(descColor), midStart, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //隐私政策
            int privateRightsStart = spannable.length();
            String privateRights = ResourceUtil.getString(R.string.private_rights_with_bracket);
            spannable.append(privateRights);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    openLink(context, "https://m.store.example/help/new#/37/73", privateRights);
                }
            }, privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ColorResources.themeTextLink), privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //后文
            String rightPost = ResourceUtil.getString(R.string.private_dialog_content_post);
            int postStart = spannable.length();
            spannable.append(rightPost);
            spannable.setSpan(new ForegroundColorSpan(descColor), postStart, postStart + rightPost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Each text item's link address and params go to openLink, where params becomes the
            // page title.
            spannable = ComplexTextHelper.buildTextWithClick(textVOList, new ComplexTextHelper.OnTextClickListener() {
                @Override
                public void onTextClick(String linkAddress, String params) {
                    openLink(context, linkAddress, params);
                }
            });
        }
        MultiAlertBuilder builder = DialogUtil.createCenteredTitleBuilder(context);
        // Cancel is labelled private_dialog_object and confirm private_dialog_agree. What each
        // button does comes from the wrappers that the show methods pass in.
        builder.setTitle(ResourceUtil.getString(R.string.private_dialog_title)).
                setMessage(spannable).
                setTitleBold(true).
                setCanceledOnTouchOutside(false).
                setCancelable(false).
                enableLinkMovement().
                setScrollable(true).
                setSpacing(ScreenUtils2.getScreenWidth() / 2).
                setCancelListener(cancelListener).
                setConfirmListener(confirmListener).
                setCancelColor(ResourceUtil.getColor(R.color.yx_text_desc)).
                setCancelTextRes(R.string.private_dialog_object).
                setConfirmTextRes(R.string.private_dialog_agree);
        return builder.createDialog();
    }

    /**
     * The title argument is link text or params. startWebPage passes the title before the url to
     * PrivacyWebActivity.start.
     */
    public static void openLink(Context context, String linkAddress, String title) {
        startWebPage(context, linkAddress, title);
    }

    public static void startWebPage(Context context,
                                    String url,
                                    final String title) {
        PrivacyWebActivity.start(context, title, url);
    }


    /**
     * Uses the same segment-and-span layout as the local privacy text, but with only the privacy
     * link, a literal prefix, suffix and title, no scrolling and no spacing call.
     */
    public static AlertDialog createRejectDialog(Context context,
                                                 DialogUtils.DialogClickListener confirmListener,
                                                 DialogUtils.DialogClickListener cancelListener) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        int descColor = ResourceUtil.getColor(R.color.yx_text_desc);
        String rightPre = "同意";
        spannable.append(rightPre);
        spannable.setSpan(new ForegroundColorSpan(descColor), 0, rightPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        int privateRightsStart = spannable.length();
        String privateRights = ResourceUtil.getString(R.string.private_rights_with_bracket);
        spannable.append(privateRights);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openLink(context, "https://m.store.example/help/new#/37/73", privateRights);
            }
        }, privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ColorResources.themeTextLink), privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //后文
        String rightPost = "后，可正常使用登录、购买、客服、售后等服务";
        int postStart = spannable.length();
        spannable.append(rightPost);
        spannable.setSpan(new ForegroundColorSpan(descColor), postStart, postStart + rightPost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MultiAlertBuilder builder = DialogUtil.createCenteredTitleBuilder(context);
        builder.setTitle("同意隐私策略").
                setMessage(spannable).
                setTitleBold(true).
                setCanceledOnTouchOutside(false).
                setCancelable(false).
                enableLinkMovement().
                setScrollable(false).
                setCancelListener(cancelListener).
                setConfirmListener(confirmListener).
                setCancelColor(ResourceUtil.getColor(R.color.yx_text_desc)).
                setCancelTextRes(R.string.private_dialog_object).
                setConfirmTextRes(R.string.private_dialog_agree);
        return builder.createDialog();
    }

    /**
     * Does nothing while this instance already holds a dialog. Consent is recorded by the confirm
     * wrapper below, and the caller's listeners only add behaviour on top of it.
     */
    public void showPrivacyDialog(Context context,
                                  DialogUtils.DialogClickListener confirmListener,
                                  DialogUtils.DialogClickListener cancelListener) {
        if (dialog != null) {
            return;
        }
        dialog = createPrivacyDialog(context, policy != null ? policy.textVO : null,
                new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                        // Checked before the flag is set, so SinglePVLiveData fires only on the
                        // change from not consented to consented. setValue must be called on the
                        // main thread.
                        if (!GlobalInfo.isHomePrivacyFlag()) {
                            SinglePVLiveData.getInstance().setValue(true);
                        }
                        GlobalInfo.setHomePrivacyFlag(true);
                        // For example, policy.version 7 stores 7, while a null policy or a version
                        // of 0 or below stores 5.
                        GlobalInfo.setPrivacyVersion(policy != null && policy.version > 0 ? policy.version : 5);
                        if (confirmListener != null) {
                            // Handed to HandlerUtil.postToMainThread rather than called inline as
                            // the cancel path does. Here dialog is the callback argument, while
                            // dismissDialog works on the field.
                            HandlerUtil.postToMainThread(() -> confirmListener.onDialogClick(dialog, which, position));
                        }
                        dismissDialog();
                        return true;
                    }
                }
                , new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                        // Cancel only forwards to the caller and closes; the consent flag and
                        // version are left untouched.
                        if (cancelListener != null) {
                            cancelListener.onDialogClick(dialog, which, position);
                        }
                        dismissDialog();
                        return true;
                    }
                });
        // Exceptions while showing are swallowed, and the dialog field is cleared.
        try {
            if (context instanceof SplashActivity) {
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            DialogUtil.showAutoDismissDialog(dialog, 4000);
        } catch (Exception e) {
            dialog = null;
        }

    }

    /**
     * Mirrors showPrivacyDialog, but always stores privacy version 5 and calls the caller's
     * confirm listener inline, before dismissDialog.
     */
    public void showRejectDialog(Context context,
                                 DialogUtils.DialogClickListener confirmListener,
                                 DialogUtils.DialogClickListener cancelListener) {
        if (dialog != null) {
            return;
        }
        dialog = createRejectDialog(context, new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                        if (!GlobalInfo.isHomePrivacyFlag()) {
                            SinglePVLiveData.getInstance().setValue(true);
                        }
                        GlobalInfo.setHomePrivacyFlag(true);
                        GlobalInfo.setPrivacyVersion(5);
                        if (confirmListener != null) {
                            confirmListener.onDialogClick(dialog, which, position);
                        }
                        dismissDialog();
                        return true;
                    }
                }
                , new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                        if (cancelListener != null) {
                            cancelListener.onDialogClick(dialog, which, position);
                        }
                        dismissDialog();
                        return true;
                    }
                });
        try {
            if (context instanceof SplashActivity) {
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            DialogUtil.showAutoDismissDialog(dialog, 4000);
        } catch (Exception e) {
            dialog = null;
        }

    }

    /**
     * Static and not stored in dialog, so it ignores the one-dialog guard and dismissDialog cannot
     * close it. It uses a plain MultiAlertBuilder instead of the centred-title one and labels
     * cancel with reject_again. Listeners are passed through unwrapped, so no consent is recorded
     * here, and exceptions from showing reach the caller.
     */
    public static void showSecondConfirmDialog(Context context, DialogUtils.DialogClickListener confirmListener,
                                               DialogUtils.DialogClickListener cancelListener) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String rightPre = "我们将充分尊重并保护你的隐私，关于个人信息使用的详细信息可查看";
        int descColor = ResourceUtil.getColor(R.color.yx_text_desc);
        spannable.append(rightPre);
        spannable.setSpan(new ForegroundColorSpan(descColor), 0, rightPre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        int privateRightsStart = spannable.length();
        String privateRights = ResourceUtil.getString(R.string.private_rights_with_bracket);
        spannable.append(privateRights);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openLink(context, "https://m.store.example/help/new#/37/73", privateRights);
            }
        }, privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ColorResources.themeTextLink), privateRightsStart, privateRightsStart + privateRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //后文
        String rightPost = "。若不同意隐私政策，我们将无法正常提供购买、客服、售后等服务";
        int postStart = spannable.length();
        spannable.append(rightPost);
        spannable.setSpan(new ForegroundColorSpan(descColor), postStart, postStart + rightPost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MultiAlertBuilder builder = new MultiAlertBuilder(context);
        builder.setTitle(ResourceUtil.getString(R.string.confirm_privacy_title)).
                setCancelable(false).
                setCanceledOnTouchOutside(false).
                setMessage(spannable).
                enableLinkMovement().
                setCancelText(ResourceUtil.getString(R.string.reject_again)).
                setCancelListener(cancelListener).
                setConfirmListener(confirmListener).
                setConfirmText(ResourceUtil.getString(R.string.private_dialog_agree)).
                setHideConfirm(false);
        DialogUtil.showAutoDismissDialog(builder.createDialog(), 1000);
    }


}
