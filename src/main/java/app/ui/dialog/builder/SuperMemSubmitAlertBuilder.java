/*
 * Builds a popup comparing the amounts paid with and without opening the membership. It can also
 * show a rebate difference and offers two buttons, each with its own callback. buildDialog formats
 * every amount from the SpmcInitVO with one DecimalFormat, gives the content and header image
 * rounded backgrounds, and assigns all view fields, which stay null until it runs.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;

import app.util3.FloatUtil;
import app.util3.ResourceUtil;
import app.dialog.DialogHelper;
import home.checkin.RoundRectDrawable;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 超级会员福利弹窗
 */
public class SuperMemSubmitAlertBuilder extends BaseAlertBuilder<SuperMemSubmitAlertBuilder> {

    public ConstraintLayout repayContainer;
    public TextView openSpmcPayedMoneyView;
    public TextView noSpmcPayedMoneyView;
    public TextView spmcCardSpendMoneyView;
    public ConstraintLayout rebateContainer;
    public TextView spmcSaveMoneyView;

    public TextView rebateWithSpmcView;
    public TextView rebateWithoutSpmcView;
    public TextView rebateDiffView;

    public TextView openSpmcButton;
    public TextView payDirectButton;

    public SpmcInitVO spmcInitVO;
    /**
     * callback handles the open button and payDirectCallback handles the pay-direct button; each
     * returns whether the dialog should close.
     */
    public DialogHelper.DialogClickListener callback;
    public DialogHelper.DialogClickListener payDirectCallback;


    public SuperMemSubmitAlertBuilder(Context context, SpmcInitVO spmcInitVO, DialogHelper.DialogClickListener callback, DialogHelper.DialogClickListener payDirectCallback) {
        super(context);
        this.spmcInitVO = spmcInitVO;
        this.callback = callback;
        this.payDirectCallback = payDirectCallback;
    }

    public View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_super_vip_submit_tip_dialog, null);
    }

    @Override
    public AlertDialog buildDialog() {
        // The '#' digits are optional, so no zeros are padded, there are no grouping separators,
        // and at most two decimals remain, rounded half up: 20.0 shows as "20", 2.5 as "2.5", and
        // 3.456 as "3.46".
        DecimalFormat format = new DecimalFormat("#######.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View contentView = inflateView(context);
        // All four corners get the same 4dp radius, taken from a dimension defined in another
        // library's R class.
        contentView.setBackground(new RoundRectDrawable(ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp),
                ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp),
                ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp),
                ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp)));
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);
        ImageView bgView = contentView.findViewById(R.id.rebate_share_bg);
        // Only the two top corners of the header image are rounded, matching the rounded content
        // background above it.
        bgView.setBackground(new RoundRectDrawable(ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp),
                ResourceUtil.getDimension(com.qiyukf.unicorn.R.dimen.radius_4dp), 0, 0));
        repayContainer = contentView.findViewById(R.id.repay_container);
        openSpmcPayedMoneyView = contentView.findViewById(R.id.open_spmc_payed_money_new);
        noSpmcPayedMoneyView = contentView.findViewById(R.id.no_spmc_payed_money_new);
        spmcCardSpendMoneyView = contentView.findViewById(R.id.spmc_card_spend_money_new);
        spmcSaveMoneyView = contentView.findViewById(R.id.spmc_save_money_new);
        rebateContainer = contentView.findViewById(R.id.rebate_container);
        rebateWithSpmcView = contentView.findViewById(R.id.rebate_with_spmc_new);
        rebateWithoutSpmcView = contentView.findViewById(R.id.rebate_without_spmc_new);
        rebateDiffView = contentView.findViewById(R.id.rebate_diff_new);

        // The repay block is always made visible, whatever the layout default.
        repayContainer.setVisibility(View.VISIBLE);
        openSpmcPayedMoneyView.setText(format.format(spmcInitVO.actualSpmcPrice) + "");
        noSpmcPayedMoneyView.setText(format.format(spmcInitVO.actualPrice) + "");
        spmcCardSpendMoneyView.setText(format.format(spmcInitVO.actualCardPrice) + "");
        spmcSaveMoneyView.setText(format.format(spmcInitVO.spmcDiscountPrice) + "");
        // The rebate comparison is hidden when FloatUtil reports rewardDiff below zero within its
        // tolerance; a zero or positive difference shows all three rebate amounts.
        if (FloatUtil.lessThanWithTolerance(spmcInitVO.rewardDiff, 0.0)) {
            rebateContainer.setVisibility(View.GONE);
        } else {
            rebateContainer.setVisibility(View.VISIBLE);
            rebateWithSpmcView.setText(format.format(spmcInitVO.spmcReward) + "");
            rebateWithoutSpmcView.setText(format.format(spmcInitVO.reward) + "");
            rebateDiffView.setText(format.format(spmcInitVO.rewardDiff) + "");
        }
        openSpmcButton = contentView.findViewById(R.id.open_spmc);
        openSpmcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the button id with position 1; the dialog closes only if the callback
                // exists and returns true.
                if (callback != null && callback.onDialogClick(dialog, openSpmcButton.getId(), 1)) {
                    dialog.dismiss();
                }
            }
        });

        payDirectButton = contentView.findViewById(R.id.pay_direct);
        payDirectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same rule as the open button but with position 2, so a listener can
                // tell the two apart by position as well as by id.
                if (payDirectCallback != null && payDirectCallback.onDialogClick(dialog, payDirectButton.getId(), 2)) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
