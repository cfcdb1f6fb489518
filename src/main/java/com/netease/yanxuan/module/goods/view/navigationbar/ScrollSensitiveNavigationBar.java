/*
 * Keeps the goods detail page's navigation bar, tab strip, search entry, share button and
 * scroll-to-top button in step with the page's scroll position and with the data model it
 * observes. The constructor builds the presenter and share helper and then calls initViews, which
 * finds the views, offsets them below the bar, fills the bar through initNavBar and creates the
 * scale and fade animators. Every other method relies on those fields. renderUi, showError and
 * update are the model callbacks for a finished load, a failed load and each posted action.
 * pendingShare and pendingShareInfo hold a share request that arrives before detail data exists
 * until renderUi can run it.
 */
package com.netease.yanxuan.module.goods.view.navigationbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.NotifyDetailScrollToRecJsHandler;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.yanxuan.module.goods.view.MyScrollView;
import com.netease.yanxuan.module.goods.view.TabToggleLayout;
import com.netease.talnolor.module.goods.view.webview.H5DetailWrapperLayout;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.talnolor.share.model.ItemShareInfoVO;

import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import app.share.popup.SharePopManager;
import app.share.popup.SharePopupHelper;
import app.track.TrackEvents;
import android.animation.AnimatorListenerAdapter;
import app.util.JsonUtil;
import app.util.NumberUtil;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import goods.recommend.GoodRecommender;

public class ScrollSensitiveNavigationBar implements DataObserver {

    /**
     * Pixel padding for both sides of the bar's content container, converted from 10dp once when
     * the class loads.
     */
    public static final int sidePadding = ScreenUtils2.dpToPx(10);
    /**
     * Set by update when a share action arrives while the detail model is still null; renderUi
     * performs the share and clears both pending fields.
     */
    public boolean pendingShare = false;
    @Nullable
    public ItemShareInfoVO pendingShareInfo = null;
    /**
     * Each set is built once by its create method; update starts them without a null check, so
     * initViews must have run first.
     */
    public AnimatorSet scaleUpSet, scaleDownSet;
    /**
     * Fade scrollToTopView's alpha; createFadeAnimators replaces both each time it is called.
     */
    public Animator fadeInAnimator, fadeOutAnimator;
    public TabToggleLayout tabLayout;
    public DataModel dataModel;
    public ScrollViewContainer scrollContainer;
    public ScrollSensitiveNavigationBarPresenter presenter;
    public MyScrollView topScrollView;
    public NavigationBar navigationBar;
    public FrameLayout navContainer;
    public ViewGroup contentView;
    public ImageButton shareBtn;
    public ImageButton backHomeBtn;
    public View leftBackView;
    @Nullable
    public TextView searchWord;
    public GoodsDetailActivity activity;
    public View scrollToTopView;
    public View cartView;
    /**
     * The scale animators feed it offsets each frame, so the share popup's position tracks the
     * scaled bar.
     */
    public final SharePopupHelper shareHelper;

    /**
     * The presenter must exist before initViews, because initViews registers it as the click and
     * scroll listener on several views; in the other order those listeners would be null.
     */
    public ScrollSensitiveNavigationBar(GoodsDetailActivity activity, DataModel dataModel) {
        this.activity = activity;
        this.dataModel = dataModel;
        presenter = new ScrollSensitiveNavigationBarPresenter(this, activity);
        shareHelper = new SharePopupHelper(this.activity);
        initViews();
    }

    /**
     * Tabs are identified only by these strings: selectTab and setCheckItem compare titles with
     * equals, so every title must differ from the others to be routed correctly.
     */
    public interface TabTitles {
        String COMMODITY = ResourceUtil.getString(R.string.commodity);
        String DETAIL = ResourceUtil.getString(R.string.detail);
        String COMMENT = ResourceUtil.getString(R.string.qc_expert_comment);
        String RECOMMEND = ResourceUtil.getString(R.string.mainpage_tab_recommend);
    }

