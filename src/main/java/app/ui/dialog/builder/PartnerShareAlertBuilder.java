/*
 * Builds the share dialog for a group-buy lottery moment: buildDialog inflates the layout, applies
 * the base options, starts prefetching the moment's image and wires the lottery and close buttons.
 * The builder is itself the prefetch callback. When prefetching finishes, it loads the image into
 * the view on the main thread and passes the result on to an optional shareListener; errors are
 * passed on without switching threads. setPartnerMoment must be called before buildDialog, because
 * loadShareImage reads the moment's url during the build and onFinished reads it again later.
 * Several inherited setters are overridden only to keep the chained return type, and the
 * cancel-text alias does nothing.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.PartnerMomentVO;

import app.dialog.DialogHelper;
import app.share.qrcode.ImagePrefetcher;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团抽奖分享-分享弹框创建类
 */
public class PartnerShareAlertBuilder extends BaseAlertBuilder implements ImagePrefetcher.Callback2 {

    /**
     * Optional outside receiver of prefetch results; it hears of success only after the image load
     * call has been made on the main thread.
     */
    private ImagePrefetcher.Callback2 shareListener;

    /**
     * Kept as a field because onFinished runs after buildDialog has returned and must load into
     * this same view.
     */
    private SimpleDraweeView shareImageView;

    private PartnerMomentVO partnerMoment;

    public PartnerShareAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);
        // Image loading starts after the dialog is created but before the buttons are bound; the
        // result arrives later through onFinished or onError on this builder.
        loadShareImage(dialogView, partnerMoment);
        bindLotteryButton(dialogView, dialog);
        bindCloseButton(dialogView, dialog);
        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_partner_share_lottery, null);
    }

    public final void loadShareImage(View dialogView, PartnerMomentVO partnerMoment) {
        shareImageView = (SimpleDraweeView) dialogView.findViewById(R.id.partner_share_img);
        ImagePrefetcher imagePrefetchHelper = new ImagePrefetcher();
        List<String> urlList = new ArrayList<>();
        // Only one url is prefetched, so a null partnerMoment fails here during the build rather
        // than later in the callback.
        urlList.add(partnerMoment.url);
        // Passes this builder as the callback, so the prefetch result comes back to onFinished or
        // onError below; 1000 is handed to the prefetcher unchanged.
        imagePrefetchHelper.prefetch(urlList, 1000, this);
    }

    public final void bindLotteryButton(View dialogView, final AlertDialog dialog) {
        final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.partner_share_lottery);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap dismisses unless the confirm listener returns false, which lets the
                // listener keep the dialog open; with no listener the tap always dismisses.
                boolean shouldDismiss = true;
                if (confirmListener != null) {
                    shouldDismiss = confirmListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });
    }

    public final void bindCloseButton(View dialogView, final AlertDialog dialog) {
        View btnClose = dialogView.findViewById(R.id.partner_share_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismiss rule as the lottery button, but decided by cancelListener.
                boolean shouldDismiss = true;
                if (cancelListener != null) {
                    shouldDismiss = cancelListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void setPartnerMoment(PartnerMomentVO partnerMoment) {
        this.partnerMoment = partnerMoment;
    }

    public void setShareListener(ImagePrefetcher.Callback2 shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 成功回调监听
     */
    @Override
    public void onFinished(boolean b) {
        // The view update and the listener call are posted to the main thread, so the listener is
        // told only after the load call has been made.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Requests the image at the dialog's width and height dimensions, with a 4dp
                // radius on each of the four corners.
                ImageLoader.loadWithPlaceholdersRaw(shareImageView, partnerMoment.url,
                        ResourceUtil.getDimensionPixelSize(R.dimen.comment_partner_share_dialog_width),
                        ResourceUtil.getDimensionPixelSize(R.dimen.comment_partner_share_dialog_height),
                        ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp), null, null, null);

                if (shareListener != null) {
                    shareListener.onFinished(b);
                }
            }
        });
    }

    /**
     * 失败回调监听
     *
     * @param uri       本地图片的Path
     * @param exception 异常信息
     */
    @Override
    public void onError(Uri uri, String exception) {
        // Unlike onFinished, the error is passed on directly, on whatever thread the prefetcher
        // calls from.
        if (shareListener != null) {
            shareListener.onError(uri, exception);
        }
    }


    //-------------------------------- 父类BaseAlertBuilder中的以下方法在此废弃 ------------------
    @Deprecated
    @Override
    public PartnerShareAlertBuilder setOnDialogClickListener(DialogHelper.DialogClickListener confirmListener) {
        // Each override here calls the superclass and casts its result, so chained calls keep this
        // builder's type.
        return (PartnerShareAlertBuilder) super.setOnDialogClickListener(confirmListener);
    }

    @Deprecated
    @Override
    public PartnerShareAlertBuilder setCancelTextStringAlias(String cancelText) {
        return (PartnerShareAlertBuilder) super.setCancelTextStringAlias(cancelText);
    }

    @Deprecated
    @Override
    public PartnerShareAlertBuilder setCancelTextResAlias(@StringRes int cancelText) {
        return (PartnerShareAlertBuilder) super.setCancelTextResAlias(cancelText);
    }

    @Deprecated
    @Override
    public PartnerShareAlertBuilder setSingleButton(boolean singleButton) {
        // Returns this directly instead of casting the superclass's result.
        super.setSingleButton(singleButton);
        return this;
    }

    @Deprecated
    @Override
    public BaseAlertBuilder setCancelTextAlias(String cancelText) {
        // Routes to setDeprecatedText, so the text passed in is dropped and no cancel text is
        // stored by this call.
        return setDeprecatedText(cancelText);
    }

    /**
     * 废弃的方法，无效，不会改变buttonText显示
     */
    @Deprecated
    public PartnerShareAlertBuilder setDeprecatedText(String buttonText) {
        return this;
    }


}
