/*
 * Binds one RefundSkuAlertMsgVO into a refund-prompt SKU row: an optional prefix label, the name,
 * count, semicolon-joined spec values and price. inflate caches the five text views. refresh
 * rewrites all of them when both the model and its data are present, and otherwise leaves them
 * unchanged.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.select.RefundSkuAlertMsgVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import goods.GoodsSkuUtil;

@ViewHolderParams(params = RefundSkuViewHolder.Params.class)
public class RefundSkuViewHolder extends TRecycleViewHolder<RefundSkuAlertMsgVO> {

    private TextView mTvGift;
    private TextView mTvName;
    private TextView mTvSpec;
    private TextView mTvAmount;
    private TextView mTvSubTotal;

    public RefundSkuViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvGift = view.findViewById(R.id.tv_gift_refund_prompt);
        mTvName = view.findViewById(R.id.tv_name_refund_prompt);
        mTvSpec = view.findViewById(R.id.tv_spec_refund_prompt);
        mTvAmount = view.findViewById(R.id.tv_amount_refund_prompt);
        mTvSubTotal = view.findViewById(R.id.tv_total_refund_prompt);
    }

    @Override
    public void refresh(ItemModel<RefundSkuAlertMsgVO> model) {
        // A null model or null data skips the whole bind.
        if (model != null && model.getDataModel() != null) {
            final RefundSkuAlertMsgVO data = model.getDataModel();
            // An empty prefix hides the gift label. A non-empty prefix makes it visible again
            // before setting the text, because a recycled row may have hidden it.
            if (TextUtils.isEmpty(data.prefix)) {
                mTvGift.setVisibility(View.GONE);
            } else {
                mTvGift.setVisibility(View.VISIBLE);
                mTvGift.setText(data.prefix);
            }
            mTvAmount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, data.count));
            // An empty spec list clears the text to "" so a recycled row does not keep the
            // previous item's spec; otherwise the values are joined with semicolons.
            mTvSpec.setText(CollectionUtils.isEmpty(data.specValueList) ? "" : GoodsSkuUtil.joinWithSemicolon(data.specValueList));
            mTvName.setText(data.name);
            // retailPrice is shown through the real-payment format string.
            mTvSubTotal.setText(ResourceUtil.getFormattedString(R.string.mofa_real_payment_formatter, data.retailPrice));
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_prompt_sku;
        }
    }
}
