/*
 * Builds the pay-complete dialog that shows a title, a subtitle and up to two red envelope cards
 * taken from a FirstOrderRefundPayCompletePopWindowVO. buildDialog stores the looked-up views in
 * public fields and sums the count of every envelope VO to choose which cards to show. It fills
 * each card through bindRedEnvelope, which styles the card and splits its amount with formatPrice.
 * The main button defers to the listener, while the close button always dismisses.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.FirstOrderRefundPayCompletePopWindowVO;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;

import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.dialog.DialogHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 首单返，支付完成dialog
 */
public class FirstOrderRefundAlertBuilder extends BaseAlertBuilder<FirstOrderRefundAlertBuilder> {

    public TextView titleView;
    public TextView subtitleView;
    public View redEnvelopeLeftView;
    public View redEnvelopeRightView;
    public TextView goAroundView;
    public TextView closeView;

    /**
     * Source of the title, subtitle and envelope list. buildDialog dereferences it and its
     * redEnvelopes list.
     */
    public FirstOrderRefundPayCompletePopWindowVO payCompleteVO;

    /**
     * Handles the main button. Its boolean return says whether the dialog should then be
     * dismissed.
     */
    public DialogHelper.DialogClickListener listener;

    public FirstOrderRefundAlertBuilder(Context context, FirstOrderRefundPayCompletePopWindowVO payCompleteVO, DialogHelper.DialogClickListener listener) {
        super(context);
        this.payCompleteVO = payCompleteVO;
        this.listener = listener;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_first_order_refund_3th_dialog, null);
    }

    /**
     * Fills one card from vo. activateStatus 0 or 1 picks the background, header element and text
     * colours; any other value keeps the layout's own styling. With showTotalPrice, the card shows
     * vo.totalPrice, hides the condition while keeping its space, and shows vo.count in the
     * formatted string. Otherwise it shows vo.redPacketPrice and the condition, and shows the
     * invalid date only when one is set. Every call in buildDialog passes 1.
     */
    public final void bindRedEnvelope(View redEnvelopeView, EconomicalCardRedEnvelopeVO vo, boolean showTotalPrice, final int activateStatus) {
        RedEnvelopeHeader headerView = (RedEnvelopeHeader) redEnvelopeView.findViewById(R.id.re_headerView);
        TextView quotaView = (TextView) redEnvelopeView.findViewById(R.id.re_quota);
        TextView postfixView = (TextView) redEnvelopeView.findViewById(R.id.re_postfix);
        TextView conditionView = (TextView) redEnvelopeView.findViewById(R.id.re_condition);
        TextView invalidDateView = (TextView) redEnvelopeView.findViewById(R.id.re_invalid_date);
        if (activateStatus == 0) {
            headerView.setNeededElement(4);
            redEnvelopeView.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_save_money_card_red_envelope_gradient_bg));
            conditionView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
            invalidDateView.setTextColor(ResourceUtil.getColor3(R.color.color_FF913A));
        } else if (activateStatus == 1) {
            headerView.setNeededElement(6);
            redEnvelopeView.setBackground(ResourceUtil.getDrawable2(R.drawable.re_gradient_activte_bg));
            conditionView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
            invalidDateView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_red));
        }

        // Formats to at most two decimals, rounded half up, with no trailing zeros: 3.456 becomes
        // "3.46", 12.5 stays "12.5" and 10.0 becomes "10".
        DecimalFormat df = new DecimalFormat("#######.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (showTotalPrice) {
            String[] price = formatPrice(df.format(vo.totalPrice), activateStatus);
            quotaView.setText(price[0]);
            postfixView.setText(price[1]);
            conditionView.setVisibility(View.INVISIBLE);
            invalidDateView.setText(ResourceUtil.getFormattedString(R.string.oca_save_money_red_envelopes, vo.count));
        } else {
            String[] price = formatPrice(df.format(vo.redPacketPrice), activateStatus);
            quotaView.setText(price[0]);
            postfixView.setText(price[1]);
            conditionView.setText(vo.condition);
            if (!TextUtils.isEmpty(vo.invalidDate)) {
                invalidDateView.setText(vo.invalidDate);
                invalidDateView.setVisibility(View.VISIBLE);
            } else {
                invalidDateView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View dialogView = createView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        titleView = (TextView) dialogView.findViewById(com.sdk.R.id.title);
        subtitleView = (TextView) dialogView.findViewById(R.id.subtitle);
        redEnvelopeLeftView = dialogView.findViewById(R.id.red_envelope_left);
        redEnvelopeRightView = dialogView.findViewById(R.id.red_envelope_right);
        goAroundView = (TextView) dialogView.findViewById(R.id.go_around);
        closeView = (TextView) dialogView.findViewById(R.id.first_order_refund_box_close);

        titleView.setText(payCompleteVO.title);
        subtitleView.setText(payCompleteVO.subTitle);

        final List<EconomicalCardRedEnvelopeVO> redEnvelopeVOs = payCompleteVO.redEnvelopes;

        // Counts envelopes across all VOs rather than the list size, so one VO with count 2 gives
        // 2 and takes the two-card branch. When the total is not positive, neither card's
        // visibility is changed here.
        int count = 0;
        for (EconomicalCardRedEnvelopeVO vo : redEnvelopeVOs) {
            count += vo.count;
        }
        if (count > 0) {
            if (count == 1) {
                redEnvelopeLeftView.setVisibility(View.VISIBLE);
                redEnvelopeRightView.setVisibility(View.GONE);
                final EconomicalCardRedEnvelopeVO singleVO = redEnvelopeVOs.get(0);
                // 显示金额
                bindRedEnvelope(redEnvelopeLeftView, singleVO, false, 1);
            } else if (count == 2) {
                redEnvelopeLeftView.setVisibility(View.VISIBLE);
                redEnvelopeRightView.setVisibility(View.VISIBLE);
                // A single VO holding both envelopes is drawn on both cards. Otherwise the first
                // two VOs fill the cards and any later VOs are not drawn.
                if (redEnvelopeVOs.size() == 1) {
                    bindRedEnvelope(redEnvelopeLeftView, redEnvelopeVOs.get(0), false, 1);
                    bindRedEnvelope(redEnvelopeRightView, redEnvelopeVOs.get(0), false, 1);
                } else {
                    bindRedEnvelope(redEnvelopeLeftView, redEnvelopeVOs.get(0), false, 1);
                    bindRedEnvelope(redEnvelopeRightView, redEnvelopeVOs.get(1), false, 1);
                }
            } else {
                // Three or more envelopes collapse into one card. The counts and total prices of
                // all VOs are summed into a fresh VO, which is shown in total-price mode. For
                // example, counts 2 and 1 with total prices 20 and 5 give one card with count 3
                // and total 25.
                EconomicalCardRedEnvelopeVO totalVO = new EconomicalCardRedEnvelopeVO();
                for (EconomicalCardRedEnvelopeVO vo : redEnvelopeVOs) {
                    totalVO.count += vo.count;
                    totalVO.totalPrice += vo.totalPrice;
                }
                redEnvelopeLeftView.setVisibility(View.VISIBLE);
                redEnvelopeRightView.setVisibility(View.GONE);
                bindRedEnvelope(redEnvelopeLeftView, totalVO, true, 1);
            }
        }

        // 点击逛一逛，主按钮点击事件。
        goAroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the main button does nothing, not even dismiss. Otherwise it
                // passes goAroundView's id and -1 to the listener.
                if (listener != null) {
                    boolean dismiss = listener.onDialogClick(dialog, goAroundView.getId(), -1);
                    if (dismiss) {
                        dialog.dismiss();
                    }
                }
            }
        });

        // 关闭按钮点击事件。
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Splits a formatted amount into the large number and its suffix. The fraction moves into the
     * suffix only when activateStatus is 1 and the string has a dot: "12.5" gives "12" and ".5元".
     * "10", or any amount with status 0, gives the whole string and "元". If splitting throws, the
     * error is logged and the whole-string form is returned.
     */
    public final String[] formatPrice(String originPrice, int activateStatus) {
        if (originPrice.contains(".") && activateStatus == 1) {
            try {
                String[] spis = originPrice.split("\\.");
                return new String[] { spis[0], "." + spis[1] + "元" };
            } catch (Exception e) {
                LogUtils2.logWithCaller("支付完成，首单全额返，红包小数点处理异常 "+ e.toString());
            }
        }
        return new String[] { originPrice, "元" };
    }
}
