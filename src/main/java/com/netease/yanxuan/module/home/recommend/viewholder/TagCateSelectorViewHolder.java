/*
 * Sticky header row that hosts a SelectorView. refresh feeds the selector its model, redraws it
 * and applies an optional background resource. stickyRefresh switches the background to light gray
 * when the row is drawn as the sticky header.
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

/**
 * 频道页的分类频道ViewHolder
 */
@ViewHolderParams(params = TagCateSelectorViewHolder.Params.class)
public class TagCateSelectorViewHolder extends StickyBaseViewHolder<SelectorViewModel> {

    private SelectorView mSelectorView;

    @Override
    public void refresh(ItemModel<SelectorViewModel> model) {
        // Expects a non-null model; only a null data model is skipped.
        if (model.getDataModel() == null) {
            return;
        }
        SelectorViewModel vm = model.getDataModel();
        // Data is set before refresh so the selector redraws from the new model.
        mSelectorView.setData(vm.selectorModel);
        mSelectorView.refresh();
        // color holds a resource id, and 0 keeps the current background. A recycled row therefore
        // keeps an earlier color or the sticky gray until a non-zero id arrives.
        if (vm.color != 0) {
            mSelectorView.setBackgroundResource(vm.color);
        }
    }

    public TagCateSelectorViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSelectorView = view.findViewById(R.id.tag_selector);
    }

    @Override
    public void stickyRefresh(ItemModel<SelectorViewModel> model) {
        // The model is ignored; the sticky state always gets gray_f9.
        mSelectorView.setBackgroundResource(R.color.gray_f9);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_tag_selector;
        }
    }
}
