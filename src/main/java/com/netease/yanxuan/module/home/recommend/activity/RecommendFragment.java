/*
 * Hosts a home tab's recommendation feed: a pull-to-refresh list inside a nested scroll layout,
 * wired to a presenter that receives refresh, load-more, scroll and float-button events and drives
 * the setters here. There are two refresh headers. The loading header is installed in
 * initRefreshRecycler, and the roof header built in bindRoof replaces it once its setup runs. Both
 * headers' pull callbacks fade the parent HomeFragment's search bar, move the check-in button and
 * update isPulled, and they run any pending roofRunnable once the pull returns to rest.
 * onCreateView must run first, because initViews builds the views and the refresh recycler that
 * most methods dereference.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.viewimpl.HTVerticalRecyclerViewImpl;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.ChildFirstOnItemTouchListener;
import com.netease.yanxuan.common.view.refreshviewholder.OnRefreshChangedListener;
import com.netease.yanxuan.common.view.refreshviewholder.RoofRefreshViewHolder;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.talnolor.httptask.home.recommend.RoofModel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.category.view.HTNestedScrollLayout;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.yanxuan.module.floaticon.newgiftentry.NewGiftManager;
import com.netease.yanxuan.module.home.mainframe.BaseHomeFloatButtonFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.talnolor.module.home.newrecommend.presenter.RecommendDelegatePresenter;
import com.netease.yanxuan.module.home.newrecommend.view.GuessLikeEntranceView;
import com.netease.yanxuan.module.home.newrecommend.view.GuessLikeRefreshViewHolder;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;

import app.util.NumberUtil;
import app.util.ResourceUtil;

import app.scm.TrackEvents;

import app.lifecycle.ActivityTrackers;
import app.home.widget.CheckInButton;
import category2.CategoryScrollListener;
import scroll.ScrollRestorer;
import festival.IconHost;

public class RecommendFragment extends BaseHomeFloatButtonFragment<RecommendDelegatePresenter> implements IconHost {
    private static final String PAGE_URL = "talnolor://suggestion";
    /**
     * Static, so it is shared by every instance; it is set true whenever a roof setup runnable
     * decides to show the roof, and nothing in this class resets it.
     */
    public static boolean roofShown = false;
    public CheckInButton headerHelper;
    public boolean hasFloatingLayer;
    /**
     * The list found in the layout; refreshRecycler ends up as the same object, but only after
     * initRefreshRecycler finishes.
     */
    public HTRefreshRecyclerView recommendRecycler;
    public HTNestedScrollLayout nestedScrollLayout;
    public HTRefreshRecyclerView refreshRecycler;
    public NestedScrollVM nestedScrollVM;
    /**
     * Pending roof setup held back while the list is pulled; either header's listener runs it and
     * clears it when the pull percent returns to about zero.
     */
    public Runnable roofRunnable;
    /**
     * False until the first roof setup runnable runs; it chooses between installing the roof
     * header and only updating its images, and it also gates onRefreshEvent.
     */
    public boolean roofInitialized;
    public RoofRefreshViewHolder roofViewHolder;
    public GuessLikeRefreshViewHolder loadingViewHolder;
    public GuessLikeEntranceView translationHelper;
    /**
     * True while a header's pull percent is not nearly zero, as reported by the header listeners.
     */
    public boolean isPulled = false;
    public int savedTabIndex = -1;
    /**
     * Mirrors the new-gift icon's visibility as reported by the NewGiftManager callback.
     */
    public boolean giftEntryVisible = false;

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Does nothing before the refresh recycler exists. The nested layout is stopped and reset
     * before the list moves, so the outer offset starts from zero too. The presenter's saved
     * vertical scroll is reset on both paths, so a later restore starts fresh.
     */
    public void scrollListToTop(boolean restoreSavedOffset) {
        if (getRefreshRecyclerView() == null) {
            return;
        }
        if (this.nestedScrollLayout != null) {
            this.nestedScrollLayout.stopScrolling();
            this.nestedScrollLayout.resetScroll();
        }
        if (restoreSavedOffset) {
            ScrollRestorer.restore(this.presenter.getVerticalScroll(), getRefreshRecyclerView());
        } else {
            getRefreshRecyclerView().getRecyclerView().scrollToPosition(0);
        }
        this.presenter.resetVerticalScroll();
    }

    public void restoreScrollPosition() {
        scrollListToTop(true);
    }

    /**
     * Requires translationHelper, which initViews creates; the flag is set after binding and is
     * not read in this class.
     */
    public void showFloatingLayer(IndexFloatingLayerVO indexFloatingLayerVO, int position) {
        this.translationHelper.bindData(indexFloatingLayerVO, position);
        this.hasFloatingLayer = true;
    }

    /**
     * Forwards the nested layout's reported position to the parent only when that parent is a
     * HomeFragment; otherwise it is ignored.
     */
    private void onHomeScrolled(int position) {
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).onTabChanged(position);
        }
    }

    public void refreshOnResume() {
        if (this.translationHelper != null) {
            this.translationHelper.cancelPendingAnimation();
        }
    }

    /**
     * Moves the header's parent container rather than the header itself, and needs
     * loadingViewHolder, so it can run only after initRefreshRecycler has created it.
     */
    public final void applyRefreshTranslation() {
        ViewParent parent = this.loadingViewHolder.getRefreshView().getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setTranslationY(GuessLikeDimens.bottomOffset);
        }
    }

    /**
     * Changes the parent containers of both headers; the roof header is skipped until bindRoof has
     * built it.
     */
    public final void setRefreshVisibility(int visibility) {
        ViewParent parent = this.loadingViewHolder.getRefreshView().getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setVisibility(visibility);
        }
        if (this.roofViewHolder != null) {
            ViewParent roofParent = this.roofViewHolder.getRefreshView().getParent();
            if (roofParent instanceof ViewGroup) {
                ((ViewGroup) roofParent).setVisibility(visibility);
            }
        }
    }

    public void setFloatingHeaderState(boolean visible) {
        if (this.headerHelper != null) {
            this.headerHelper.setButtonVisible(visible);
        }
    }

    /**
     * A no-op before initRefreshRecycler has assigned the recycler.
     */
    public void setRefreshCompleted(boolean hasMore) {
        if (getRefreshRecycler() == null) {
            return;
        }
        getRefreshRecycler().setRefreshCompleted(hasMore);
    }

    public HTRefreshRecyclerView getRefreshRecyclerView() {
        return getRefreshRecycler();
    }

    public void setRefreshBackground(@ColorInt int color) {
        if (this.loadingViewHolder != null) {
            this.loadingViewHolder.setHeaderBackgroundColor(color);
        }
    }

    public void setRefreshText(String text) {
        if (this.loadingViewHolder != null) {
            this.loadingViewHolder.setTipVisible(text);
        }
    }

    /**
     * The first call builds the roof header from the MainPageActivity found by the tracker. Later
     * calls reuse it and do not rebuild its listener, so the tracked second-floor url stays the
     * one from the first model. Setup then runs now, or later if the list is pulled.
     */
    public void bindRoof(final RoofModel roofModel) {
        if (this.roofViewHolder == null) {
            this.roofViewHolder = new RoofRefreshViewHolder(ActivityTrackers.findActivity(MainPageActivity.class), roofModel.indexImg, roofModel.bgImg, roofModel.title);
            this.roofViewHolder.setOnRefreshListener(new OnRefreshChangedListener() {
                @Override
                public void onRefreshChanged(float percent, float offset) {
                    if (RecommendFragment.this.getParentFragment() instanceof HomeFragment) {
                        ((HomeFragment) RecommendFragment.this.getParentFragment()).updateSearchBarAlpha(1.0f - percent);
                    }
                    // The search bar fades linearly with the pull: percent 0 gives alpha 1.0, and
                    // percent 0.6 gives 0.4.
                    RecommendFragment.this.headerHelper.setButtonTranslationY(offset);
                    // The old value is captured before the update so that the check at the end
                    // fires only on the change from rest to pulled. For example, percent 0 then
                    // 0.1 tracks once, and 0.1 then 0.3 does not track again.
                    boolean wasPulled = RecommendFragment.this.isPulled;
                    RecommendFragment.this.isPulled = !NumberUtil.floatNearlyEquals(percent, 0.0f);
                    // Deferred setup runs only once the pull has settled at zero, and it is
                    // cleared so it cannot run twice.
                    if (RecommendFragment.this.roofRunnable != null && !RecommendFragment.this.isPulled) {
                        RecommendFragment.this.roofRunnable.run();
                        RecommendFragment.this.roofRunnable = null;
                    }
                    if (!wasPulled && RecommendFragment.this.isPulled) {
                        TrackEvents.showSecondFloor(roofModel.url);
                    }
                }
            });
        }
        if (!this.roofInitialized) {
            // The first setup swaps the list's header to the roof, with a 666 start delay where
            // the loading header uses 0, then marks the roof initialized before passing the model
            // to the presenter.
            this.roofRunnable = new Runnable() {
                @Override
                public void run() {
                    RecommendFragment.this.getRefreshRecycler().setRefreshViewHolder(RecommendFragment.this.roofViewHolder);
                    RecommendFragment.this.getRefreshRecycler().setAdjustStartDelay(666);
                    RecommendFragment.this.roofInitialized = true;
                    RecommendFragment.this.presenter.setRoofModel(roofModel);
                    // The cast means the parent must be a HomeFragment or absent; with no parent
                    // the model is stored but no refresh starts.
                    if ((HomeFragment) RecommendFragment.this.getParentFragment() == null) {
                        return;
                    }
                    if (RecommendFragment.this.presenter.shouldShowRoof()) {
                        RecommendFragment.roofShown = true;
                        RecommendFragment.this.presenter.startAutoRefresh();
                        RecommendFragment.this.getRefreshRecycler().startRefresh();
                    }
                }
            };
        } else {
            // The roof header is already installed, so later models only replace its images and
            // the presenter's model.
            this.roofRunnable = new Runnable() {
                @Override
                public void run() {
                    RecommendFragment.this.roofViewHolder.setIndexImage(roofModel.indexImg);
                    RecommendFragment.this.roofViewHolder.setBgUrl(roofModel.bgImg);
                    RecommendFragment.this.presenter.setRoofModel(roofModel);
                    if ((HomeFragment) RecommendFragment.this.getParentFragment() == null) {
                        return;
                    }
                    if (RecommendFragment.this.presenter.shouldShowRoof()) {
                        RecommendFragment.roofShown = true;
                        RecommendFragment.this.presenter.startAutoRefresh();
                        RecommendFragment.this.getRefreshRecycler().startRefresh();
                        Log.d("RecommendRoof", "show roof2");
                    }
                }
            };
        }
        // While the list is pulled, the roof setup waits until the pull is released
        if (!this.isPulled) {
            // When not pulled, the setup runs at once and the field is cleared, so a later pull
            // release does not repeat it.
            this.roofRunnable.run();
            this.roofRunnable = null;
        }
    }

    /**
     * Returns 0 when no roof header has been built.
     */
    public int getRoofIndexImageTop() {
        if (this.roofViewHolder == null) {
            return 0;
        }
        return this.roofViewHolder.getIndexImageTop();
    }

    public boolean isRoofInitialized() {
        return this.roofInitialized;
    }

    /**
     * False when no roof header exists; otherwise the answer comes from the roof header.
     */
    public boolean isRoofReleaseToRefresh() {
        return this.roofViewHolder != null && this.roofViewHolder.isReleaseToRefresh();
    }

    public void startRefreshing() {
        if (this.roofViewHolder != null) {
            this.roofViewHolder.setRefreshing(true);
        }
    }

    public void setNestedBackgroundColor(@ColorInt int color) {
        if (this.nestedScrollLayout != null) {
            this.nestedScrollLayout.setBackgroundColor(color);
        }
    }

    /**
     * Ignored before initViews creates the check-in button. When visible with a null tips object,
     * the button is shown with whatever data it already had.
     */
    public void updatePointsTips(boolean visible, @Nullable PointsTipsVO pointsTipsVO) {
        if (this.headerHelper == null) {
            return;
        }
        if (visible) {
            this.headerHelper.showButton();
            if (pointsTipsVO != null) {
                this.headerHelper.bindData(pointsTipsVO.iconUrl, pointsTipsVO.schemeUrl);
            }
        } else {
            this.headerHelper.hideButton();
        }
    }

    /**
     * The event object is not read.
     */
    public void onRefreshEvent(Object obj) {
        // Only without a roof: the loading header is made VISIBLE before startRefresh() is called.
        if (!isRoofInitialized()) {
            setRefreshVisibility(View.VISIBLE);
            getRefreshRecycler().startRefresh();
        }
    }

    /**
     * Order matters here: translationHelper must exist before initRefreshRecycler, which hands it
     * the list, and the presenter's adapter is attached only after the refresh header and
     * listeners are set.
     */
    public void initViews() {
        this.rootView.setClipChildren(false);
        this.contentView.setClipChildren(false);
        this.recommendRecycler = this.contentView.findViewById(R.id.rv_recommend);
        this.nestedScrollVM = new ViewModelProvider(this).get(NestedScrollVM.class);
        this.nestedScrollLayout = this.contentView.findViewById(R.id.nsl_home_root);
        this.nestedScrollLayout.setRootList(this.recommendRecycler);
        this.nestedScrollLayout.setOnNestScrollListener(position -> onHomeScrolled(position));
        this.nestedScrollLayout.setTarget(this);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every layout pass pushes the nested layout's height minus the top offset into
                // the shared child height, for example 2000 - 120 = 1880. The listener is never
                // removed, so it runs on each later layout too.
                int measuredHeight = RecommendFragment.this.nestedScrollLayout.getMeasuredHeight() - GuessLikeDimens.topOffset;
                if (RecommendFragment.this.nestedScrollVM != null) {
                    RecommendFragment.this.nestedScrollVM.getChildHeight().setValue(measuredHeight);
                }
            }
        });
        this.roofInitialized = false;
        // The view model comes from the parent fragment's store, so it is shared with the parent;
        // this needs a non-null parent fragment.
        this.translationHelper = new GuessLikeEntranceView(this.rootView, new ViewModelProvider(getParentFragment()).get(RITranslationVM.class), null);
        initRefreshRecycler(this.recommendRecycler);
        this.presenter.initRecyclerViewAdapter(this.recommendRecycler);
        this.floatButton.setOnClickListener(this.presenter);
        // The float button sits above the tab bar by the bottom margin minus the tab height,
        // truncated to int; a negative result, such as 40 - 50 = -10, falls back to the standard
        // margin.
        int dimension = (int) (ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension2(R.dimen.item_tab_total_height));
        if (dimension < 0) {
            dimension = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        }
        this.floatButton.setBottomMargin(dimension);
        this.headerHelper = new CheckInButton(this.contentView);
        this.recommendRecycler.addOnScrollListener(new CategoryScrollListener(this.recommendRecycler, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is built once and reused across view recreations. A reused view is
        // detached from its old parent first, because Android refuses to add a view that already
        // has a parent.
        if (this.rootView == null) {
            super.onCreateView(layoutInflater, viewGroup, bundle);
            setContentLayout(R.layout.fragment_recommendpage);
            initViews();
        } else {
            ViewGroup oldParent = (ViewGroup) this.rootView.getParent();
            if (oldParent != null) {
                oldParent.removeView(this.rootView);
            }
        }
        this.rootView.setFitsSystemWindows(false);
        // Registration happens on every onCreateView, but it is undone only in onDestroy.
        NewGiftManager.getInstance().registerAndShow(this, new NewGiftManager.IconCallback() {
            @Override
            public void onVisibilityChanged(boolean isShown) {
                RecommendFragment.this.giftEntryVisible = isShown;
            }

            @Override
            public void onCollapse(boolean isUserAction) {
                TrackEvents.showNewMemberBenefit(isUserAction);
            }

            @Override
            public void onIconClick(boolean isCollapsed) {
                TrackEvents.clickNewMemberBenefit(isCollapsed);
            }

            @Override
            public int getMarginBottom() {
                return ResourceUtil.getDimensionPixelSize2(R.dimen.size_62dp);
            }
        });
        return this.rootView;
    }

    /**
     * Needs the refresh recycler, so it must not be called before initViews.
     */
    public void animateRefreshOffset(int offset, Animator.AnimatorListener animatorListener) {
        getRefreshRecycler().animateHeaderOffset(offset, animatorListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewGiftManager.getInstance().unregister(this);
    }

    /**
     * Without a proxy no touch listener is set, and header visibility then changes only through
     * explicit calls.
     */
    public final void bindTouchListener() {
        final HTBaseRecyclerView recyclerViewProxy = this.recommendRecycler.getRecyclerViewProxy();
        if (recyclerViewProxy == null) {
            return;
        }
        this.recommendRecycler.setDispatchTouchEventListener(new HTBaseRecyclerView.OnDispatchTouchListener() {
            @Override
            public void onDispatchTouch() {
                // On every dispatched touch, the refresh headers become VISIBLE when the list
                // is at its top and INVISIBLE otherwise, keeping their layout space.
                if (recyclerViewProxy instanceof HTVerticalRecyclerViewImpl) {
                    boolean canPull = ((HTVerticalRecyclerViewImpl) recyclerViewProxy).canPullToRefresh();
                    RecommendFragment.this.setRefreshVisibility(canPull ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Hides the no-more text and load-more view and installs the loading header before the
     * presenter is registered for refresh, load-more and scroll events. The item animator is
     * removed, and a child-first touch listener is added so that child views get touches before
     * the list does.
     */
    public void initRefreshRecycler(HTRefreshRecyclerView hTRefreshRecyclerView) {
        hTRefreshRecyclerView.getRecyclerView().setClipChildren(true);
        hTRefreshRecyclerView.getRecyclerView().setClipToPadding(true);
        hTRefreshRecyclerView.setNoMoreTextAndHeight("", 0);
        hTRefreshRecyclerView.setLoadMoreViewShow(false);
        this.loadingViewHolder = new GuessLikeRefreshViewHolder(getContext());
        this.loadingViewHolder.setRefreshListener(new OnRefreshChangedListener() {
            @Override
            public void onRefreshChanged(float percent, float offset) {
                if (RecommendFragment.this.getParentFragment() instanceof HomeFragment) {
                    ((HomeFragment) RecommendFragment.this.getParentFragment()).updateSearchBarAlpha(1.0f - (percent * 4.0f));
                }
                RecommendFragment.this.headerHelper.setButtonTranslationY(offset);
                // Unlike the roof listener, this listener does not track the start of a pull.
                RecommendFragment.this.isPulled = !NumberUtil.floatNearlyEquals(percent, 0.0f);
                if (RecommendFragment.this.roofRunnable != null && !RecommendFragment.this.isPulled) {
                    RecommendFragment.this.roofRunnable.run();
                    RecommendFragment.this.roofRunnable = null;
                }
            }
        });
        hTRefreshRecyclerView.setRefreshViewHolder(this.loadingViewHolder);
        // Both calls go through fields: this one through loadingViewHolder, and the touch binding
        // through recommendRecycler, which initViews set to the same list passed in here.
        applyRefreshTranslation();
        bindTouchListener();
        hTRefreshRecyclerView.setAdjustStartDelay(0);
        hTRefreshRecyclerView.setOnRefreshListener(this.presenter);
        hTRefreshRecyclerView.setOnLoadMoreListener(this.presenter);
        hTRefreshRecyclerView.addOnScrollListener(this.presenter);
        hTRefreshRecyclerView.setItemAnimator(null);
        hTRefreshRecyclerView.getRecyclerView().addOnItemTouchListener(new ChildFirstOnItemTouchListener(getContext()));
        this.translationHelper.setRecyclerView(hTRefreshRecyclerView.getRecyclerView());
        // Assigned last, so getRefreshRecycler still returns null while this method runs.
        this.refreshRecycler = hTRefreshRecyclerView;
    }

    @Override
    public String getPageUrl() {
        return PAGE_URL;
    }

    @Override
    public void initPresenter() {
        this.presenter = new RecommendDelegatePresenter(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void setStatusBar() {
        this.rootView.setFitsSystemWindows(false);
    }

    @Override
    public ViewGroup getIconContainer() {
        return this.rootView;
    }

    @Override
    public String getFestivalPageUrl() {
        return "talnolor://homepage";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag on the inner list is true while the fragment is resumed and false after onPause;
        // both methods require the views to have been built.
        getRefreshRecycler().getRecyclerView().setTag(R.string.new_home_check_more, Boolean.TRUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getRefreshRecycler().getRecyclerView().setTag(R.string.new_home_check_more, Boolean.FALSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns null until initRefreshRecycler has finished.
     */
    public final HTRefreshRecyclerView getRefreshRecycler() {
        return this.refreshRecycler;
    }

    /**
     * Requires translationHelper, so it must be called after initViews.
     */
    public void setTranslationListener(GuessLikeEntranceView.ClickCallback clickCallback) {
        this.translationHelper.setClickListener(clickCallback);
    }
}
