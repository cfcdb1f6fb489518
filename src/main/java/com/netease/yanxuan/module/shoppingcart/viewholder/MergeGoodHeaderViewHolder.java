/*
 * Shows a merged-goods header row whose one text view displays the header VO's activityDes.
 * inflate keeps no reference to the view, so refresh looks the text view up again on every bind.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartItemMergeHeaderVO;

@ViewHolderLayout(resId = R.layout.item_order_merge_good_header)
public class MergeGoodHeaderViewHolder extends TRecycleViewHolder<CartItemMergeHeaderVO> {

    public MergeGoodHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<CartItemMergeHeaderVO> model) {
        // Requires a non-null data model; with a null one, reading activityDes below throws
        // NullPointerException.
        CartItemMergeHeaderVO headerVO = model.getDataModel();
        TextView tvGuideTips = (TextView) itemView.findViewById(R.id.tv_guide_tips);
        tvGuideTips.setText(headerVO.activityDes);
    }
}
