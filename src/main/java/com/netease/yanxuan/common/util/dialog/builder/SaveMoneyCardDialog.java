/*
 * Builds a retention alert dialog from one inflated layout that holds three containers, and shows
 * just one of them, chosen by type. The constructor only stores values, and createDialog reads
 * them to fill in texts, red envelopes and the two buttons. Button clicks go through the left and
 * right listeners, which decide whether the dialog closes. Saving and gift lines are built from
 * spans that color the amounts red and the words around them in the common text color.
 */
package com.netease.yanxuan.common.util.dialog.builder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import app.common.text.ComplexTextHelper;
import app.dialog2.DialogUtils;
import app.dialog3.BaseAlertBuilder;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import java.util.List;

/**
 * 省钱卡挽留弹窗：按type展示省钱卡、福利卡或月卡的内容
 */
public class SaveMoneyCardDialog extends BaseAlertBuilder<SaveMoneyCardDialog> {

    /**
     * Picks the layout in createDialog: 3 and 101 show the welfare card, 2 shows the month card,
     * and any other value shows the save-money card.
     */
    public int type;
    public String picUrl;
    /**
     * Read only in the welfare branch, where the gift line is shown only when this is above zero.
     */
    public double giftAmount;

    final public String leftText;
    final public String rightText;
    /**
     * Both amounts are rendered by setSaveMoneyText, which every branch except type 2 calls.
     */
    final public double saveMoney;
    final public double benefitMoney;
    /**
     * Rendered only for type 2, as the month card description.
     */
    public List<ComplexTextVO> descTexts;
    /**
     * Rendered only for types 3 and 101, each through its own renderer.
     */
    public List<EconomicalCardRedEnvelopeVO> redEnvelopes;
    final public DialogUtils.DialogClickListener leftClickListener;
    final public DialogUtils.DialogClickListener rightClickListener;

