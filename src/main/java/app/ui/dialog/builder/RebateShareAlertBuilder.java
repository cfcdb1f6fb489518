/*
 * Builds the rebate share popup from a RewardDialogVO given at construction. buildDialog inflates
 * the layout, picks a background depending on whether a return amount is present, fills the pay
 * and reward amounts, and wires a share action and a close action. The view fields are only
 * assigned inside buildDialog, so they stay null until it runs.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.paycomplete.RewardDialogVO;

import app.util3.ResourceUtil;
import app.dialog.DialogHelper;

/**
 * Rebate返现礼金分享弹窗
 */
public class RebateShareAlertBuilder extends BaseAlertBuilder<RebateShareAlertBuilder> {

    public ImageView shareBgView;

    public TextView returnContentView;
    public TextView validShareMoneyView;
    public TextView totalGetMoneyView;

    public TextView shareToFriendsView;

    public TextView closeView;

    public RewardDialogVO rewardVO;

    /**
     * Receives the share click; its boolean result decides whether the dialog is dismissed.
     */
    public DialogHelper.DialogClickListener callback;


    public RebateShareAlertBuilder(Context context, RewardDialogVO rewardVO, DialogHelper.DialogClickListener callback) {
        super(context);
        this.rewardVO = rewardVO;
        this.callback = callback;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        shareBgView = contentView.findViewById(R.id.rebate_share_bg);
        returnContentView = contentView.findViewById(R.id.rebate_return_content);

        // An empty or null returnRewardAmount selects the lower background and hides the return
        // line; otherwise the other background is used and the amount is shown as the line's text.
        if (TextUtils.isEmpty(rewardVO.returnRewardAmount)) {
            shareBgView.setBackground(ResourceUtil.getDrawable(R.mipmap.pay_payment_rebate_share_popup_lower));
            returnContentView.setVisibility(View.GONE);
        } else {
            shareBgView.setBackground(ResourceUtil.getDrawable(R.mipmap.pay_payment_rebate_share_popup));
            returnContentView.setVisibility(View.VISIBLE);
            returnContentView.setText(rewardVO.returnRewardAmount);
        }

        validShareMoneyView = contentView.findViewById(R.id.valid_share_money);
        validShareMoneyView.setText(rewardVO.realPayAmount);

        totalGetMoneyView = contentView.findViewById(R.id.rebate_share_total_get_money);
        // When rewardAmount is empty, the total view keeps whatever text the layout gives it
        // rather than formatting an empty amount into the unit string.
        if (!TextUtils.isEmpty(rewardVO.rewardAmount)) {
            totalGetMoneyView.setText(ResourceUtil.getFormattedString(R.string.rebate_get_price_unit, rewardVO.rewardAmount));
        }

        shareToFriendsView = contentView.findViewById(R.id.share_to_friends);
        shareToFriendsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when a callback exists and returns true; the callback
                // gets the button id and position 1. With no callback the tap does nothing.
                if (callback != null && callback.onDialogClick(dialog, shareToFriendsView.getId(), 1)) {
                    dialog.dismiss();
                }
            }
        });

        closeView = contentView.findViewById(R.id.pay_complete_box_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses directly without notifying the callback.
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_rebate_share, null);
    }

}
