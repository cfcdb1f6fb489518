/*
 * Binds one RenderListVO row of a RecyclerView to a SizeCubeListView: inflate looks up the list
 * view in the layout that Params names, and refresh passes the row's list and localWidth to it.
 */
package com.netease.yanxuan.module.goods.view.assistant.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.caldenex.RenderListVO;
import com.netease.yanxuan.module.goods.view.assistant.SizeCubeListView;

@ViewHolderParams(params = SizeCubeListViewHolder.Params.class)
public class SizeCubeListViewHolder extends TRecycleViewHolder<RenderListVO> {

    private SizeCubeListView mSizeCubeListView;

    public SizeCubeListViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSizeCubeListView = (SizeCubeListView) view.findViewById(R.id.cv_list);
    }

    @Override
    public void refresh(ItemModel<RenderListVO> itemModel) {
        RenderListVO renderListVO = itemModel.getDataModel();
        // Passes both the item list and the width stored on the model; refresh depends on inflate
        // having run first, since mSizeCubeListView is only set there.
        mSizeCubeListView.setItems(renderListVO.mList, renderListVO.localWidth);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_size_cube_list;
        }
    }
}
