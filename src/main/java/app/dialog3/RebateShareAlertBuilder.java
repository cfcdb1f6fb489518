/*
 * Builds a rebate share dialog from a RewardDialogVO. createDialog inflates the layout and applies
 * the base window and cancel settings. It picks a background and shows or hides the return amount
 * depending on whether returnRewardAmount is empty, then shows the paid amount and, when present,
 * a formatted reward amount. The share button reports to the supplied listener with click code 1
 * and dismisses only when it returns true. The close button always dismisses.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.httptask.orderpay.paycomplete.RewardDialogVO;
import com.qiyukf.unicorn.R;

import app.dialog2.DialogUtils;
import app.util.ResourceUtil;

public class RebateShareAlertBuilder extends BaseAlertBuilder<RebateShareAlertBuilder> {
    /**
     * Unlike the rebate package dialog, share clicks reach this listener with click code 1.
     */
    private DialogUtils.DialogClickListener listener;
    private ImageView shareBg;
    private TextView returnContent;
    private TextView totalGetMoney;
    private TextView validShareMoney;
    private TextView shareButton;
    private TextView closeButton;
    /**
     * Must be non-null when createDialog runs, since its fields are read without a null check.
     */
    private RewardDialogVO reward;

    public RebateShareAlertBuilder(Context context, RewardDialogVO reward, DialogUtils.DialogClickListener listener) {
        super(context);
        this.reward = reward;
        this.listener = listener;
    }

    protected View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_rebate_share, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);
        //分享背景
        shareBg = contentView.findViewById(com.netease.talnolor.R.id.rebate_share_bg);
        //回馈金
        returnContent = contentView.findViewById(com.netease.talnolor.R.id.rebate_return_content);
        // TextUtils.isEmpty treats both null and "" as empty. Then the lower background is used
        // and the return amount line is hidden, so no blank row is left.
        if (TextUtils.isEmpty(reward.returnRewardAmount)) {
            shareBg.setBackground(ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.pay_payment_rebate_share_popup_lower));
            returnContent.setVisibility(View.GONE);
        } else {
            shareBg.setBackground(ResourceUtil.getDrawable2(com.netease.talnolor.R.mipmap.pay_payment_rebate_share_popup));
            returnContent.setVisibility(View.VISIBLE);
            returnContent.setText(reward.returnRewardAmount);
        }
        //有效消费金额
        validShareMoney = contentView.findViewById(com.netease.talnolor.R.id.valid_share_money);
        // The paid amount is set as given, even when null or empty.
        validShareMoney.setText(reward.realPayAmount);
        //可得返利是
        totalGetMoney = contentView.findViewById(com.netease.talnolor.R.id.rebate_share_total_get_money);
        // When rewardAmount is empty, the view keeps whatever text its layout defines; otherwise
        // the amount is put into the rebate_get_price_unit format string.
        if (!TextUtils.isEmpty(reward.rewardAmount)) {
            totalGetMoney.setText(ResourceUtil.getFormattedString(com.netease.talnolor.R.string.rebate_get_price_unit, reward.rewardAmount));
        }
        //分享
        shareButton = contentView.findViewById(com.netease.talnolor.R.id.share_to_friends);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the share button's id, not the clicked view, to the listener; they are
                // the same view here.
                if (listener != null && listener.onDialogClick(dialog, shareButton.getId(), 1)) {
                    dialog.dismiss();
                }
            }
        });
        //关闭
        closeButton = contentView.findViewById(com.netease.talnolor.R.id.pay_complete_box_close);
        // Dismisses without calling the listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