    /**
     * A null keyword opens search with a null keyword and an empty JSON string; otherwise the
     * keyword object is also passed as JSON.
     */
    private void openSearch(KeywordVO keywordVO, View v) {
        TrackEvents.clickSearchEntrance("detail");
        SearchActivity.start(activity, keywordVO != null ? keywordVO.getKeyword() : null, 4, false, keywordVO != null ? JsonUtil.toJsonString(keywordVO, true) : "");
    }

    /**
     * Reload handler for the inline error view shown for codes 649 and 430; it hides that view
     * before the reload starts.
     */
    private void onReloadClick(View v) {
        activity.showErrorView(false);
        reloadDetail();
    }

    /**
     * Acts only while the container is up and the comment tab exists. COMMODITY stays checked
     * while the comments top is more than 30dp below the bar's bottom and content remains below
     * the viewport. Example: commentsTop 900, bar y 0, bar height 100, diff 90 gives 710 > 0;
     * child 3000 > 1500 + 500 keeps COMMODITY, but at scrollY 1500 the test 3000 > 3000 fails and
     * COMMENT is checked.
     */
    public void updateTabByScroll() {
        if (scrollContainer.isUp()
                && dataModel.getDetailModel() != null
                && dataModel.getDetailModel().itemDetail != null
                && dataModel.getDetailModel().itemDetail.showCommentTab) {
            // getLocationInWindow writes x at index 0 and y at index 1; only y is used.
            int[] navLocation = new int[2];
            navigationBar.getLocationInWindow(navLocation);
            int commentsTop = (int) dataModel.commentsTop;
            int diff = ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp);
            if ((commentsTop - navLocation[1] - navigationBar.getMeasuredHeight() - diff) > 0 &&
                    (topScrollView.getChildAt(0).getMeasuredHeight() > (topScrollView.getMeasuredHeight() + topScrollView.getScrollY()))) {
                tabLayout.setCheckItem(TabTitles.COMMODITY);
            } else {
                tabLayout.setCheckItem(TabTitles.COMMENT);
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed by renderUi or showError when the model reports
     * back.
     */
    public final void reloadDetail() {
        LoadingDialogHelper.show(activity, false, true);
        dataModel.reloadGoodsDetailData();
    }

    /**
     * Skips a restart while fade-in runs or alpha is already 1. Fade-out must be cancelled before
     * fade-in starts: cancelling fires its end callback, which sets GONE, and fade-in's start
     * callback then sets VISIBLE again.
     */
    public final void showScrollToTop() {
        if (!fadeInAnimator.isRunning() && !NumberUtil.floatEqualsOrBothNaN(scrollToTopView.getAlpha(), 1.0f)) {
            fadeOutAnimator.cancel();
            fadeInAnimator.start();
        }
        scrollToTopView.setOnClickListener(presenter);
    }

    /**
     * Posts action 13 with the title before moving anything. COMMODITY scrolls to top, DETAIL and
     * RECOMMEND animate the container down unless it is already down (true only for RECOMMEND),
     * COMMENT scrolls to comments; any other string only posts the action.
     */
    public void selectTab(String isolatingItem) {
        DataModel.Action action = new DataModel.Action(13);
        action.data = isolatingItem;
        dataModel.addAction(action);
        if (TabTitles.COMMODITY.equals(isolatingItem)) {
            scrollToTop();
        } else if (TabTitles.DETAIL.equals(isolatingItem) || TabTitles.RECOMMEND.equals(isolatingItem)) {
            if (!scrollContainer.isDown()) {
                applyTabContainerState(TabTitles.RECOMMEND.equals(isolatingItem));
            }
        } else if (TabTitles.COMMENT.equals(isolatingItem)) {
            scrollToComments();
        }
    }

    /**
     * true shows the tab strip fully and hides the separator; false does the opposite. The bar
     * background and the three buttons are forced opaque in both modes.
     */
    public final void setTopBarMode(boolean status) {
        navigationBar.getSepLine().setAlpha(status ? 0 : 1);
        tabLayout.setAlpha(status ? 1 : 0);
        tabLayout.setVisibility(status ? View.VISIBLE : View.GONE);

        activity.setNavigationBarBackgroundAlpha(1);
        shareBtn.setAlpha(1);
        backHomeBtn.setAlpha(1);
        leftBackView.setAlpha(1);
    }

    /**
     * The top bar switches to tab mode even when scrollContainer is null.
     */
    public final void applyTabContainerState(boolean isSelectDetail) {
        if (scrollContainer != null) {
            scrollContainer.animateToBottom(isSelectDetail);
        }
        setTopBarMode(true);
    }

    /**
     * Scrolls so the comment entrance lands just below the tab strip: entrance y minus bar y, bar
     * height and tab height. Example: entrance 1200, bar 0, height 100, tabs 80 gives 1020. When
     * the container is not up, the entrance sits higher by the container's scrollY (500 shifts it
     * to 700), so adding that back still gives 1020 before the container animates up.
     */
    public void scrollToComments() {
        if (scrollContainer != null) {
            int[] navLocation = new int[2];
            int[] commentEntranceLocation = new int[2];
            navigationBar.getLocationInWindow(navLocation);
            View commentEntrance = topScrollView.findViewById(R.id.lv_comment_entrance);
            commentEntrance.getLocationInWindow(commentEntranceLocation);
            int tabLayoutHeight = tabLayout.getMeasuredHeight();
            if (scrollContainer.isUp()) {
                topScrollView.smoothScrollBy(0, commentEntranceLocation[1] - navLocation[1] - navigationBar.getMeasuredHeight() - tabLayoutHeight);
            } else {
                topScrollView.smoothScrollBy(0,
                        commentEntranceLocation[1] - navLocation[1] - navigationBar.getMeasuredHeight() - tabLayoutHeight + scrollContainer.getScrollY());
                scrollContainer.animateToTop(false);
            }
        }
    }

    /**
     * Posts action 21, the type update answers by hiding the scroll-to-top view. The tab check and
     * bar mode are reset even when the container is null.
     */
    public void scrollToTop() {
        if (scrollContainer != null) {
            scrollContainer.animateToTop(true);
            scrollContainer.scrollTopViewToTop();
            dataModel.addAction(new DataModel.Action(21));
        }
        tabLayout.setCheckItem(TabTitles.COMMODITY);
        setTopBarMode(false);
    }

    /**
     * While the container isn't down, alpha rises linearly with the top view's scroll across 80%
     * of the screen width. Example: width 1080 gives a limit of 864; scrollY 432 gives 0.5. At
     * scrollY 50 alpha is about 0.058, under the 0.1 cutoff, so the tabs drop to 0 while the
     * separator gets 0.942.
     */
    public void updateTopBarAlpha() {
        if (!scrollContainer.isDown()) {
            float funlLimit = ScreenUtils2.getScreenWidth() * 0.8f;
            float alpha = scrollContainer.getTopView().getScrollY() > funlLimit ? 1 : scrollContainer.getTopView().getScrollY() / funlLimit;
            tabLayout.setAlpha(alpha > 0.1f ? alpha : 0);
            // Visibility is read back from the alpha just set, so a fully transparent strip
            // becomes GONE and leaves layout and touch handling.
            tabLayout.setVisibility(tabLayout.getAlpha() > 0 ? View.VISIBLE : View.GONE);
            navigationBar.getSepLine().setAlpha(1 - alpha);
        } else {
            activity.setNavigationBarBackgroundAlpha(1);
            navigationBar.getSepLine().setAlpha(0);
            tabLayout.setAlpha(1);
            tabLayout.setVisibility(View.VISIBLE);
            shareBtn.setAlpha(1);
            backHomeBtn.setAlpha(1);
            leftBackView.setAlpha(1);
        }
    }

    /**
     * A null info or an empty toastDesc falls back to the generic share popup; both paths anchor
     * to shareBtn.
     */
    public final void share(@Nullable ItemShareInfoVO itemShareVO) {
        if (itemShareVO == null || TextUtils.isEmpty(itemShareVO.toastDesc)) {
            SharePopManager.getInstance().show(activity, shareBtn);
        } else {
            shareHelper.show(shareBtn, itemShareVO);
        }
    }

    /**
     * Mirror of showScrollToTop with a near-equality test against 0. The click listener is removed
     * at once, even while the fade-out still plays.
     */
    public final void hideScrollToTop() {
        if (!fadeOutAnimator.isRunning() && !NumberUtil.floatNearlyEquals(scrollToTopView.getAlpha(), 0)) {
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }

        scrollToTopView.setOnClickListener(null);
    }

    /**
     * Built once. X scales from 1 - 2·15dp/width up to 1, Y likewise with 24dp and the height.
     * Example: 15dp = 45px on a 1080px width starts X at about 0.917, so about 45px is recovered
     * per side. cartView and navContainer scale together, and the pivot is re-read from cartView's
     * measured size on each frame.
     */
    public final void createScaleUpAnimator() {
        if (scaleUpSet == null) {
            scaleUpSet = new AnimatorSet();
            scaleUpSet.setDuration(300);
            scaleUpSet.setInterpolator(new LinearInterpolator());
            ValueAnimator inScaleX = ValueAnimator.ofFloat(1 - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2f / ScreenUtils2.getScreenWidth(), 1f);
            ValueAnimator inScaleY = ValueAnimator.ofFloat(1 - ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2f / ScreenUtils2.getScreenHeight(), 1f);
            inScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    cartView.setScaleX(value);
                    navContainer.setPivotX(cartView.getMeasuredWidth() / 2f);
                    navContainer.setScaleX(value);
                    // Half the width lost to scaling, fed to the share popup; at 1080px wide and
                    // value 0.917 this is about 45px.
                    shareHelper.setOffsetX(navContainer.getMeasuredWidth() * (1 - value) / 2);
                }
            });
            inScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    cartView.setScaleY(value);
                    navContainer.setPivotY(cartView.getMeasuredHeight() / 2f);
                    navContainer.setScaleY(value);
                    shareHelper.setOffsetY(cartView.getHeight() * (1 - value) / 2);
                }
            });
            scaleUpSet.playTogether(inScaleX, inScaleY);
            // Runs when the set ends, so the transparent background appears only once full size is
            // reached; the scale-down set sets no background.
            scaleUpSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    cartView.setBackgroundColor(Color.TRANSPARENT);
                }

            });
        }
    }

    /**
     * Must run before the tab layout is assigned, since it fills navigationBar, navContainer,
     * shareBtn, backHomeBtn and leftBackView, which later methods use. The right views are
     * inflated with the bar as parent only for layout params; setRightView attaches them, and they
     * stay hidden until renderUi shows them.
     */
    public final void initNavBar() {
        navigationBar = activity.getNavigationBarView();
        navContainer = (FrameLayout) activity.getNavigationBarContainer();
        activity.setNavigationBackIcon(R.drawable.selector_good_detail_back_bottom);
        activity.setSepLineVisible(true);
        View rightViews = LayoutInflater.from(activity).inflate(R.layout.view_goods_detail_navigation_right, navigationBar, false);
        shareBtn = (ImageButton) rightViews.findViewById(R.id.share_btn);
        shareBtn.setImageResource(R.drawable.selector_good_detail_share_bottom);
        shareBtn.setOnClickListener(presenter);
        backHomeBtn = (ImageButton) rightViews.findViewById(R.id.back_home_btn);
        backHomeBtn.setImageResource(R.drawable.selector_commodity_back_home_bottom);
        backHomeBtn.setOnClickListener(presenter);
        leftBackView = activity.getNavigationBarView().getLeftBackView();
        activity.setRightView(rightViews);
        hideNavRight();

        // 修改NavBar资源
        activity.getNavigationBarContainer().findViewById(R.id.nav_title).setVisibility(View.GONE);
        // This second setNavigationBackIcon call replaces the icon set earlier in this method, so
        // nav_back_ic is the icon left in place.
        activity.setNavigationBackIcon(R.mipmap.nav_back_ic);

        // setRightView put the views into the bar's right container, a LinearLayout, which gave
        // them its own params.
        LinearLayout.LayoutParams rightViewsParams = (LinearLayout.LayoutParams) rightViews.getLayoutParams();
        // Pins the right views to the end of the bar and centers them vertically.
        rightViewsParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        View navContentView = navigationBar.findViewById(R.id.nav_content_container);
        navContentView.setPadding(sidePadding, 0, sidePadding, 0);

        // 获取搜索框
        View searchFrame = LayoutInflater.from(activity).inflate(R.layout.view_goods_detail_navigation_search, navigationBar, false);
        // Starts hidden; bindTabsAndSearch shows it through searchWord's parent once detail data
        // exists.
        searchFrame.setVisibility(View.GONE);
        searchWord = (TextView) searchFrame.findViewById(R.id.search_default_word);
        activity.setTitle(searchFrame);
    }

    /**
     * Returns at once if the activity is gone or finishing. It then clears the error view and
     * loading dialog and removes the top padding showError added. Next it refreshes the bar, binds
     * tabs and search, and shows the content and right views. Any deferred share runs last, after
     * the content is visible, and the pending fields are cleared so it runs once.
     */
    @Override
    public void renderUi(DataModel dataModel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.showErrorView(false);
        LoadingDialogHelper.dismiss(activity);
        this.dataModel = dataModel;
        setTopPadding(0);
        updateTopBarAlpha();
        bindTabsAndSearch(dataModel);
        scrollContainer.setVisibility(View.VISIBLE);
        navigationBar.setRightViewVisible(true);
        GoodRecommender.cacheGoodVector(activity.getApplicationContext(),
                new GoodItemVO(String.valueOf(dataModel.getItemId()), String.valueOf(dataModel.getDetailModel().getL2CategoryId())));

        if (pendingShare) {
            share(pendingShareInfo);
            pendingShare = false;
            pendingShareInfo = null;
        }
    }

    /**
     * Fade-in lasts 500ms and makes the view VISIBLE as it starts; fade-out keeps the default
     * duration and sets GONE when it ends or is cancelled.
     */
    public final void createFadeAnimators() {
        fadeInAnimator = ObjectAnimator.ofFloat(scrollToTopView, "alpha", 0, 1);
        fadeInAnimator.setDuration(500);
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scrollToTopView.setVisibility(View.VISIBLE);
            }
        });
        fadeOutAnimator = ObjectAnimator.ofFloat(scrollToTopView, "alpha", 1, 0);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollToTopView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * INVISIBLE keeps the container's and tabs' layout space while hiding them. The action bar
     * height of top padding stays until renderUi sets it back to 0. Codes 649 and 430 get the
     * inline error view with onReloadClick; every other code goes to ErrorHandler with
     * onRetryClick. The trailing scrollToTop resets tabs and bar mode.
     */
    @Override
    public void showError(int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(activity);
        scrollContainer.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        setTopPadding(ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height));

        if (errorCode == 649 || errorCode == 430) {
            activity.initErrorView(R.mipmap.all_data_error_ic, ResourceUtil.getString(R.string.network_load_overflow));
            activity.setReloadClickListener(this::onReloadClick);
            activity.showErrorView(true);
        } else {
            ErrorHandler.showError(activity, errorCode, errorMsg, true, this::onRetryClick);
        }

        activity.setNavigationBarBackgroundAlpha(1);
        activity.setNavigationBarBackgroundAlpha(1);

        scrollToTop();
    }

    /**
     * Retry handler for the ErrorHandler path; unlike onReloadClick it does not toggle the inline
     * error view.
     */
    private void onRetryClick(View v) {
        reloadDetail();
    }

    /**
     * Posts a bare action of type 10 to the model.
     */
    public void addRefreshAction() {
        dataModel.addAction(new DataModel.Action(10));
    }

    /**
     * Reverse of createScaleUpAnimator's range, from 1 down to the same shrunken scale; no end
     * listener, so cartView's background is left unchanged.
     */
    public final void createScaleDownAnimator() {
        if (scaleDownSet == null) {
            scaleDownSet = new AnimatorSet();
            scaleDownSet.setDuration(300);
            scaleDownSet.setInterpolator(new LinearInterpolator());
            ValueAnimator outScaleX = ValueAnimator.ofFloat(1, 1 - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2f / ScreenUtils2.getScreenWidth());
            ValueAnimator outScaleY = ValueAnimator.ofFloat(1, 1 - ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2f / ScreenUtils2.getScreenHeight());
            outScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    cartView.setScaleX(value);

                    navContainer.setPivotX(cartView.getMeasuredWidth() / 2f);
                    navContainer.setScaleX(value);
                    shareHelper.setOffsetX(navContainer.getMeasuredWidth() * (1 - value) / 2);
                }
            });
            outScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    cartView.setScaleY(value);
                    navContainer.setPivotY(cartView.getMeasuredHeight() / 2f);
                    navContainer.setScaleY(value);
                    shareHelper.setOffsetY(cartView.getHeight() * (1 - value) / 2);
                }
            });
            scaleDownSet.playTogether(outScaleX, outScaleY);
        }
    }

    /**
     * Does nothing until the detail and item detail exist. With showCommentTab the strip gets four
     * tabs, COMMENT second; without it, three. setDefaultValue runs after the titles are set, so
     * the default check applies to the new list.
     */
    public final void bindTabsAndSearch(@NonNull DataModel dataModel) {
        if (dataModel.getDetailModel() == null || dataModel.getDetailModel().itemDetail == null) {
            return;
        }

        String[] titles;
        if (dataModel.getDetailModel().itemDetail.showCommentTab) {
            titles = new String[]{TabTitles.COMMODITY, TabTitles.COMMENT, TabTitles.DETAIL, TabTitles.RECOMMEND};
        } else {
            titles = new String[]{TabTitles.COMMODITY, TabTitles.DETAIL, TabTitles.RECOMMEND};
        }

        // Tabs
        tabLayout.setTitles(titles);
        tabLayout.setOnCheckedChangeListener(presenter);
        tabLayout.setDefaultValue();

        // Search
        if (searchWord != null) {
            KeywordVO searchDefaultWord = dataModel.getDetailModel().searchDefaultWord;
            if (searchDefaultWord != null) {
                searchWord.setText(searchDefaultWord.getKeyword());
            }
            // The lambda captures the keyword read at bind time, possibly null; a later bind
            // replaces this listener with one for the newer keyword.
            searchWord.setOnClickListener(v -> openSearch(searchDefaultWord, v));
            ((ViewGroup) searchWord.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the action type; types not listed are ignored.
     */
    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        switch (action.type) {
            // Types 31 and 32 share this branch; only 31 first selects the RECOMMEND tab. Data
            // that is not an ItemShareInfoVO becomes null, which share treats as the generic
            // popup. Without detail data the request is stored for renderUi.
            case 31:
            case 32:
                if (action.type == 31) {
                    selectTab(TabTitles.RECOMMEND);
                }
                ItemShareInfoVO itemShareInfoVO = action.data instanceof ItemShareInfoVO ? (ItemShareInfoVO) action.data : null;
                if (dataModel.getDetailModel() != null) {
                    share(itemShareInfoVO);
                } else {
                    pendingShare = true;
                    pendingShareInfo = itemShareInfoVO;
                }
                break;
            case 23:
                // Only this parameter type is handled: area 0 checks DETAIL, any other area checks
                // RECOMMEND.
                if (action.data instanceof NotifyDetailScrollToRecJsHandler.Param) {
                    NotifyDetailScrollToRecJsHandler.Param data = (NotifyDetailScrollToRecJsHandler.Param) action.data;
                    if (data.area == 0) {
                        tabLayout.setCheckItem(TabTitles.DETAIL);
                    } else {
                        tabLayout.setCheckItem(TabTitles.RECOMMEND);
                    }
                }
                break;
            case 21:
                hideScrollToTop();
                break;
            case 8:
                // true checks RECOMMEND; false, null or non-Boolean data checks DETAIL. The
                // scroll-to-top view is shown in every case.
                boolean scrollToComment = action.data instanceof Boolean && (Boolean) action.data;
                if (scrollToComment) {
                    tabLayout.setCheckItem(TabTitles.RECOMMEND);
                } else {
                    tabLayout.setCheckItem(TabTitles.DETAIL);
                }
                showScrollToTop();
                break;
            case 9:
                hideNavRight();
                break;
            case 6:
                // Reads the spec panel state from the stored field, not the passed model; the
                // scale-up is skipped while the panel is hidden or the set is already running.
                if (!this.dataModel.isSpecPanelShowing() || scaleUpSet.isRunning()) {
                    break;
                }
                scaleUpSet.start();
                break;
            case 5:
                // Scale-down only guards against restarting itself; it does not check whether the
                // scale-up set is running.
                if (scaleDownSet.isRunning()) {
                    break;
                }
                scaleDownSet.start();
                break;
        }
    }

    /**
     * navHeight is action bar height plus status bar height, for example 144 + 72 = 216px, used as
     * the top margin of both the scroll container and the tab strip so each starts below the bar.
     * Animators are created last because the fade animators target scrollToTopView, which is
     * looked up only just before.
     */
    public final void initViews() {
        contentView = activity.getContentView();
        int navHeight = ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight();
        cartView = contentView.findViewById(R.id.content_above_detail_cart);
        scrollContainer = contentView.findViewById(R.id.svc_container);
        ViewGroup.MarginLayoutParams scrollContainerLayoutParams = (ViewGroup.MarginLayoutParams) scrollContainer.getLayoutParams();
        scrollContainerLayoutParams.topMargin = navHeight;
        topScrollView = contentView.findViewById(R.id.container_top);
        topScrollView.addScrollListener(presenter);
        H5DetailWrapperLayout detailContainer = contentView.findViewById(R.id.wbv_commodity_h5_detail);
        detailContainer.addScrollListener(presenter);
        initNavBar();
        // This local shadows the field until the assignment below; the animation listener captures
        // the local, which is the same view.
        TabToggleLayout tabLayout = contentView.findViewById(R.id.isolating_tab_layout);
        ViewGroup.MarginLayoutParams tabLayoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
        tabLayoutParams.topMargin = navHeight;
        tabLayout.setLayoutParams(tabLayoutParams);
        this.tabLayout = tabLayout;
        // The tabs are re-enabled on both end and cancel, so a cancelled container animation does
        // not leave them disabled.
        scrollContainer.setOnAnimationLister(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // 动画播放时屏蔽tab的点击
                tabLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tabLayout.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                tabLayout.setEnabled(true);
            }
        });
        scrollToTopView = activity.findViewById(R.id.img_scroll_to_top);
        scrollToTopView.setOnClickListener(presenter);
        scrollContainer.setScrollListener(presenter);
        createScaleDownAnimator();
        createScaleUpAnimator();
        createFadeAnimators();
    }

    public final void hideNavRight() {
        navigationBar.setRightViewVisible(false);
    }

    /**
     * Posts action 8 with the given data, the type update answers by checking a tab and showing
     * the scroll-to-top view, and then switches the bar to tab mode.
     */
    public void onSpecSelected(Object data) {
        DataModel.Action action = new DataModel.Action(8);
        action.data = data;
        dataModel.addAction(action);
        setTopBarMode(true);
    }

    /**
     * Only the top padding changes; left, right and bottom are carried over from the current
     * values.
     */
    public final void setTopPadding(int paddingTop) {
        contentView.setPadding(contentView.getPaddingLeft(), paddingTop, contentView.getPaddingRight(), contentView.getPaddingBottom());
    }

    /**
     * Returns 0 when no model is attached.
     */
    public long getItemId() {
        return dataModel != null ? dataModel.getItemId() : 0;
    }
}
