/*
 * Item shown when a search has no results. On bind it sizes its height from the model: full parent
 * height in full-screen mode, otherwise a fixed dimension.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;

import app.util.ResourceUtil;

public class SearchEmptyViewHolder extends BinderViewHolder<SearchEmptyModel> {

    @ViewHolderInject
    public SearchEmptyViewHolder(@Inflate(R.layout.item_search_empty_layout) View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SearchEmptyModel model) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so full-screen mode fills the parent.
        // Otherwise the height is the srf_no_result_height dimension in pixels.
        layoutParams.height = model.isFullScreen() ? -1 : ResourceUtil.getDimensionPixelSize2(R.dimen.srf_no_result_height);
    }
}
