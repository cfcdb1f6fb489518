/*
 * Binds one RefundSkuAlertMsgVO into a refund-prompt row: an optional prefix label, the name,
 * count, joined spec values, price and a description. inflate caches the six text views, and
 * refresh writes all of them on every bind.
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

@ViewHolderParams(params = LuckyPackViewHolder.Params.class)
public class LuckyPackViewHolder extends TRecycleViewHolder<RefundSkuAlertMsgVO> {

    private TextView mTvTag;
    private TextView mTvName;
    private TextView mTvCount;
    private TextView mTvSpec;
    private TextView mTvDetails;
    private TextView mTvPrice;

    public LuckyPackViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvTag = view.findViewById(R.id.tv_gift_refund_prompt);
        mTvName = view.findViewById(R.id.tv_name_refund_prompt);
        mTvCount = view.findViewById(R.id.tv_amount_refund_prompt);
        mTvSpec = view.findViewById(R.id.tv_spec_refund_prompt);
        mTvDetails = view.findViewById(R.id.tv_detail_refund_prompt);
        mTvPrice = view.findViewById(R.id.tv_total_refund_prompt);
    }

    @Override
    public void refresh(ItemModel<RefundSkuAlertMsgVO> model) {
        // refresh expects a non-null model that carries non-null data, because both are
        // dereferenced directly.
        final RefundSkuAlertMsgVO data = model.getDataModel();
        // A null or empty prefix hides the label. Otherwise the label is made visible and given
        // the prefix, which also undoes a hide left over from a recycled row.
        if (TextUtils.isEmpty(data.prefix)) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(data.prefix);
        }
        mTvCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, data.count));
        // An empty spec list writes "" so the previous item's spec does not stay. Otherwise the
        // values are joined with semicolons, so a two-value list becomes one line with a semicolon
        // between the values.
        mTvSpec.setText(CollectionUtils.isEmpty(data.specValueList) ? "" : GoodsSkuUtil.joinWithSemicolon(data.specValueList));
        mTvName.setText(data.name);
        // retailPrice goes through the real-payment format string rather than being shown raw.
        mTvPrice.setText(ResourceUtil.getFormattedString(R.string.mofa_real_payment_formatter, data.retailPrice));
        mTvDetails.setText(data.desc);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_prompt_lucky_pack;
        }
    }
}
