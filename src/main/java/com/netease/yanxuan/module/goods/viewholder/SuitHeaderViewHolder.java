/*
 * Shows a suit header row with the suit's total price and the amount it saves. The savings line
 * uses one of two phrasings, chosen by whether the model came from a query. Views are looked up
 * once in inflate and filled on each refresh.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SuitHeaderModel;

/**
 * The nested Params class tells the adapter which layout resource to inflate for this holder.
 */
@ViewHolderParams(params = SuitHeaderViewHolder.Params.class)
public class SuitHeaderViewHolder extends TRecycleViewHolder<SuitHeaderModel> {

    private TextView mTvSuitPrice;

    private TextView mTvSuitSavePrice;

    @Override
    public void inflate() {
        mTvSuitPrice = view.findViewById(R.id.cb_price_tv);
        mTvSuitSavePrice = view.findViewById(R.id.cb_save_price_tv);
    }

    @Override
    public void refresh(ItemModel<SuitHeaderModel> item) {
        SuitHeaderModel model = item.getDataModel();
        // A null model skips every setText, so on a reused holder both views keep the text of the
        // item bound before.
        if (model != null) {
            mTvSuitPrice.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_price_string_text, model.getSuitPrice()));
            // Both branches format the same getSavePrice value; only the wrapping string resource
            // differs.
            if (model.isFromQuery()) {
                mTvSuitSavePrice.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_save_string_price, model.getSavePrice()));
            } else {
                mTvSuitSavePrice.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_save_as_more_string_price, model.getSavePrice()));
            }
        }
    }

    public SuitHeaderViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_commodity_bundle_header;
        }
    }

}