    public SaveMoneyCardDialog(Context context, int type,
                               String picUrl,
                               double giftAmount,
                               String leftText, String rightText, double saveMoney, double benefitMoney,
                               List<ComplexTextVO> descTexts,
                               List<EconomicalCardRedEnvelopeVO> redEnvelopes,
                               DialogUtils.DialogClickListener leftClickListener,
                               DialogUtils.DialogClickListener rightClickListener) {
        super(context);
        this.type = type;
        this.picUrl = picUrl;
        this.giftAmount = giftAmount;
        this.leftText = leftText;
        this.rightText = rightText;
        this.saveMoney = saveMoney;
        this.benefitMoney = benefitMoney;
        this.descTexts = descTexts;
        this.redEnvelopes = redEnvelopes;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    /**
     * The listener receives the button's view id plus 1 for the left button or 2 for the right.
     * The dialog closes only when the listener returns true, and with no listener it stays open.
     */
    private void onLeftButtonClick(AlertDialog dialog, TextView v, View anchorView) {
        if (leftClickListener != null && leftClickListener.onDialogClick(dialog, v.getId(), 1)) {
            dialog.dismiss();
        }
    }

    private void onRightButtonClick(AlertDialog dialog, TextView v, View anchorView) {
        if (rightClickListener != null && rightClickListener.onDialogClick(dialog, v.getId(), 2)) {
            dialog.dismiss();
        }
    }

    /**
     * Both click handlers capture the same dialog, so every branch of createDialog gets identical
     * click handling, only on different views.
     */
    public final void bindButtons(final AlertDialog dialog, TextView leftButton, TextView rightButton) {
        leftButton.setText(leftText);
        leftButton.setOnClickListener(view -> {
            onLeftButtonClick(dialog, leftButton, view);
        });
        rightButton.setText(rightText);
        rightButton.setOnClickListener(view -> {
            onRightButtonClick(dialog, rightButton, view);
        });
    }

    public final void setGiftAmountText(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Three spans are appended in order: a prefix in the common text color, the amount in red,
        // then a postfix in the common color again.
        SpannableString start = new SpannableString(ResourceUtil.getString(R.string.oca_save_money_card_gift_card_amount_prefix));
        start.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0,
                start.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(start);
        // giftAmount is passed as the argument of a format resource, so the digits shown depend on
        // that string.
        SpannableString middle = new SpannableString(ResourceUtil.getFormattedString(R.string.oda_save_money_price_format_with_2fractions, giftAmount));
        middle.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_red)), 0,
                middle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(middle);
        SpannableString end = new SpannableString(ResourceUtil.getString(R.string.oca_save_money_card_gift_card_amount_postfix));
        end.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0,
                end.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(end);
        textView.setText(builder);
    }

    public final void setSaveMoneyText(TextView textView) {
        // Four parts are joined: a prefix, the saving amount, a middle text and the benefit
        // amount. Only the two amounts, each formatted by NumberUtil with 0 as its second argument
        // and followed by 元, are red.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString start = new SpannableString(ResourceUtil.getString(R.string.oca_super_mem_submit_tip_dialog_vip_save_money_prefix));
        start.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0, start.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(start);
        String saveMoneyText = NumberUtil.formatDouble(saveMoney, 0);
        SpannableString saveMoneySpanable = new SpannableString(saveMoneyText + "元");
        saveMoneySpanable.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_red)), 0, saveMoneySpanable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(saveMoneySpanable);
        SpannableString middle = new SpannableString(ResourceUtil.getString(R.string.oda_save_money_benefit_money));
        middle.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0, middle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(middle);
        String benefitMoneyText = NumberUtil.formatDouble(benefitMoney, 0);
        SpannableString benefitMoneySpanable = new SpannableString(benefitMoneyText + "元");
        benefitMoneySpanable.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_red)), 0, benefitMoneySpanable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(benefitMoneySpanable);
        textView.setText(builder);
    }

    public View createContentView(Context context) {
        // Inflated with no parent, so the builder receives a detached view and the root's layout
        // parameters from the XML are not applied.
        return LayoutInflater.from(context).inflate(R.layout.dialog_new_save_money_card_detention_dialog, null);
    }

    @Override
    public AlertDialog createDialog() {
        // cancelable and canceledOnTouchOutside come from the base builder and are applied before
        // any type-specific content is filled in.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = createContentView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Each branch shows one of the three containers, hides the other two, and binds the
        // buttons found inside the visible one.
        if (this.type == 3 || this.type == 101) {
            view.findViewById(R.id.container_new_save_money_card).setVisibility(View.GONE);
            view.findViewById(R.id.container_welfare_card).setVisibility(View.VISIBLE);
            view.findViewById(R.id.container_month_card).setVisibility(View.GONE);
            SimpleDraweeView sdvHeader = view.findViewById(R.id.welfare_card_bg);
            SaveMoneyDialogType101Render.Companion.bindIconHeader(picUrl, sdvHeader);
            setSaveMoneyText(view.findViewById(R.id.tv_sale_desc_welfare));
            // Types 101 and 3 share the welfare layout but render their red envelopes differently.
            if (this.type == 101) {
                SaveMoneyDialogType101Render.Companion.renderType101RedEnvelopes(view, this.redEnvelopes);
            }else{
                SaveMoneyDialogType101Render.Companion.renderType3RedEnvelopes(view, this.redEnvelopes);
            }

            TextView tv_sale_gift_amount = view.findViewById(R.id.tv_sale_gift_amount);
            // A zero or negative amount hides the gift line entirely rather than showing an empty
            // amount.
            if (giftAmount > 0d) {
                setGiftAmountText(tv_sale_gift_amount);
                tv_sale_gift_amount.setVisibility(View.VISIBLE);
            } else {
                tv_sale_gift_amount.setVisibility(View.GONE);
            }
            final TextView tvOpenNsmc = view.findViewById(R.id.open_nsmc_new);
            final TextView tvPayDirect = view.findViewById(R.id.pay_direct_new);
            bindButtons(dialog, tvOpenNsmc, tvPayDirect);
            // Only type 3 restyles the buttons: new top and bottom backgrounds, a cleared bottom
            // container background and a visible divider. Type 101 keeps the layout defaults.
            if (this.type == 3) {
                tvOpenNsmc.setBackground(ResourceUtil.getDrawable(R.drawable.shape_welfare_card_top_2));
                tvPayDirect.setBackground(ResourceUtil.getDrawable(R.drawable.shape_welfare_card_bottom_2));
                ViewGroup container = view.findViewById(R.id.bottom_container);
                container.setBackground(null);
                view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        } else if (this.type == 2) {
            view.findViewById(R.id.container_new_save_money_card).setVisibility(View.GONE);
            view.findViewById(R.id.container_welfare_card).setVisibility(View.GONE);
            view.findViewById(R.id.container_month_card).setVisibility(View.VISIBLE);
            TextView tv_month_card_desc = view.findViewById(R.id.month_card_desc);
            // The description text is built from descTexts by ComplexTextHelper; the saving
            // amounts are not shown in this branch.
            tv_month_card_desc.setText(ComplexTextHelper.buildText(descTexts));

            final TextView tvOpenAndOrder = view.findViewById(R.id.month_card_open_and_order);
            final TextView tvPayDirect = view.findViewById(R.id.month_card_pay_direct);
            bindButtons(dialog, tvOpenAndOrder, tvPayDirect);
        } else {
            view.findViewById(R.id.container_new_save_money_card).setVisibility(View.VISIBLE);
            view.findViewById(R.id.container_welfare_card).setVisibility(View.GONE);
            view.findViewById(R.id.container_month_card).setVisibility(View.GONE);
            setSaveMoneyText(view.findViewById(R.id.tv_sale_desc));
            final TextView tvOpenNsmc = view.findViewById(R.id.open_nsmc);
            final TextView tvPayDirect = view.findViewById(R.id.pay_direct);
            bindButtons(dialog, tvOpenNsmc, tvPayDirect);
        }

        return dialog;
    }
}
