/*
 * Shows one promotion row in the buy-now dialog's list. inflate looks up the content and type text
 * views inside the row layout named by Params. refresh copies the item's promName and promFlag
 * into those views and tags the promotion container with the same item.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;

/**
 * @describe:立即购买窗活动
 */
@ViewHolderParams(params = BuyNowPromotionViewHolder.Params.class)
public class BuyNowPromotionViewHolder extends TRecycleViewHolder<EnterablePromotionVO> {
    /**
     * Promotion bound by the latest refresh; each refresh replaces it.
     */
    private EnterablePromotionVO model;
    private TextView mPromotionContent;
    private TextView mPromFlag;
    private RecyclerView mRecyclerView;

    public BuyNowPromotionViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        mRecyclerView = recyclerView;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_buy_now_promotion;
        }
    }

    @Override
    public void inflate() {
        mPromotionContent = (TextView) itemView.findViewById(R.id.tv_content);
        mPromFlag = (TextView) itemView.findViewById(R.id.tv_type);
    }

    @Override
    public void refresh(ItemModel<EnterablePromotionVO> model) {
        this.model = model.getDataModel();
        mPromotionContent.setText(this.model.promName);
        mPromFlag.setText(this.model.promFlag);
        // The tag holds the bound promotion, so any code that has this container view can read the
        // row's current item from it.
        itemView.findViewById(R.id.lv_promotion_container).setTag(this.model);
    }
}
