/*
 * Builds a share dialog showing one image from a PartnerMomentVO, a lottery text button and a
 * close icon. createDialog inflates the layout, then loadShareImage hands the moment's single url
 * to an ImageBatchLoader with this builder as the callback. onFinished switches to the main thread
 * to load the rounded image into shareImage and then forwards the result to the optional external
 * callback. onItemError forwards without switching threads. setMoment must be called before
 * createDialog. The cancel-related overrides are deprecated, and setCancelText stores nothing.
 */
package app.dialog3;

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

import app.dialog2.DialogUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import share2.ImageBatchLoader;
import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 有图片的分享对话框
 *
 */
public class PartnerShareAlertBuilder extends BaseAlertBuilder<PartnerShareAlertBuilder> implements ImageBatchLoader.LoadCallback  {
    /**
     * This must be set before createDialog, because both loadShareImage and onFinished read its
     * url.
     */
    public PartnerMomentVO moment;
    /**
     * This optional external listener receives the loader's results after the builder has handled
     * them itself.
     */
    public ImageBatchLoader.LoadCallback callback;
    /**
     * This is assigned in loadShareImage and read in onFinished, so the image load depends on
     * createDialog having run first.
     */
    public SimpleDraweeView shareImage;

    public PartnerShareAlertBuilder(Context context) {
        super(context);
    }

    /**
     * Unlike most setters here, this returns void and cannot be chained.
     */
    public void setMoment(PartnerMomentVO moment) {
        this.moment = moment;
    }

    @Deprecated
    @Override
    public PartnerShareAlertBuilder setCancelText(String cancelText) {
        // The argument is ignored and nothing is stored.
        return this;
    }

    public void setCallback(ImageBatchLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Deprecated
    @Override
    public PartnerShareAlertBuilder setHideConfirm(boolean param) {
        return super.setHideConfirm(param);
    }

    /**
     * 设置右边取消事件监听器
     */
    @Deprecated
    @Override
    public PartnerShareAlertBuilder withCancelListener(DialogUtils.DialogClickListener listener) {
        return super.withCancelListener(listener);
    }

    /**
     * 设置右边取消按钮文案
     */
    @Deprecated
    @Override
    public PartnerShareAlertBuilder withCancelTextRes(@StringRes int cancelTextRes) {
        return super.withCancelTextRes(cancelTextRes);
    }

    /**
     * 设置右边取消按钮文案
     */
    @Deprecated
    @Override
    public PartnerShareAlertBuilder withCancelText(String cancelText) {
        return super.withCancelText(cancelText);
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_partner_share_lottery, null);
    }

    @Override
    public AlertDialog createDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, com.qiyukf.unicorn.R.style.alert_dialog);
        final View view = createView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);

        // loadShareImage runs before the buttons are wired, and the view reference it stores is
        // what onFinished later uses.
        loadShareImage(view, moment);
        setupLotteryButton(view, dialog);
        setupCloseButton(view, dialog);
        return dialog;
    }

    public final void loadShareImage(View view, final PartnerMomentVO moment) {
        shareImage = view.findViewById(R.id.partner_share_img);
        ImageBatchLoader imageLoader = new ImageBatchLoader();
        List<String> linkList = new ArrayList<>();
        linkList.add(moment.url);
        // Passing this registers the builder as the loader's callback, which is how onFinished and
        // onItemError get called.
        imageLoader.loadImages(linkList, 1000, this);
    }

    @Override
    public void onFinished(final boolean isSuccess) {
        // The view update is posted to the main thread. The image is loaded into the view whether
        // isSuccess is true or false.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The image is sized from two dimension resources and rounded with the same radius
                // on all four corners.
                ImageLoadHelper.loadRoundedWithDrawables(shareImage,
                        moment.url,
                        ResourceUtil.getDimensionPixelSize(R.dimen.comment_partner_share_dialog_width),
                        ResourceUtil.getDimensionPixelSize(R.dimen.comment_partner_share_dialog_height),
                        ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.radius_4dp),
                        ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.radius_4dp),
                        null, null, null);

                // The external callback runs on the main thread, after the image load into the
                // view has started.
                if (callback != null) {
                    callback.onFinished(isSuccess);
                }
            }
        });
    }

    @Override
    public void onItemError(Uri uri, String reason) {
        // Item errors are forwarded on the calling thread, with no switch to the main thread.
        if (callback != null) {
            callback.onItemError(uri, reason);
        }
    }

    public final void setupLotteryButton(View view, final AlertDialog dialog) {
        final TextView tvLottery = view.findViewById(R.id.partner_share_lottery);
        // The lottery button shows the inherited confirmText.
        tvLottery.setText(confirmText);
        tvLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setConfirmListener stores its listener in cancelListener. With none the dialog
                // always closes; otherwise it closes only when the listener returns true. The
                // close icon follows the same rule with confirmListener.
                boolean autoDismiss = cancelListener == null || cancelListener.onDialogClick(dialog, v.getId(), clickCode);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
    }

    public final void setupCloseButton(View view, final AlertDialog dialog) {
        final View ivClose = view.findViewById(R.id.partner_share_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean autoDismiss = confirmListener == null || confirmListener.onDialogClick(dialog, v.getId(), clickCode);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
    }

}
