/*
 * Shows a scrolling list page whose root view is built once and reused when the fragment's view is
 * recreated. The presenter is registered as the load-more, scroll and click listener, and as the
 * pull-to-refresh listener only when it reports coming from home. It drives the page back through
 * setHasMore, the scroll helpers and the alpha animation. An extra "all goods" button is added in
 * code over the content at the bottom right. Its visibility is set per page view in
 * onPageStatistics, and it is shown and hidden together with the float button.
 */
package com.netease.yanxuan.module.home.newItem;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.view.pulltotranslatelayout.PullToTranslateItemTouchListener;
import com.netease.yanxuan.common.yanxuan.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.home.mainframe.BaseHomeFloatButtonFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.home.newrecommend.FloatButtonHelper;
import com.netease.yanxuan.statistics.PageUrlUtil;

/**
 * @describe 首页-最新界面
 */

public class HomeLatestFragment extends BaseHomeFloatButtonFragment<HomeLatestPresenter> {

    private StickyHeaderView stickyHeaderView;

    private HTRefreshRecyclerView mRecyclerView;
    private View allGoodsButton;
    private SmoothScrollLayoutManager mLayoutManager;
    private ObjectAnimator mLastAnimator;
    private FloatButtonHelper floatButtonHelper;

    /**
     * The presenter must already exist when initContentView runs, because it is registered there
     * as listener on several views.
     */
    @Override
    protected void initPresenter() {
        presenter = new HomeLatestPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so only the first call inflates. Later calls detach it from its
        // old parent, because a View with a parent cannot be added to a new container.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setRealContentView(R.layout.fragment_new_item_home_page);
            initContentView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Applied on both paths, so a reused root view also gets it.
        rootView.setFitsSystemWindows(false);

        return rootView;
    }

    /**
     * 初始化页面内容展示UI的视图
     */
    private void initContentView() {
        // Inflated without a parent, so the layout file's root params are dropped; size and
        // margins come from the params built below.
        allGoodsButton = getActivity().getLayoutInflater().inflate(R.layout.view_latest_all_goods_button, null);
        allGoodsButton.setOnClickListener(presenter);
        stickyHeaderView = (StickyHeaderView) contentView.findViewById(R.id.sticky_header_view);
        mRecyclerView = (HTRefreshRecyclerView) contentView.findViewById(R.id.recyclerView);
        mLayoutManager = new SmoothScrollLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnLoadMoreListener(presenter);
        mRecyclerView.getRecyclerView().addOnItemTouchListener(new PullToTranslateItemTouchListener(getContext()));
        presenter.initRecyclerViewAdapter(mRecyclerView);
        // Pull-to-refresh is wired only when the page is opened from home; otherwise the list only
        // loads more.
        if (presenter.isFromHome()) {
            mRecyclerView.setOnRefreshListener(presenter);
        }
        mRecyclerView.addOnScrollListener(presenter);
        floatButton.setOnClickListener(presenter);

        // The float button sits above the tab bar by the gap left after subtracting the tab
        // height. If the tab is taller, for example 40 minus 50 gives -10, yx_margin is used
        // instead.
        int height = (int) (ResourceUtil.getDimension(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension(R.dimen.item_tab_total_height));
        if (height < 0) {
            height = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
        }
        floatButton.setMarginBottom(height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.latest_float_button_all_goods_width), ResourceUtil.getDimensionPixelSize(R.dimen.latest_float_button_all_goods_height));
        layoutParams.bottomMargin = ResourceUtil.getDimensionPixelSize(R.dimen.latest_total_goods_button_margin_bottom_start);
        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.latest_total_goods_button_margin_right);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Added as the last child of the content, so it draws above the list. It stays hidden
        // until onPageStatistics decides to show it.
        contentView.addView(allGoodsButton, layoutParams);
        allGoodsButton.setVisibility(View.GONE);
        floatButtonHelper = new FloatButtonHelper(allGoodsButton);
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        // On home, the parent HomeFragment decides whether the button shows. Anywhere else it is
        // always shown.
        if (presenter.isFromHome() && getParentFragment() instanceof HomeFragment) {
            allGoodsButton.setVisibility(((HomeFragment) getParentFragment()).shouldHideAllGoodsButton() ? View.GONE : View.VISIBLE);
        } else {
            allGoodsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStatusBar() {
    }

    /**
     * Ends the refresh or load-more state and passes along whether more pages remain.
     */
    public void setHasMore(boolean hasMore) {
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
    }

    /**
     * The presenter's tracked vertical scroll is reset too, so its scroll-based logic starts again
     * from the top.
     */
    public void scrollToTop() {
        mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        presenter.resetVerticalScroll();
    }

    @Override
    public String getPageUrl() {
        // A page_from of 1 gives "homepage_newarrival" with the flag true. Any other value,
        // including a missing key read as 0, gives "newgoodstab" with false.
        int from = getArguments().getInt("page_from");
        String page = "newgoodstab";
        if (from == 1) {
            page = "homepage_newarrival";
        }
        return PageUrlUtil.buildPageUrl(page, from == 1, null);
    }

    public void refreshStickyHeader() {
        stickyHeaderView.refreshCurrentHeaderView();
    }

    public void scrollToPosition(int position) {
        mRecyclerView.getRecyclerView().smoothScrollToPosition(position);
    }

    /**
     * 将全部商品按钮渐变到指定透明度，或渐隐
     */
    public void animateAllGoodsButtonAlpha(boolean show, float initAlpha) {
        if (mLastAnimator != null && mLastAnimator.isRunning()) {
            mLastAnimator.cancel();
        }
        float[] floats = null;
        if (show) {
            floats = new float[]{allGoodsButton.getAlpha(), initAlpha};
        } else {
            floats = new float[]{allGoodsButton.getAlpha(), 0};
        }
        mLastAnimator = ObjectAnimator.ofFloat(allGoodsButton,
                View.ALPHA, floats[0], floats[1]);
        mLastAnimator.start();
    }

    /**
     * Uses the first laid-out child, which may be only partly visible. Returns -1 when the list
     * has no children.
     */
    public int getFirstVisiblePosition() {
        View view = mRecyclerView.getRecyclerView().getLayoutManager().getChildAt(0);
        if (null == view) {
            return -1;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.getRecyclerView().getChildViewHolder(view);
        return viewHolder.getAdapterPosition();
    }

    public int getFirstChildTop() {
        return mRecyclerView.getRecyclerView().getLayoutManager().getChildAt(0).getTop();
    }

    /**
     * The last child by index, so it gives the last laid-out item rather than only fully visible
     * ones.
     */
    public int getLastVisiblePosition() {
        int childCount = mRecyclerView.getRecyclerView().getLayoutManager().getChildCount();
        View lastView = mRecyclerView.getRecyclerView().getLayoutManager().getChildAt(childCount - 1);
        RecyclerView.ViewHolder viewHolder = mRecyclerView.getRecyclerView().getChildViewHolder(lastView);
        return viewHolder.getAdapterPosition();
    }

    /**
     * The all-goods button is animated along with the float button; the base class then handles
     * the float button itself.
     */
    @Override
    public void showFloatButton(boolean newState) {
        if (newState) {
            floatButtonHelper.show(true);
        } else {
            floatButtonHelper.hide(true);
        }
        super.showFloatButton(newState);
    }
}
