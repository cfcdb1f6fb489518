/*
 * Builds the second confirmation before order submission, comparing the price of paying with and
 * without opening the membership, using a SpmcInitVO. It fills four price fields and shows a
 * rebate block only when rewardDiff is non-zero. Two buttons report to separate listeners with
 * codes 1 and 2. The views stay in public fields after createDialog, and no setupButtons call is
 * made, so these two buttons are the only actions wired here.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.qiyukf.unicorn.R;

import app.dialog2.DialogUtils;
import app.home.widget.RoundRectDrawable;
import app.util.NumberUtil;
import app.util.ResourceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @描述: 支付页两次确认提交订单
 */

public class SuperMemSubmitAlertBuilder extends BaseAlertBuilder<SuperMemSubmitAlertBuilder> {

    public ConstraintLayout repayContainer, rebateContainer;
    public TextView openSpmcPaidMoney, noSpmcPaidMoney,
            spmcCardSpendMoney, spmcSaveMoney,
            rebateWithSpmc, rebateWithoutSpmc, rebateDiff,
            openSpmcButton, payDirectButton;
    public SpmcInitVO data;
    public DialogUtils.DialogClickListener openSpmcListener, payDirectListener;

    public SuperMemSubmitAlertBuilder(Context context, SpmcInitVO data, DialogUtils.DialogClickListener openSpmcListener, DialogUtils.DialogClickListener payDirectListener) {
        super(context);
        this.data = data;
        this.openSpmcListener = openSpmcListener;
        this.payDirectListener = payDirectListener;
    }

    @Override
    public AlertDialog createDialog() {
        // Formats to at most two decimals, rounded half up, with trailing zeros dropped and no
        // grouping. For example, 3.0 prints "3", 12.126 prints "12.13" and 1234.5 prints "1234.5".
        DecimalFormat df = new DecimalFormat("#######.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        // 四角圆角背景
        dialogView.setBackground(new RoundRectDrawable(ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp)));
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        initDialog(dialog);

        // 部分圆角背景
        ImageView rebateGradientBg = dialogView.findViewById(com.netease.yanxuan.R.id.rebate_share_bg);
        // Only the first two radii are 4dp; the last two are 0.
        rebateGradientBg.setBackground(new RoundRectDrawable(ResourceUtil.getDimension2(R.dimen.radius_4dp), ResourceUtil.getDimension2(R.dimen.radius_4dp), 0, 0));
        // 绑定view
        repayContainer = dialogView.findViewById(com.netease.yanxuan.R.id.repay_container);
        openSpmcPaidMoney = dialogView.findViewById(com.netease.yanxuan.R.id.open_spmc_payed_money_new);
        noSpmcPaidMoney = dialogView.findViewById(com.netease.yanxuan.R.id.no_spmc_payed_money_new);
        spmcCardSpendMoney = dialogView.findViewById(com.netease.yanxuan.R.id.spmc_card_spend_money_new);
        spmcSaveMoney = dialogView.findViewById(com.netease.yanxuan.R.id.spmc_save_money_new);

        rebateContainer = dialogView.findViewById(com.netease.yanxuan.R.id.rebate_container);
        rebateWithSpmc = dialogView.findViewById(com.netease.yanxuan.R.id.rebate_with_spmc_new);
        rebateWithoutSpmc = dialogView.findViewById(com.netease.yanxuan.R.id.rebate_without_spmc_new);
        rebateDiff = dialogView.findViewById(com.netease.yanxuan.R.id.rebate_diff_new);

        // 初始化数据
        repayContainer.setVisibility(View.VISIBLE);
        openSpmcPaidMoney.setText("" + df.format(data.actualSpmcPrice));
        noSpmcPaidMoney.setText("" + df.format(data.actualPrice));
        spmcCardSpendMoney.setText("" + df.format(data.actualCardPrice));
        spmcSaveMoney.setText("" + df.format(data.spmcDiscountPrice));
        // 返利部分
        if (!NumberUtil.doubleEquals(data.rewardDiff, 0.0)) {
            rebateContainer.setVisibility(View.VISIBLE);
            rebateWithSpmc.setText("" + df.format(data.spmcReward));
            rebateWithoutSpmc.setText("" + df.format(data.reward));
            rebateDiff.setText("" + df.format(data.rewardDiff));
        } else {
            rebateContainer.setVisibility(View.GONE);
        }

        // 设置开通超值购点击监听
        openSpmcButton = dialogView.findViewById(com.netease.yanxuan.R.id.open_spmc);
        openSpmcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when the listener exists and returns true. A null
                // listener or a false return leaves it open. Code 1 marks this button.
                if (openSpmcListener != null && openSpmcListener.onDialogClick(dialog, openSpmcButton.getId(), 1)) {
                    dialog.dismiss();
                }
            }
        });

        // 设置普通下单点击监听
        payDirectButton = dialogView.findViewById(com.netease.yanxuan.R.id.pay_direct);
        payDirectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same rule, with code 2 marking the direct-pay button.
                if (payDirectListener != null && payDirectListener.onDialogClick(dialog, payDirectButton.getId(), 2)) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.yanxuan.R.layout.dialog_super_vip_submit_tip_dialog, null);
    }
}
