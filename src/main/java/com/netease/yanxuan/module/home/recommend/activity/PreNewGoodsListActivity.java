/*
 * Shows upcoming new goods as a vertical list under a navigation bar with its separator shown.
 * onCreate sets the layout and then hands the recycler view to the presenter, which loads data and
 * serves load-more. The blank and error view overrides each add a one-pixel line across their top.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.home.newItem.SmoothScrollLayoutManager;
import com.netease.yanxuan.module.home.recommend.presenter.PreNewGoodsPresenter;

import app.track.TrackEvents;
import app.util.ResourceUtil;

@HTRouter(url = "talnolor://newgoodspre")
public class PreNewGoodsListActivity extends BaseActionBarActivity<PreNewGoodsPresenter> {

    private SmoothScrollLayoutManager mLayoutManager;
    private HTRefreshRecyclerView mRecyclerView;

    @Override
    public void initBlankView(@DrawableRes int resId, @StringRes int stringId) {
        super.initBlankView(resId, stringId);
        // The super call may leave the view null, so the line is added only when it exists. -1 is
        // MATCH_PARENT, giving a full-width line one border width high at the top-left of the
        // frame.
        if (yxBlankView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            yxBlankView.addView(line, new FrameLayout.LayoutParams(-1, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px)));
        }
    }

    @Override
    public void initErrorView(@DrawableRes int errorResId, String msg) {
        super.initErrorView(errorResId, msg);
        if (yxErrorView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            yxErrorView.addView(line, new FrameLayout.LayoutParams(-1, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px)));
        }
    }

    private void initContentView() {
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        // Unlike the transparent new-goods bar, this bar keeps its separator visible.
        getNavigationBarView().getSepLine().setVisibility(View.VISIBLE);
        mLayoutManager = new SmoothScrollLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Fixed size means adapter changes do not trigger a re-measure of the list's own size.
        mRecyclerView.setHasFixedSize(true);
        // The presenter gets the list before it becomes the load-more listener. The load-more
        // footer is hidden.
        presenter.init(mRecyclerView);
        mRecyclerView.setOnLoadMoreListener(presenter);
        mRecyclerView.setLoadMoreViewShow(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.fragment_new_item_home_page);
        initContentView();
        setTitle(R.string.recommend_pre_new_title);
        // Prepares the empty-state view with its icon and tip after the list is set up.
        initBlankView(R.mipmap.all_empty_order_ic, R.string.recommend_new_pre_null_tip);
    }

    @Override
    public void initPresenter() {
        presenter = new PreNewGoodsPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewNewItemPre();
    }

    public void setHasMore(boolean hasMore) {
        // Ends the current load and passes on whether more pages remain.
        mRecyclerView.setRefreshCompleted(hasMore);
    }
}
