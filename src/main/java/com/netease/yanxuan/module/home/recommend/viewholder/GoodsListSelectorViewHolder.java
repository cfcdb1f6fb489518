/*
 * Shows the goods filter bar as a row that supports sticky mode. refresh passes the model's
 * selector data to the SelectorView, redraws it, and applies the model's background color resource
 * when one is set. stickyRefresh instead paints a fixed bar color, whatever the model says.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

@ViewHolderParams(params = GoodsListSelectorViewHolder.Params.class)
public class GoodsListSelectorViewHolder extends StickyBaseViewHolder<SelectorViewModel> {
    private SelectorView mSelectorView;

    public GoodsListSelectorViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        mSelectorView = view.findViewById(R.id.recommend_goods_selector_container);
    }

    @Override
    public void refresh(ItemModel<SelectorViewModel> data) {
        // A null data model leaves the selector showing the data from its previous binding.
        if (data.getDataModel() == null) {
            return;
        }
        SelectorViewModel selModel = data.getDataModel();
        mSelectorView.setData(selModel.selectorModel);
        mSelectorView.refresh();
        // Zero means no color was given, so the current background stays as it is; it may have
        // been set by an earlier binding or by stickyRefresh.
        if (selModel.color != 0) {
            mSelectorView.setBackgroundResource(selModel.color);
        }
    }

    @Override
    public void stickyRefresh(ItemModel<SelectorViewModel> model) {
        // Ignores the model entirely, including its color, and always uses the same bar color
        // resource.
        mSelectorView.setBackgroundResource(R.color.yx_title_bottom_bar);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_goods_selector;
        }
    }
}
