/*
 * Hosts a paged set of sub-category pages as one row of the outer list and works with a
 * NestedScrollVM shared through the model's owner. refresh gets the view model from that owner (an
 * activity or a fragment), registers this row as the child view, sizes the pager from the shared
 * child height and keeps it in sync through mObserver. A scroll listener watches whether the row
 * has reached the top of the list. It then switches the tab strip between an inset, rounded style
 * and a full-width one, and publishes the same flag as sepLine visibility. A dropdown request from
 * the tab strip can be deferred until that switch happens.
 */
package com.netease.yanxuan.module.category.viewholder;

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

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.talnolor.module.category.model.CategoryPagerModel;
import com.netease.yanxuan.module.category.view.CategorySubPagerAdapter;
import com.netease.yanxuan.module.category.view.NestedScrollVM;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import tabview.TabWindowListener;
import tabview.TabTitleClickListener;

@ViewHolderParams(params = CategoryPagerHolder.Params.class)
public class CategoryPagerHolder extends TRecycleViewHolder<CategoryPagerModel> implements TabWindowListener, TabTitleClickListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_pager;
        }
    }

    /**
     * Width of the tab strip in the inset style: screen width minus 20dp, computed once when the
     * class loads.
     */
    private static final int TAB_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);

    private ViewPagerForAutoFillSlider mViewPager;
    private CategorySubPagerAdapter mAdapter;
    private CategoryPagerModel mModel;
    /**
     * Starts true to match the inset style applied at the end of inflate, so the listener acts
     * only once the row's top reaches 0 or less.
     */
    private boolean mShowSepLine = true;
    private NestedScrollVM mNestedViewModel;
    /**
     * Applies height values published by the view model to the pager and relayouts the whole row;
     * null values are ignored.
     */
    private Observer<Integer> mObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer integer) {
            if (mViewPager == null || itemView == null || integer == null) {
                return;
            }
            mViewPager.getLayoutParams().height = integer;
            itemView.requestLayout();
        }
    };
    /**
     * Set by onWindowShowPre when the dropdown has to wait for the row to scroll to the top. It is
     * consumed by the next style switch.
     */
    private boolean mNeedShowWindow = false;
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;

    public CategoryPagerHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mViewPager = (ViewPagerForAutoFillSlider) view.findViewById(R.id.vp_category);
        // Publishes this item as the nested child, and listens to scrolls, only while it is
        // attached. Without the clear on detach, the view model would keep pointing at a detached
        // view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding avoids a second registration of mScrollListener, which
                // inflate may already have added.
                v.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
                v.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
                if (mNestedViewModel != null) {
                    mNestedViewModel.getChildView().setValue(itemView);
                }
                mViewPager.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
                if (mNestedViewModel != null) {
                    mNestedViewModel.getChildView().setValue(null);
                }
            }
        });
        mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // sepLine holds while the row's top is still below the list's top edge; a top of 0
                // or less clears it.
                boolean sepLine = itemView.getTop() > 0;
                // Only transitions matter; scroll events that keep the same state return early.
                if (mShowSepLine == sepLine) {
                    return;
                }

                mShowSepLine = sepLine;
                final SlidingTabLayout slidingTabLayout = mViewPager.getSlidingTab();
                // Example: on a 1080px-wide screen where 20dp is 60px, the strip is 1020px while
                // sepLine holds and 1080px once the row reaches the top.
                slidingTabLayout.getLayoutParams().width = mShowSepLine ? TAB_WIDTH : ScreenUtils2.getScreenWidth();
                slidingTabLayout.setTabBackground(mShowSepLine ? (int) CategoryRadiusUtil.RADIUS_8_DP : -1, R.drawable.vp_bg_scroll_bar_white_with_line);
                slidingTabLayout.setTabRightMask(!sepLine ? ResourceUtil.getDrawable2(R.mipmap.all_sort_mask_right_ic)
                        : ResourceUtil.getDrawable2(R.mipmap.all_sort_whitemask_right_ic));
                if (mNeedShowWindow) {
                    // The dropdown is posted instead of shown inline, so it opens after this
                    // scroll callback and the style changes above have run.
                    slidingTabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            slidingTabLayout.showDropDownWindow();
                        }
                    });
                }
                // The flag is cleared on every transition, including the one back down, so a
                // pending request never outlives a single switch.
                mNeedShowWindow = false;
                if (mNestedViewModel != null) {
                    mNestedViewModel.getSepLineVisible().setValue(sepLine);
                }
            }
        };
        // The listener is also registered right away; the attach callback later removes and
        // re-adds it.
        itemView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        SlidingTabLayout slidingTabLayout = mViewPager.getSlidingTab();
        slidingTabLayout.getLayoutParams().width = TAB_WIDTH;
        // The starting style is the inset, rounded one, matching mShowSepLine's initial value of
        // true.
        slidingTabLayout.setTabBackground((int) CategoryRadiusUtil.RADIUS_8_DP, R.drawable.vp_bg_scroll_bar_white_with_line);
    }

    @Override
    public void onShow() {

    }

    @Override
    public boolean onWindowShowPre() {
        // If the row is still below the top, the list smooth-scrolls to it and the scroll listener
        // later opens the window once the row arrives. The same flag is returned to the caller; it
        // is false when the row is already at the top.
        mNeedShowWindow = itemView.getTop() > 0;
        if (mNeedShowWindow) {
            getRecycleView().smoothScrollToPosition(getAdapterPosition());
        }
        return mNeedShowWindow;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onArrowClick(boolean isUp) {
    }

    @Override
    public void onItemClick(int tabIndex) {
    }

    @Override
    public void refresh(final ItemModel<CategoryPagerModel> itemModel) {
        // Rebinding the same model instance does nothing, so the view model, observer and adapter
        // are set up once per model.
        if (mModel == itemModel.getDataModel()) {
            return;
        }
        mModel = itemModel.getDataModel();
        // The owner is expected to be a FragmentActivity or a Fragment, and also a LifecycleOwner
        // for the observe call below. The view model is scoped to that owner, so holders under the
        // same owner share one NestedScrollVM.
        if (mModel.getOwner() instanceof FragmentActivity) {
            mNestedViewModel = new ViewModelProvider(((FragmentActivity) mModel.getOwner())).get(NestedScrollVM.class);
        } else {
            mNestedViewModel = new ViewModelProvider(((Fragment) mModel.getOwner())).get(NestedScrollVM.class);
        }
        mNestedViewModel.getChildView().setValue(itemView);
        // The pager starts at the last published child height, or 0 if none has been published
        // yet; mObserver takes over from there.
        mViewPager.getLayoutParams().height = mNestedViewModel.getChildHeight().getValue() == null
                ? 0 : mNestedViewModel.getChildHeight().getValue();
        // Dropping any earlier subscription on this LiveData first keeps rebinds from stacking
        // observers. LiveData would also reject the same observer re-observed under a different
        // owner.
        mNestedViewModel.getChildHeight().removeObserver(mObserver);
        mNestedViewModel.getChildHeight().observe((LifecycleOwner) mModel.getOwner(), mObserver);
        // The adapter is created only once per holder, from the first bound model. Later binds
        // hand it their model's list, reattach it and call notifyDataSetChanged.
        if (mAdapter == null) {
            if (mModel.getOwner() instanceof Fragment) {
                mAdapter = new CategorySubPagerAdapter(((Fragment) mModel.getOwner()).getChildFragmentManager(), mModel.categoryList);
            } else {
                mAdapter = new CategorySubPagerAdapter(((FragmentActivity) mModel.getOwner()).getSupportFragmentManager(), mModel.categoryList);
            }
        } else {
            mAdapter.categories = mModel.categoryList;
        }
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 设置回调
        mViewPager.setPullDownWindowListener(this);
        mViewPager.setTabTitleClickListener(this);
        // The tab mode is decided 300ms after binding, not immediately; isAutoFillMode is read at
        // that time.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 判断滑动条是否展示为icon模式
                if (mViewPager.isAutoFillMode()) {
                    // Type 1 is paired with an enabled dropdown titled from a string resource.
                    // Type 0 disables the dropdown and passes an empty title.
                    mViewPager.setSlidingTabLayoutType(1);
                    // 设置arrow的文案
                    mViewPager.setDropDownTitlePopupWindows(true, ResourceUtil.getString2(R.string.home_tabs_drop_down_title));
                } else {
                    mViewPager.setSlidingTabLayoutType(0);
                    mViewPager.setDropDownTitlePopupWindows(false, "");
                }
            }
        }, 300L);
    }

    @Override
    public void onTabTitleClick(int position, @Nullable String title) {
    }
}
