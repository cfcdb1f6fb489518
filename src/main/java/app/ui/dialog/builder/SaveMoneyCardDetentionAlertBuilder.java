/*
 * Builds the dialog shown when an order is submitted, offering the member card. buildDialog
 * inflates the layout, applies the base options, builds a coloured savings sentence from two
 * amounts and binds the open and pay-directly buttons. All text and both listeners come from the
 * constructor, so nothing else has to be set before building. Each button dismisses the dialog
 * only when its listener exists and returns true. The two buttons are told apart by position 1 for
 * opening and 2 for paying directly.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;
import app.util3.ResourceUtil;

/**
 * 新会员业务：提交订单时，中检弹框
 */
public class SaveMoneyCardDetentionAlertBuilder extends BaseAlertBuilder<SaveMoneyCardDetentionAlertBuilder> {

    /**
     * Both amounts go through the same price format string and are shown in red inside the savings
     * sentence.
     */
    private double saveMoneyPrice;
    private double benefitMoney;

    private String openNsmcText;
    private String payDirectText;
    private DialogHelper.DialogClickListener openListener;
    private DialogHelper.DialogClickListener payListener;

    private TextView onlyNewDescView;
    private TextView saleDescView;
    private TextView openNsmcView;
    private TextView payDirectView;

    /**
     * openNsmc and payDirect become the listeners for the open and pay-directly buttons, paired
     * with openNsmcText and payDirectText as their labels.
     */
    public SaveMoneyCardDetentionAlertBuilder(Context context, String openNsmcText, String payDirectText, double saveMoneyPrice, double benefitMoney, DialogHelper.DialogClickListener openNsmc, DialogHelper.DialogClickListener payDirect) {
        super(context);
        this.openNsmcText = openNsmcText;
        this.payDirectText = payDirectText;
        this.saveMoneyPrice = saveMoneyPrice;
        this.benefitMoney = benefitMoney;
        this.openListener = openNsmc;
        this.payListener = payDirect;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_new_save_money_card_detention_dialog, null);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        onlyNewDescView = (TextView) dialogView.findViewById(R.id.tv_only_new_desc);
        saleDescView = (TextView) dialogView.findViewById(R.id.tv_sale_desc);
        // The sentence has four pieces in order: the prefix in the common text colour,
        // saveMoneyPrice in red, the benefit label in the common colour, then benefitMoney in red.
        // For example, amounts 12.5 and 30 become the second and fourth pieces, each passed
        // through oda_save_money_price_format.
        SpannableStringBuilder saleDesc = new SpannableStringBuilder();
        SpannableString span1 = new SpannableString(ResourceUtil.getString(R.string.oca_super_mem_submit_tip_dialog_vip_save_money_prefix));
        // Each span covers its whole piece; SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from
        // spreading to text inserted at either edge.
        span1.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleDesc.append(span1);
        SpannableString span2 = new SpannableString(ResourceUtil.getFormattedString(R.string.oda_save_money_price_format, saveMoneyPrice));
        span2.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_red)), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleDesc.append(span2);
        SpannableString span3 = new SpannableString(ResourceUtil.getString(R.string.oda_save_money_benefit_money));
        span3.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_text_common)), 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleDesc.append(span3);
        SpannableString span4 = new SpannableString(ResourceUtil.getFormattedString(R.string.oda_save_money_price_format, benefitMoney));
        span4.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.yx_red)), 0, span4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleDesc.append(span4);
        // The pieces are joined in append order, so reordering the appends reorders the sentence.
        saleDescView.setText(saleDesc);

        openNsmcView = (TextView) dialogView.findViewById(R.id.open_nsmc);
        openNsmcView.setText(openNsmcText);
        openNsmcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 marks the open action; a null listener or a false return leaves the
                // dialog showing.
                if (openListener != null && openListener.onDialogClick(dialog, openNsmcView.getId(), 1)) {
                    dialog.dismiss();
                }
            }
        });

        payDirectView = (TextView) dialogView.findViewById(R.id.pay_direct);
        payDirectView.setText(payDirectText);
        payDirectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 2 marks paying directly, with the same rule: the dialog closes only
                // when the listener returns true.
                if (payListener != null && payListener.onDialogClick(dialog, payDirectView.getId(), 2)) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }
}
