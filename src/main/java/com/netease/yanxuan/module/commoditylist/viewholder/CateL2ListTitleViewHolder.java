/*
 * Shows a category header with two lines of text, the category's name and its front name. inflate
 * caches both text views from the item_category_header layout once, and refresh fills them from
 * the item's data model, which must be a CategoryL2VO.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL2VO;

/**
 * The annotation points the adapter at Params, whose resId supplies the layout this holder wraps.
 */
@ViewHolderParams(params = CateL2ListTitleViewHolder.Params.class)
public class CateL2ListTitleViewHolder extends TRecycleViewHolder {

    private TextView tv_header;
    private TextView tv_header_desc;

    public CateL2ListTitleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        tv_header = view.findViewById(R.id.tv_header);
        tv_header_desc = view.findViewById(R.id.tv_header_desc);
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // The cast throws ClassCastException if the data model is another type; a null model skips
        // both setText calls, so a recycled holder keeps the texts it last showed.
        CategoryL2VO headerModel = (CategoryL2VO) itemModel.getDataModel();
        if (headerModel != null) {
            tv_header.setText(headerModel.name);
            tv_header_desc.setText(headerModel.frontName);
        }
    }

    /**
     * Supplies the layout resource named by the class annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_header;
        }
    }
}
