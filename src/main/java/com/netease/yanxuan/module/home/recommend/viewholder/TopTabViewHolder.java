/*
 * Shows a row of list tabs in a sticky header and turns a tab click into an event that carries the
 * clicked tab's value object. refresh stores the model and pushes its tab list and selected tab
 * into the tab layout. onTypeClickListener later searches that stored list by id, so it relies on
 * refresh having run first.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.AutoFitSlidingTabLayout;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.httptask.home.PopularListTabVO;
import com.netease.talnolor.httptask.home.TopTabModel;

import app.util3.CollectionUtils;

import common.adapter.ItemModel;

@ViewHolderParams(params = TopTabViewHolder.Params.class)
public class TopTabViewHolder extends StickyBaseViewHolder<TopTabModel> implements AutoFitSlidingTabLayout.TabTypeClickListener {

    private AutoFitSlidingTabLayout mTopTab;
    private TopTabModel mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_top_tab;
        }
    }

    public TopTabViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTopTab = view.findViewById(R.id.top_tab);
        mTopTab.setTabTypeClickListener(this);
    }

    @Override
    public void onTypeClickListener(int type, long id) {
        PopularListTabVO currentVO = null;
        // Linear scan by id: the first match wins, and currentVO stays null if no tab has this id.
        for (PopularListTabVO vo : mModel.listTabVOs) {
            if (vo.id == id) {
                currentVO = vo;
                break;
            }
        }
        if (listener != null) {
            listener.onEventNotify("onClick", mTopTab, getAdapterPosition(), type, id, currentVO);
        }
    }

    @Override
    public void refresh(ItemModel<TopTabModel> model) {
        mModel = model.getDataModel();

        // With an empty tab list the layout keeps its previous titles and selection, although
        // mModel has already been replaced.
        if (CollectionUtils.isEmpty(mModel.listTabVOs)) {
            return;
        }

        mTopTab.setTitles(mModel.listTabVOs);
        mTopTab.selectTab(model.getDataModel().selectedTab);

    }

    @Override
    public void stickyRefresh(ItemModel model) {
        // Runs for the pinned copy of the header and only changes its background to the gray layer
        // with a divider.
        mTopTab.setBackgroundResource(R.drawable.layer_list_top_tab_gray_with_divider);
    }


}
