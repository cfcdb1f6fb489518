/*
 * Binds the category tab strip of the new-goods list, which can also be bound as a sticky copy
 * through stickyRefresh. On each inflate, the holder hands its tab bar to the presenter of
 * NewGoodsListActivity as the sticky view. The bound model stores the horizontal scroll offset and
 * the selected tab, so refresh can restore them. A sticky instance mirrors scrolling and selection
 * into the presenter's sticky view, while a non-sticky instance reports selections to the adapter
 * listener.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;
import com.netease.yanxuan.module.home.newItem.model.LatestTabBarModel;
import com.netease.yanxuan.module.home.newItem.view.LatestTabBar;
import com.netease.yanxuan.module.home.recommend.activity.NewGoodsListActivity;
import com.netease.yanxuan.module.home.recommend.presenter.NewGoodsListPresenter;

/**
 * @Package :com.netease.yanxuan.module.home.newItem.viewholder
 */
@ViewHolderParams(params = LatestTabBarHolder.Params.class)
public class LatestTabBarHolder extends StickyBaseViewHolder<LatestTabBarModel> implements LatestTabBar.TabSelectedListener, LatestTabBar.ScrollListener {

    private LatestTabBar mTabBar;
    private View mTabLayout;
    private View mLine;
    /**
     * Holds scrollX and currentPos, written by the scroll and selection callbacks and read back by
     * refresh and stickyRefresh.
     */
    private LatestTabBarModel mDataModel;

    /**
     * Set only by stickyRefresh; after that, this instance mirrors scroll and selection into the
     * presenter's sticky view.
     */
    private boolean isStickView = false;
    /**
     * True while the posted scroll in stickyRefresh runs, so onScrollX does not mirror that
     * scroll.
     */
    private boolean isScrolling = false;


    public LatestTabBarHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }


    /**
     * Returns null when the holder is not hosted in NewGoodsListActivity, and every caller checks
     * for null.
     */
    private NewGoodsListPresenter getPresenter() {
        if (context instanceof NewGoodsListActivity) {
            return ((NewGoodsListActivity) context).getPresenter();
        }
        return null;
    }

    /**
     * 取消选中监听然后设置选中的tab
     */
    private void setCheckedView(int pos) {
        // The listener is detached around the programmatic check so that restoring the selection
        // cannot reach onSelected.
        mTabBar.setTabSelectedListener(null);
        mTabBar.setCheckedView(pos);
        mTabBar.setTabSelectedListener(this);
    }

    @Override
    public void adjustLayoutParams(View itemView) {
        // Full span is set only inside a staggered grid; any other parent's params are left
        // untouched.
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void inflate() {
        mTabBar = view.findViewById(R.id.latest_tab_bar);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mLine = view.findViewById(R.id.nav_sep_line);
        mTabBar.setScrollListener(this);
        NewGoodsListPresenter presenter = getPresenter();
        if (presenter != null) {
            // Every inflate hands this tab bar to the presenter as its sticky view.
            presenter.setStickView(mTabBar);
        }
    }

    @Override
    public void onScrollX(int scrollX) {
        // The offset is saved before the guard, so it is kept even when it is not mirrored.
        mDataModel.scrollX = scrollX;

        // Only a sticky instance mirrors, and never during its own posted scroll.
        if (!isStickView || isScrolling) {
            return;
        }

        NewGoodsListPresenter presenter = getPresenter();
        if (presenter != null && presenter.getStickView() instanceof LatestTabBar) {
            LatestTabBar latestTabBar = (LatestTabBar) presenter.getStickView();
            latestTabBar.scrollTo(mDataModel.scrollX, 0);
        }
    }

    @Override
    public void onSelected(int pos, long id) {
        NewGoodsListPresenter presenter = getPresenter();
        if (null != mDataModel) {
            // The saved offset is restored before the new selection is recorded.
            mTabBar.scrollTo(mDataModel.scrollX, 0);
            mDataModel.currentPos = pos;
        }
        // Only a non-sticky instance reports the selection to the adapter listener.
        if (!isStickView && null != mDataModel && null != listener) {
            listener.onEventNotify("onClick", null,
                    getAdapterPosition(), 113, pos, id);
        }
        // A sticky instance pushes the selection to the presenter's sticky view.
        if (isStickView && null != presenter) {
            View stickView = presenter.getStickView();
            if (stickView instanceof LatestTabBar) {
                LatestTabBar latestTabBar = (LatestTabBar) stickView;
                latestTabBar.setCheckedView(pos);
            }
        }
    }

    @Override
    public void refresh(ItemModel<LatestTabBarModel> model) {
        mDataModel = model.getDataModel();
        // The model is stored before this check; a null model, a null list or no categories leaves
        // the tab bar as it was.
        if (mDataModel == null
                || mDataModel.newItemListVO == null
                || CollectionUtils.isEmpty(mDataModel.newItemListVO.categoryList)) {
            return;
        }
        NewItemListVO list = mDataModel.newItemListVO;
        // Tabs are rebuilt only when the bar already has children, and the stored currentPos is
        // then restored without firing onSelected.
        if (mTabBar.getChildCount() > 0) {
            mTabBar.setTabs(list.categoryList);
            setCheckedView(mDataModel.currentPos);
        }
    }

    @Override
    public void stickyRefresh(final ItemModel<LatestTabBarModel> itemModel) {
        // Sticky look: a grey background and a visible separator line.
        mTabLayout.setBackgroundColor(ResourceUtil.getColor(R.color.gray_fa));
        mLine.setVisibility(View.VISIBLE);
        isStickView = true;
        // Posted, so the scroll happens later on the UI thread and uses whatever scrollX the model
        // holds at that moment.
        view.post(new Runnable() {
            @Override
            public void run() {
                isScrolling = true;
                mTabBar.smoothScrollTo(itemModel.getDataModel().scrollX, 0);
                isScrolling = false;
            }
        });
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_tab_bar;
        }
    }
}
