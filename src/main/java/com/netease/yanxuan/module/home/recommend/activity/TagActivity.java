/*
 * Shows a tag's content list in a refresh recycler view, opened through the tag deep link, under a
 * navigation bar that starts transparent and becomes opaque as the list scrolls. The TagPresenter
 * is registered as the list's scroll and load-more listener, the navigation bar click listener and
 * the share click listener, and this activity exposes methods that turn a scroll offset into bar
 * alpha and title position. onCreate sets the layout, configures views, then asks the presenter to
 * load, so the recycler exists before presenter.initView and loadData run. The status bar view
 * cached by setStatusBar is shared by setStatusAlpha and setStickyHeaderViewMargin.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.home.recommend.presenter.TagPresenter;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

import app.network.DeepLinks;

import app.ui.StatusBarUtil;

@HTRouter(url = "talnolor://tag")
public class TagActivity extends BaseActionBarActivity<TagPresenter> {
    public static final String ROUTER_HOST = "tag";
    private HTRefreshRecyclerView mRecyclerView;
    private View mStatusView;
    private StickyHeaderView mStickyContainer;

    /**
     * Pixel sizes read from dimension resources when the activity is constructed; the first sets
     * the length of the nav bar fade ramp, the second the title fade window, the third the header
     * image height both ramps end at.
     */
    float ALPHA_CHANGE_DISTANCE = ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height);
    float TEXT_HEIGHT_CHANGE_DISTANCE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_58dp);
    int mTagTitleHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.tag_title_img_height);
    private void initContentView() {
        setSepLineVisible(true);
        mRecyclerView = (HTRefreshRecyclerView)contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addOnScrollListener(presenter);

        // Pull-to-refresh is turned off; only load-more reaches the presenter.
        mRecyclerView.setOnRefreshListener(null);
        mRecyclerView.setOnLoadMoreListener(presenter);
        mRecyclerView.setLoadMoreViewShow(false);

        mStickyContainer = (StickyHeaderView)findViewById(R.id.manu_root_container);

        // Zeroes the content's top padding so the list is drawn beneath the transparent bar.
        setNavigationBarTransparent();
        getNavigationBarContainer().findViewById(R.id.nav_title).setVisibility(View.GONE);
        setNavigationBackIcon(R.drawable.selector_good_detail_back_up);

        mRecyclerView.setNoMoreTextAndHeight(null,0);

        // Must follow the recycler setup above, because the presenter receives the already
        // configured list.
        presenter.initView(mRecyclerView, contentView);

        this.navigationBarContainer.setOnClickListener(presenter);

        // The share icon is set up hidden; setRightView(true) later shows it and attaches the
        // presenter as its listener.
        setRightView(R.drawable.selector_good_detail_share_up);
        setRightViewVisible(false);

    }

    /**
     * Does nothing when tagId is zero or negative; otherwise opens the tag route with the id as
     * the "tagid" query parameter.
     */
    public static void start(Context context, long tagId){
        if (tagId > 0) {
            Map<String,String> params = new HashMap<String, String>(){
                {
                    put("tagid", Long.toString(tagId));
                }
            };
            SchemeRouter.open(context,DeepLinks.Companion.buildUrl(ROUTER_HOST,params));
        }
    }

    /**
     * When up is true the light icons are used and the bar background follows alpha; otherwise the
     * dark icons and a fully opaque bar. Without a picture the status view and separator stay
     * fully opaque, and with one they fade with alpha and the separator hides while the sticky
     * header has a positive bottom.
     */
    public void changeNavBarStatus(float alpha, boolean up) {
        setNavigationBackIcon(up ? R.drawable.selector_good_detail_back_up : R.drawable.selector_good_detail_back_bottom);
        setNavigationBarBackgroundAlpha(up ? alpha : 1);
        setRightView(up ? R.drawable.selector_good_detail_share_up : R.drawable.selector_good_detail_share_bottom);
        if (presenter.hasPicture()) {
            setStatusAlpha(alpha);
            setSepLineAlpha(alpha);
            setSepLineVisible(getStickyHeaderBottom() > 0 ? false : true);
        } else {
            setStatusAlpha(1);
            setSepLineVisible(true);
            setSepLineAlpha(1);
        }
    }

    public void changeTitleTextPosition(int dy, boolean showTitle) {
        if (showTitle) {
            setTitleVisible(View.VISIBLE);
            setTitleY(0);
            setTitleAlpha(1);
        } else {
            // Integer division is used on (mTagTitleHeight - dy). Example with height 200 and
            // distance 160: dy up to 120 hides the title; dy 160 gives Y 40/8 = 5 and alpha (40 -
            // 20) / 40 = 0.5; dy 200 gives Y 0 and alpha 1.
            if (dy <= mTagTitleHeight - TEXT_HEIGHT_CHANGE_DISTANCE/2) {
                setTitleVisible(View.INVISIBLE);
                setTitleAlpha(0);

            } else if (dy > mTagTitleHeight - TEXT_HEIGHT_CHANGE_DISTANCE/2 &&
                dy <= mTagTitleHeight) {
                setTitleVisible(View.VISIBLE);
                setTitleY((mTagTitleHeight - dy)/8);
                setTitleAlpha((TEXT_HEIGHT_CHANGE_DISTANCE/4 - (mTagTitleHeight - dy)/2)/(TEXT_HEIGHT_CHANGE_DISTANCE/4) );
            } else if (dy > mTagTitleHeight) {
                setTitleVisible(View.VISIBLE);
                setTitleY(0);
                setTitleAlpha(1);
            }
        }
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    public int getNavBarHeight() {
        // Returns 0 before the navigation bar exists.
        return navigationBar == null ? 0 : navigationBar.getHeight();
    }

    public int getStickyHeaderBottom(){
        return mStickyContainer != null && mStickyContainer.getHeaderContainer() != null ? mStickyContainer.getHeaderContainer().getBottom() : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.view_whole_recycler_view);
        initContentView();
        presenter.loadData(true);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewManuDetail();
    }

    public void setHasMore(boolean hasMore) {
        // The flag is handed to the list as the "has more" state when loading finishes.
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    public void scrollToTop() {
        mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView.getRecyclerView(), null, 0);
    }

    /**
     * Restores the top padding to the bar height, reversing the zero set by
     * setNavigationBarTransparent; skipped if the bar is null.
     */
    public void resumeContentViewPaddingTop(){
        if (navigationBar != null) {
            contentView.setPadding(contentView.getPaddingLeft(), navigationBar.getHeight(), contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
    }

    public void setNavigationBarTransparent() {
        setTitleVisible(View.INVISIBLE);
        setNavigationBarBackgroundAlpha(0);
        setContentViewPaddingTop(0);
        getNavigationBarContainer().setAlpha(1);
        setSepLineAlpha(0);
    }

    public void setContentViewPaddingTop(int top){
        this.contentView.setPadding(contentView.getPaddingLeft(),top,contentView.getPaddingRight(),contentView.getPaddingBottom());
    }

    public void setRightView(boolean showShareIcon) {
        if (showShareIcon) {
            setRightClickListener(presenter);
        }
        setRightViewVisible(showShareIcon);
    }

    @Override
    public void initPresenter() {
        this.presenter = new TagPresenter(this);
    }

    public void setStatusAlpha(float alpha) {
        if (mStatusView != null) {
            mStatusView.setAlpha(alpha);
        }
    }

    /**
     * 设置透明的statusBar
     * 缓存statusBarView，避免多次调用setSpecialStatusBar
     */
    @Override
    public void setStatusBar() {
        // If the controller is null nothing runs and mStatusView stays null, which makes
        // setStatusAlpha a no-op.
        if (this.mStatusBarController != null) {
            mStatusBarController.apply(getActivity(), rootView, null,
                    ResourceUtil.getColor2(R.color.transparent), true, Color.TRANSPARENT);
            if (mStatusView == null && StatusBarUtil.isSupported()) {
                mStatusView = setSpecialStatusBar(this);
            }
        }
    }

    public void setStickyHeaderViewMargin(boolean visible){
        if (mStickyContainer != null) {
            if (visible) {
                // The status bar height is added only when the special status view was created, so
                // the pinned header sits under both bars.
                mStickyContainer.setStickyHeaderTopMargin(navigationBar.getHeight() + (mStatusView != null ? ScreenUtils2.getStatusBarHeight() : 0));
            } else {
                mStickyContainer.setStickyHeaderTopMargin(0);
            }
        }
    }

    public void setSepLineAlpha(float alpha) {
        getNavigationBarView().getSepLine().setAlpha(alpha);
    }

    public void changeNavBarAlpha(float alpha, boolean loadMore) {
        // The bar counts as "up" unless a load-more is in progress or alpha is within 0.001 of 1.
        changeNavBarStatus(alpha , loadMore ? false : !(Math.abs(alpha - 1) < 0.001));
    }

    public float getNavBarAlpha(int offsetY) {
        // Integer.MAX_VALUE is treated as a fully scrolled offset and yields an opaque bar.
        if (Integer.MAX_VALUE == offsetY) {
            return 1;
        }
        float alpha = 0;
        if (offsetY <= mTagTitleHeight - ALPHA_CHANGE_DISTANCE) {
            alpha = 0;
        } else if (offsetY > mTagTitleHeight - ALPHA_CHANGE_DISTANCE &&
                offsetY <= mTagTitleHeight - ALPHA_CHANGE_DISTANCE/2) {
            // Linear ramp over half the fade distance. Example with height 300 and distance 100:
            // offset 200 gives 0, 225 gives 25 / 50 = 0.5, and 250 or more gives 1.
            alpha = (offsetY - (mTagTitleHeight - ALPHA_CHANGE_DISTANCE)) / (ALPHA_CHANGE_DISTANCE / 2);
        } else {
            alpha = 1;
        }
        return alpha;
    }

    public HTRefreshRecyclerView getRv() {
        return this.mRecyclerView;
    }
}
