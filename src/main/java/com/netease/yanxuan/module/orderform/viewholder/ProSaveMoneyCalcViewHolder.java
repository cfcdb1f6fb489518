/*
 * Shows an exclusive-discount total: a gray description followed by a red price in one TextView.
 * refresh stores the bound model, and the help icon's click opens a detail dialog built from that
 * model's alert title and save list.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.dialog.DialogFactory;
import app.util.ResourceUtil;

/**
 * 专享立减
 */
@ViewHolderParams(params = ProSaveMoneyCalcViewHolder.Params.class)
public class ProSaveMoneyCalcViewHolder extends TRecycleViewHolder<SpmcMoneySaveVO> implements View.OnClickListener {

    private TextView mCalc;
    private View mHelpIcon;
    /**
     * Kept from the last non-null refresh; onClick reads it to build the dialog.
     */
    private SpmcMoneySaveVO saveVO;

    public ProSaveMoneyCalcViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_pro_save_money_calc;
        }
    }

    @Override
    public void inflate() {
        mCalc = (TextView) view.findViewById(R.id.calc);
        mHelpIcon = view.findViewById(R.id.activity_price_help_ll);

        mHelpIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the stored title and list straight to DialogFactory; the holder keeps no dialog
        // reference.
        DialogFactory.buildSpmcMoneySaveDetailDialog(context, saveVO.alertTitle, saveVO.spmcMoneySaveList);
    }

    @Override
    public void refresh(ItemModel<SpmcMoneySaveVO> item) {
        // The local variable shadows the field; the field is written only when the model is
        // non-null.
        SpmcMoneySaveVO saveVO = item.getDataModel();
        if (saveVO != null) {
            this.saveVO = saveVO;
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String desc = saveVO.totalSaveDesc;
            String label = saveVO.totalSavePrice;

            // Span ranges come from desc.length() before and after the price is appended. For
            // example, a 4-character desc and a 3-character price give gray over 0–4 and red over
            // 4–7.
            builder.append(desc);
            builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.gray_33)), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(label);
            // Ends at builder.length(), so the red span covers exactly the appended price.
            builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_red)), desc.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCalc.setText(builder);
        }
    }
}
