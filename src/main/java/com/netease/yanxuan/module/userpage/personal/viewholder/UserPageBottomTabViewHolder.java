/*
 * Hosts the personal page's bottom tabbed ViewPager and keeps it in step with a shared
 * UserPageBottomTabVM. refresh gets the view model from the model's owner, sets the pager height
 * from childHeight and observes later height changes. It creates the pager adapter only once per
 * holder and afterwards just updates its data and current tab. Attach and detach publish or clear
 * itemView in the view model. A scroll listener swaps the tab strip background and the
 * separator-line flag whenever the row crosses HEADER_STICKY_HEIGHT. The holder asks for a minimum
 * height of the full screen.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.UserPageViewPagerForAutoFillSlider;
import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.adapter.UserPageBottomViewPagerAdapter;
import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import tabview.TabWindowListener;
import tabview.TabTitleClickListener;

@ViewHolderParams(params = UserPageBottomTabViewHolder.Params.class)
public class UserPageBottomTabViewHolder extends BaseAsyncViewHolder<UserPageTabDataFlagWrapper> implements TabWindowListener, TabTitleClickListener {
    private UserPageViewPagerForAutoFillSlider mViewPager;
    private UserPageBottomViewPagerAdapter mAdapter;
    /**
     * The listener only acts when the computed flag differs from this one. Starting at true means
     * no background is applied until the row first rises to or above the threshold.
     */
    private boolean mStickyFlag = true;
    private UserPageTabDataFlagWrapper mModel;

    public UserPageBottomTabViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public UserPageBottomTabViewHolder(Context context, RecyclerView view) {
        super(context, view);
    }

    /**
     * This stays null until the first refresh, so callbacks that fire earlier skip every
     * view-model update.
     */
    private UserPageBottomTabVM mBottomTabVM;
    /**
     * Applies a height pushed by the view model to the pager, ignoring null values and missing
     * views. requestLayout on itemView makes the outer list re-measure the row.
     */
    private Observer<Integer> mObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer bottomHeight) {
            if (mViewPager == null || itemView == null || bottomHeight == null) {
                return;
            }
            mViewPager.getLayoutParams().height = bottomHeight;
            itemView.requestLayout();
        }
    };

    @Override
    public void inflate() {
        mViewPager = view.findViewById(R.id.vp_category);
        // Publishes itemView to the view model while attached and clears it on detach. On attach
        // it also re-notifies the adapter of the current page, when refresh has set an adapter.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mBottomTabVM != null) {
                    mBottomTabVM.getChildView().setValue(itemView);
                }
                mViewPager.requestLayout();
                UserPageBottomViewPagerAdapter adapter = (UserPageBottomViewPagerAdapter) mViewPager.getAdapter();
                if (adapter != null) {
                    adapter.onPageSelected(mViewPager.getCurrentItem());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mBottomTabVM != null) {
                    mBottomTabVM.getChildView().setValue(null);
                }
            }
        });
        itemView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // stickFlag is true while the row's top is still below the threshold. For example,
                // with a threshold of 200, a top of 350 gives true and a top of 150 gives false.
                // Since only changes are acted on, the drawable and the separator flag are set
                // once per crossing.
                boolean stickFlag = itemView.getTop() > UserPageFragment.HEADER_STICKY_HEIGHT;
                if (mStickyFlag == stickFlag) {
                    return;
                }
                mStickyFlag = stickFlag;
                mViewPager.getSlidingTab().setBackground(stickFlag ? ResourceUtil.getDrawable2(R.drawable.vp_bg_scroll_bar_gray_ee_without_line) : ResourceUtil.getDrawable2(R.drawable.vp_bg_scroll_bar_white_without_line));
                if (mBottomTabVM != null) {
                    mBottomTabVM.getSepLineVisible().setValue(stickFlag);
                }
            }
        });
    }

    @Override
    public int getHolderMinHeight() {
        return ScreenUtils2.getScreenHeight();
    }

    private boolean mNeedShowWindow = false;

    @Override
    public boolean onWindowShowPre() {
        // The pull-down window is allowed only while the row has not reached the sticky position.
        // In that case the list first scrolls smoothly to this row, and the same flag is returned.
        mNeedShowWindow = itemView.getTop() > UserPageFragment.HEADER_STICKY_HEIGHT;
        if (mNeedShowWindow) {
            getRecycleView().smoothScrollToPosition(getAdapterPosition());
        }
        return mNeedShowWindow;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onArrowClick(boolean shouldShow) {

    }

    @Override
    public void onTabTitleClick(int position, @Nullable String key) {

    }

    @Override
    public void refresh(ItemModel<UserPageTabDataFlagWrapper> data) {
        mModel = data.getDataModel();
        // The owner must be a FragmentActivity or a Fragment. Anything else fails the cast in the
        // else branch, and it must also be a LifecycleOwner for the observe call below.
        if (mModel.getOwner() instanceof FragmentActivity) {
            mBottomTabVM = new ViewModelProvider((FragmentActivity) mModel.getOwner()).get(UserPageBottomTabVM.class);
        } else {
            mBottomTabVM = new ViewModelProvider((Fragment) mModel.getOwner()).get(UserPageBottomTabVM.class);
        }
        // The initial height is the current childHeight value, or 0 if none has been posted yet;
        // the observer applies later values.
        mViewPager.getLayoutParams().height = (mBottomTabVM.getChildHeight().getValue() == null ? 0 : mBottomTabVM.getChildHeight().getValue());
        // Removing the observer before observing again keeps repeated refreshes from registering
        // it more than once.
        mBottomTabVM.getChildHeight().removeObserver(mObserver);
        mBottomTabVM.getChildHeight().observe((LifecycleOwner) mModel.getOwner(), mObserver);
        // The adapter and the tab listeners are wired only for a Fragment owner. With an activity
        // owner the pager gets no adapter here.
        if (mModel.getOwner() instanceof Fragment) {
            // The adapter is built once, so the page-change listener and the offscreen limit are
            // registered a single time. Later binds only swap the data and jump to the model's tab
            // without animation.
            if (mAdapter == null) {
                mAdapter = new UserPageBottomViewPagerAdapter((Fragment) mModel.getOwner());
                mViewPager.setSlidingTabLayoutType(2);
                mViewPager.addOnPageChangeListener(mAdapter);
                mAdapter.setTabDataFlag(mModel);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setOffscreenPageLimit(2);
                mViewPager.setCurrentItem(mModel.getPosition(), false);
            } else {
                mAdapter.setTabDataFlag(mModel);
                mViewPager.setCurrentItem(mModel.getPosition(), false);
            }
            // This runs on both branches, so updated tab data is redrawn even when the adapter is
            // reused.
            mAdapter.notifyDataSetChanged();
            mViewPager.setPullDownWindowListener(this);
            mViewPager.setTabTitleClickListener(this);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.userpage_item_tab_pager;
        }
    }
}
