/*
 * Shows one restriction entry in a dialog list as a title and a description. Params names the row
 * layout, inflate finds the two text views, and refresh writes the item's title and content into
 * them. inflate must run before refresh, since refresh writes to the views that inflate stores.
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
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnContentVO;

/**
 * @describe：商品限制条件
 */
@ViewHolderParams(params = CommodityRestrictViewHolder.Params.class)
public class CommodityRestrictViewHolder extends TRecycleViewHolder<ItemServiceWarnContentVO> {

    private TextView mTvTitle;
    private TextView mTvContent;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_dialog_commodity_restrict;
        }
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    public void refresh(ItemModel<ItemServiceWarnContentVO> model) {
        // Both texts are written on every refresh, so a reused row never keeps the previous item's
        // title or content.
        ItemServiceWarnContentVO itemServiceVO = model.getDataModel();

        mTvTitle.setText(itemServiceVO.title);
        mTvContent.setText(itemServiceVO.content);
    }

    public CommodityRestrictViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
