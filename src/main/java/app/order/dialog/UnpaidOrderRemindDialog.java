/*
 * Builds an alert dialog from a custom layout filled from one refund pop-window record. Callers
 * chain setRefundInfo and the button setters, then call buildDialog. buildDialog inflates and
 * binds the layout, shows one of two panels chosen by refundInfo.type, and wires that panel's
 * buttons to the stored listeners. When there is nothing to show, the dialog still comes back
 * non-null but gets a show listener that dismisses it at once. This happens with no record, with
 * an unknown type, or with a red-packet record whose list is empty.
 */
package app.order.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogUnpaidOrderRemindBinding;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundPopWindowVO;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundSkuVO;

import app.dialog.DialogHelper;
import app.refund.text.RefundTextUtils;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.util3.CollectionUtils;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import util.collection.CollectionUtils2;

import java.text.DecimalFormat;

/**
 * Builds an unpaid-order dialog from refundInfo. Type 0 shows the SKU refund window, and type 1
 * shows the red-packet window. The apply* options are ignored.
 */
public class UnpaidOrderRemindDialog extends BaseAlertBuilder {

    static {
        ScreenUtil.getScreenWidth();
        ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
        ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);
    }

    /**
     * This is the 120dp dimension in pixels, read once at class load. It is used as both the
     * requested width and the requested height of the SKU picture.
     */
    public static final int skuImageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_120dp);

    /**
     * buildDialog reads this once to choose and fill a panel, so it must be set before that call.
     */
    public FirstOrderRefundPopWindowVO refundInfo;
    /**
     * The click lambdas read these listeners when a click happens, so changing them after
     * buildDialog still affects later clicks.
     */
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    /**
     * Both flags default to false. A button whose setter was never called therefore neither runs a
     * listener nor closes the dialog.
     */
    public boolean leftDismiss;
    public boolean rightDismiss;
    /**
     * Both bind methods dereference this, so it is usable only after buildDialog assigns it.
     */
    public DialogUnpaidOrderRemindBinding binding;

    public UnpaidOrderRemindDialog(Context context) {
        super(context);
    }

    public View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_unpaid_order_remind, null);
    }

    @Override
    public AlertDialog buildDialog() {
        // The content comes entirely from the custom view. The builder is given no title, message
        // or buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        // The binding is stored in the field inside this expression, before either bind method
        // runs.
        builder.setView((binding = DialogUnpaidOrderRemindBinding.bind(inflateView(context))).getRoot());
        AlertDialog alertDialog = builder.create();
        applyDialogOptions(alertDialog);
        // A null record gives a dialog that closes itself the moment it is shown.
        if (refundInfo == null) {
            alertDialog.setOnShowListener(DialogInterface::dismiss);
            return alertDialog;
        }

        // Only the chosen panel is made visible. The other is set to GONE so the two never appear
        // together.
        if (refundInfo.type == 0) {
            binding.firstOrder3thWindow.setVisibility(View.VISIBLE);
            binding.order3thGiftWindow.setVisibility(View.GONE);
            bindRefundView(alertDialog);
        } else if (refundInfo.type == 1) {
            // 红包
            binding.firstOrder3thWindow.setVisibility(View.GONE);
            binding.order3thGiftWindow.setVisibility(View.VISIBLE);
            bindRedPacketView(alertDialog);
        } else {
            // Any type other than 0 or 1 binds neither panel and closes on show.
            alertDialog.setOnShowListener(DialogInterface::dismiss);
        }

        return alertDialog;
    }

    public final void bindRedPacketView(AlertDialog alertDialog) {
        // Each button runs the caller's listener first, then dismisses only if the matching flag
        // was set. A null listener still lets the flag close the dialog.
        binding.dialogOk3thOrder.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
            if (rightDismiss) {
                alertDialog.dismiss();
            }
        });
        binding.dialogCancel3thOrder.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
            if (leftDismiss) {
                alertDialog.dismiss();
            }
        });
        // The title is set even when the list below turns out to be empty.
        binding.dialogTitle3thOrder.setText(RefundTextUtils.buildSpannable(refundInfo.title, null));
        if (!CollectionUtils.isEmpty(refundInfo.redpacketList)) {
            // Only the first red packet is shown. Any later ones are ignored.
            EconomicalCardRedEnvelopeVO redpacket = refundInfo.redpacketList.get(0);
            binding.envelopeTitle.setText(redpacket.condition);
            binding.envelopeCondition.setText(redpacket.useRange);
            // The pattern has no grouping separator, drops trailing zeros and keeps up to eleven
            // decimal places. So 10.50 prints as "10.5" and 20.0 prints as "20".
            DecimalFormat df = new DecimalFormat("###################.###########");
            binding.envelopePrice.setText(df.format(redpacket.redPacketPrice));
        } else {
            // With no red packet to show, the dialog is set to dismiss itself when shown.
            alertDialog.setOnShowListener(DialogInterface::dismiss);
        }
    }

    public final void bindRefundView(AlertDialog alertDialog) {
        // These follow the same listener-then-dismiss order as the red-packet buttons, but on the
        // refund panel's own views.
        binding.dialogOk.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
            if (rightDismiss) {
                alertDialog.dismiss();
            }
        });
        binding.dialogCancel.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
            if (leftDismiss) {
                alertDialog.dismiss();
            }
        });

        if (refundInfo != null) {
            binding.topTitle.setText(RefundTextUtils.buildSpannable(refundInfo.topTitle, null));
            binding.dialogTitle.setText(RefundTextUtils.buildSpannable(refundInfo.title, null));
            FirstOrderRefundSkuVO skuInfo = refundInfo.skuInfo;
            // Without SKU info only the two titles are filled, and the product views keep their
            // layout defaults.
            if (skuInfo != null) {
                SimpleDraweeView goodsPic = binding.goodsPic;
                // The picture is requested as a skuImageSize square with a zero corner radius.
                ImageLoader.loadWithCornerRadiusResized(goodsPic, skuInfo.picUrl,
                        skuImageSize, skuImageSize, 0f);
                // Spec values are joined with single spaces, so [Red, XL] becomes "Red XL". An
                // empty or missing list leaves the description as laid out.
                if (!CollectionUtils2.isCollectionEmpty(refundInfo.skuInfo.specValueList)) {
                    String skuDesc = CollectionUtils2.join(refundInfo.skuInfo.specValueList, " ");
                    binding.goodsDesc.setText(skuDesc);
                }
                // A null or empty name or price is shown as an empty string.
                binding.goodsTitle.setText(TextUtils.isEmpty(refundInfo.skuInfo.name) ? "" : refundInfo.skuInfo.name);
                binding.goodsPrice.setText(TextUtils.isEmpty(refundInfo.skuInfo.price) ? "" : refundInfo.skuInfo.price);
                // The label is hidden when the tag is empty, but its text is still set.
                binding.goodsLabel.setVisibility(TextUtils.isEmpty(refundInfo.skuInfo.tag) ? View.GONE : View.VISIBLE);
                binding.goodsLabel.setText(refundInfo.skuInfo.tag);
            }
        }
    }

    public UnpaidOrderRemindDialog setRefundInfo(FirstOrderRefundPopWindowVO refundInfo) {
        this.refundInfo = refundInfo;
        return this;
    }

    /**
     * Each button setter stores a listener and whether a click should also dismiss the dialog,
     * then returns this for chaining.
     */
    public UnpaidOrderRemindDialog setLeftButton(View.OnClickListener leftClickListener, boolean leftDismiss) {
        this.leftDismiss = leftDismiss;
        this.leftClickListener = leftClickListener;
        return this;
    }

    public UnpaidOrderRemindDialog setRightButton(View.OnClickListener rightClickListener, boolean rightDismiss) {
        this.rightDismiss = rightDismiss;
        this.rightClickListener = rightClickListener;
        return this;
    }

    /**
     * The apply* methods ignore their arguments and return this. All content comes from the
     * dialog's own layout.
     */
    @Deprecated
    public UnpaidOrderRemindDialog applyPositiveButton(DialogHelper.DialogClickListener l) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyTitleRes(int subject) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyTitle(String text) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyNegativeButton(DialogHelper.DialogClickListener l) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyMessageRes(int msg) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyMessage(String text) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyCancelable(boolean isCancelable) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyNeutralButton(DialogHelper.DialogClickListener l) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applyIconRes(int titleIconId) {
        return this;
    }

    @Deprecated
    public UnpaidOrderRemindDialog applySubtitle(String title) {
        return this;
    }
}
