/*
 * Drives the goods-detail screen's navigation chrome from scroll position and from model actions.
 * The constructor wires views, listeners and animators once; after that, as a DetailCallback, it
 * receives renderUi, showError and update, while the scroll, click and tab listeners routed
 * through ScrollSensitiveNavigationBarPresenter call back into the public methods here. The top
 * view's scroll offset sets the alpha of the navigation bar, tabs and icons. Tab taps animate the
 * ScrollViewContainer and post actions to the DataModel. Two scale animator sets shrink and
 * restore the page together with the navigation container and the rebate share popup, and a fade
 * pair shows or hides the scroll-to-top button.
 */
package app.goods.detail.scroll;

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

import androidx.annotation.NonNull;

import android.animation.AnimatorListenerAdapter;
import app.util3.FloatUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.analytics.detail.DetailTracker;
import goods.detail.callback.DetailCallback;
import app.goods.popup.GoodsSharePopHelper;
import app.goods.popup.RebateSharePopHelper;
import app.net.http.NetworkErrorHandler;
import app.recommend.history.UserVectorCache;

import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.R;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.NotifyDetailScrollToRecJsHandler;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.ShareVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.DltjColorView;
import com.netease.yanxuan.module.goods.view.MyScrollView;
import com.netease.yanxuan.module.goods.view.TabToggleLayout;
import com.netease.yanxuan.module.goods.view.navigationbar.ScrollSensitiveNavigationBarPresenter;

public class GoodsDetailScrollPresenter implements DetailCallback<DataModel> {

    /**
     * 10dp converted to pixels once, at class load. It is used as the start and end padding of the
     * navigation content container.
     */
    private static final int HORIZONTAL_PADDING = ScreenUtil.dpToPx(10f);
    // 底部按钮
    private View scrollToTopView;
    private View middleView;
    private ViewGroup rootView;
    private ScrollViewContainer scrollContainer;
    private MyScrollView scrollView;
    private NavigationBar navigationBar;
    private TabToggleLayout tabLayout;
    /**
     * Built once by initShowAnimator and initHideAnimator. update checks isRunning on them, so a
     * repeated action cannot restart a scale that is still in progress.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private Animator fadeInAnimator;
    private Animator fadeOutAnimator;
    private FrameLayout navigationContainer;
    private ImageButton shareButton;
    private ImageButton backHomeButton;
    private View leftBackView;
    private DltjColorView dltjColorView;
    private ScrollSensitiveNavigationBarPresenter navigationPresenter;
    private GoodsDetailActivity activity;
    private DataModel dataModel;

    public GoodsDetailScrollPresenter(GoodsDetailActivity activity, DataModel dataModel) {
        this.activity = activity;
        this.dataModel = dataModel;
        // Must be created before initViews, because every click, scroll and tab listener installed
        // there is this presenter.
        this.navigationPresenter = new ScrollSensitiveNavigationBarPresenter(this, activity);
        initViews();
    }

    /**
     * Posts action type 10 to the model, with no data.
     */
    public void sendReloadAction() {
        DataModel.Action action = new DataModel.Action(10);
        dataModel.addAction(action);
    }

    private void initNavigationBar() {
        // 初始化导航
        navigationBar = activity.getNavigationBarView();
        navigationContainer = (FrameLayout) activity.getNavigationBarContainer();
        activity.setSepLineVisible(true);
        dltjColorView = activity.findViewById(R.id.fl_dltj);
        // Inflated against navigationBar without attaching, so the parent's layout params are
        // created. Those params are later cast to FrameLayout.LayoutParams and anchored to the
        // end.
        View rightIconContainer = LayoutInflater.from(activity).inflate(R.layout.view_goods_detail_navigation_right, navigationBar, false);
        shareButton = rightIconContainer.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(navigationPresenter);
        backHomeButton = rightIconContainer.findViewById(R.id.back_home_btn);
        backHomeButton.setOnClickListener(navigationPresenter);
        leftBackView = activity.getNavigationBarView().getLeftBackView();
        activity.setRightView(rightIconContainer);
        // Navigation content stays disabled until renderUi enables it; resetNavigationBar disables
        // it again.
        navigationBar.setContentEnabled(false);
        activity.getNavigationBarContainer().findViewById(com.qiyukf.unicorn.R.id.nav_title).setVisibility(View.GONE);
        activity.setNavigationBackIcon(com.qiyukf.unicorn.R.mipmap.nav_back_ic);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rightIconContainer.getLayoutParams();
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        View content = navigationBar.findViewById(com.qiyukf.unicorn.R.id.nav_content_container);
        content.setPadding(HORIZONTAL_PADDING, 0, HORIZONTAL_PADDING, 0);
        //初始化中部
        View navigationMiddleView = LayoutInflater.from(activity).inflate(R.layout.view_goods_detail_navigation_middle, navigationBar, false);
        middleView = navigationMiddleView;
        tabLayout = navigationMiddleView.findViewById(R.id.tab_layout);
        // The inflated middle view, which holds the tab layout, replaces the hidden default title.
        activity.setTitle(navigationMiddleView);
        // rootView must already be assigned, which is why initViews looks it up before calling
        // this method.
        setTopPadding(0);
    }

    /**
     * Only the top padding changes. It is 0 when content renders and the action-bar height when
     * the error view is shown.
     */
    private void setTopPadding(int top) {
        rootView.setPadding(rootView.getPaddingLeft(), top, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    @Override
    public void update(DataModel container, DataModel.Action action) {
        // Action types that are not listed fall through without effect.
        switch (action.type) {
            // Unlike case 6, this case does not check whether the spec panel is showing; it only
            // refuses to restart a running shrink.
            case 5:
                // shrink the page
                if (showAnimator.isRunning()) {
                    return;
                } else {
                    showAnimator.start();
                }
                break;
            case 6:
                // restore the page size while the spec panel is showing
                if (!dataModel.isSpecPanelShowing() || hideAnimator.isRunning()) {
                    return;
                } else {
                    hideAnimator.start();
                }
                break;
            // A Boolean true in the data selects the recommend tab. Any other value, including
            // null or a non-Boolean, selects the detail tab. Both paths also fade in the
            // scroll-to-top button.
            case 8:
                Object object = action.data;
                if (object instanceof Boolean && ((Boolean) object)) {
                    tabLayout.setCheckItem(TabKeys.recommendTab);
                } else {
                    tabLayout.setCheckItem(TabKeys.detailTab);
                }
                showScrollToTop();
                break;
            case 21:
                hideScrollToTop();
                break;
            // Data that is not a NotifyDetailScrollToRecJsHandler.Param is ignored. Area 0 selects
            // the detail tab, and any other area selects the recommend tab.
            case 23:
                Object param = action.data;
                if (param instanceof NotifyDetailScrollToRecJsHandler.Param) {
                    if (((NotifyDetailScrollToRecJsHandler.Param) param).area == 0) {
                        tabLayout.setCheckItem(TabKeys.detailTab);
                    } else {
                        tabLayout.setCheckItem(TabKeys.recommendTab);
                    }
                }
                break;
            case 20:
                updateDltjColor();
                break;
            case 9:
                resetNavigationBar();
                break;
        }
    }

    @Override
    public void onDestroy(DataModel container) {

    }

    @Override
    public void onResume(DataModel container) {

    }

    /**
     * The countdown runs only while the view passes the position test in isDltjBelowCart;
     * otherwise the view is reset. The method is re-run after every navigation alpha update.
     */
    public void updateDltjColor() {
        if (isDltjBelowCart()) {
            dltjColorView.startCountdown();
        } else {
            dltjColorView.reset();
        }
    }

    /**
     * When scrollContainer is null, the scrolling and the action 21 are skipped, but the commodity
     * tab is still checked and the navigation still goes transparent.
     */
    public void resetToTop() {
        if (scrollContainer != null) {
            scrollContainer.animateToTop(true);
            scrollContainer.scrollTopViewToTop();
            dataModel.addAction(new DataModel.Action(21));
        }
        tabLayout.setCheckItem(TabKeys.commodityTab);
        updateNavigation(false);
    }

    /**
     * Both views are measured in window coordinates. dy is the distance from the navigation bar's
     * bottom edge to the comment entrance's top, so scrolling by dy lines the entrance up under
     * the bar.
     */
    public void scrollToCommentEntrance() {
        if (scrollContainer != null) {
            int[] commentNavDims = new int[2];
            int[] commentEntranceDims = new int[2];
            navigationBar.getLocationInWindow(commentNavDims);
            View commentEntranceView = scrollView.findViewById(R.id.lv_comment_entrance);
            commentEntranceView.getLocationInWindow(commentEntranceDims);
            if (scrollContainer.isUp()) {
                int dy = commentEntranceDims[1] - commentNavDims[1] - navigationBar.getMeasuredHeight();
                scrollView.smoothScrollBy(0, dy);
            } else {
                // When the container is not in its up state, its own scrollY is added.
                // animateToTop(false) then removes that offset as it moves the container back.
                int dy = commentEntranceDims[1] - commentNavDims[1] - navigationBar.getMeasuredHeight() + scrollContainer.getScrollY();
                scrollView.smoothScrollBy(0, dy);
                scrollContainer.animateToTop(false);
            }
        }
    }

    /**
     * Every tab tap first posts action 13, carrying the tab key, and logs the click. Only after
     * that does the view move.
     */
    public void onTabChecked(String checkedKey) {
        DataModel.Action action = new DataModel.Action(13);
        action.data = checkedKey;
        dataModel.addAction(action);
        DetailTracker.clickTabTop(checkedKey);
        if (TabKeys.commodityTab.equals(checkedKey)) {
            resetToTop();
        } else if (TabKeys.detailTab.equals(checkedKey)
                || TabKeys.recommendTab.equals(checkedKey)) {
            // If the container is already down, detail and recommend taps do not animate it again.
            // Only the recommend tab passes true to animateToBottom.
            if (!scrollContainer.isDown()) {
                if (TabKeys.recommendTab.equals(checkedKey)) {
                    expandContent(true);
                } else {
                    expandContent(false);
                }
            }
        } else if (TabKeys.commentTab.equals(checkedKey)) {
            scrollToCommentEntrance();
        }
    }

    private void expandContent(boolean showRec) {
        if (scrollContainer != null) {
            scrollContainer.animateToBottom(showRec);
        }
        updateNavigation(true);
    }

    /**
     * true gives an opaque bar with visible tabs and the bottom icon set. false gives a
     * transparent bar with the tabs gone and the up icon set. Button alphas are always forced back
     * to 1, because updateScrollAlpha may have left them partly faded.
     */
    private void updateNavigation(boolean changeButtons) {
        updateButtonIcons(changeButtons);
        float alpha = changeButtons ? 1f : 0f;
        navigationBar.getSepLine().setAlpha(alpha);
        tabLayout.setAlpha(alpha);
        tabLayout.setVisibility(changeButtons ? View.VISIBLE : View.GONE);
        activity.setNavigationBarBackgroundAlpha(alpha);
        shareButton.setAlpha(1f);
        backHomeButton.setAlpha(1f);
        leftBackView.setAlpha(1f);
        updateDltjColor();
    }

    /**
     * Example with a 1080 px screen width: a scrollY of 600 gives a changeIconsTop of 1200, which
     * is more than 1080, so the bottom icon set is used. At a scrollY of 540, the value 1080 is
     * not greater, so the up set stays.
     */
    public void updateScrollAlpha() {
        int changeIconsTop = 2 * scrollContainer.getTopView().getScrollY();
        boolean changeIcons = !(changeIconsTop <= ScreenUtil.getScreenWidth());
        updateButtonIcons(changeIcons);
        if (scrollContainer.isDown()) {
            activity.setNavigationBarBackgroundAlpha(1f);
            navigationBar.getSepLine().setAlpha(1f);
            tabLayout.setAlpha(1f);
            tabLayout.setVisibility(View.VISIBLE);
            shareButton.setAlpha(1f);
            backHomeButton.setAlpha(1f);
            leftBackView.setAlpha(1f);
        } else {
            //view滑动距离
            float totalDistance = scrollContainer.getTopView().getScrollY();
            boolean showContent = totalDistance > ScreenUtil.getScreenWidth();
            // The alpha rises linearly with scroll until it caps at 1 once the offset passes one
            // screen width. Example: a scrollY of 270 on a 1080 px width gives 0.25.
            float alpha = showContent ? 1f : (totalDistance / ScreenUtil.getScreenWidth());
            activity.setNavigationBarBackgroundAlpha(alpha);
            navigationBar.getSepLine().setAlpha(alpha);
            // Icons fade out and then fade back in. An alpha of 0.25 gives 1 - 0.5 = 0.5, 0.5
            // gives 0, and 0.75 gives 1.5 - 1 = 0.5. The icon set swaps just past the point where
            // the icons are invisible, so the change is not seen.
            float iconAlpha = 2 * alpha;
            if (iconAlpha < 1f) {
                iconAlpha = 1f - iconAlpha;
            } else {
                iconAlpha = iconAlpha - 1f;
                if (iconAlpha > 1f) {
                    iconAlpha = 1f;
                }
            }
            // Tabs become visible only above 0.1 alpha, which means a scrollY above 108 px on a
            // 1080 px width.
            tabLayout.setVisibility(alpha > .1f ? View.VISIBLE : View.GONE);
            tabLayout.setAlpha(alpha);
            shareButton.setAlpha(iconAlpha);
            backHomeButton.setAlpha(iconAlpha);
            leftBackView.setAlpha(iconAlpha);
        }
        updateDltjColor();
    }

    /**
     * Swaps the back, share and back-home drawables together. "bottom" resources are used when
     * changeIcons is true, and "up" resources otherwise.
     */
    private void updateButtonIcons(boolean changeIcons) {
        activity.setNavigationBackIcon(changeIcons ? R.drawable.selector_good_detail_back_bottom : R.drawable.selector_good_detail_back_up);
        shareButton.setImageResource(changeIcons ? R.drawable.selector_good_detail_share_bottom : R.drawable.selector_good_detail_share_up);
        backHomeButton.setImageResource(changeIcons ? R.drawable.selector_commodity_back_home_bottom : R.drawable.selector_commodity_back_home_up);
    }

    private void initScrollToTopAnimators() {
        // scrollToTopView is captured as the target here, so initViews must look it up before
        // calling this method. The fade-in sets the view to VISIBLE when it starts, so it can fade
        // in from an invisible state.
        fadeInAnimator = ObjectAnimator.ofFloat(scrollToTopView, "alpha", 0f, 1f).setDuration(500);
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scrollToTopView.setVisibility(View.VISIBLE);
            }
        });
        // No duration is set, so the Android default animator duration applies. The view becomes
        // INVISIBLE only after the fade ends.
        fadeOutAnimator = ObjectAnimator.ofFloat(scrollToTopView, "alpha", 1f, 0f);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollToTopView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initHideAnimator() {
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
            hideAnimator.setDuration(300);
            hideAnimator.setInterpolator(new LinearInterpolator());
            // The content shrinks by twice a dimension on each axis. Example: with a 45 px
            // dimension and a width of 1080, startScaleX = 1 - 90/1080 ≈ 0.917. This set animates
            // from that value back up to 1.
            float centerCloseValue = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2f;
            float startScaleX = 1f - (centerCloseValue / ScreenUtil.getScreenWidth());

            float centerCloseValue2 = ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2f;
            float startScaleY = 1f - (centerCloseValue2 / ScreenUtil.getScreenHeight());
            ValueAnimator scaleXAnim = ValueAnimator.ofFloat(startScaleX, 1f);
            ValueAnimator scaleYAnim = ValueAnimator.ofFloat(startScaleY, 1f);
            scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scrollContainer.setScaleX(value);
                    // The navigation container is scaled about the scroll container's centre, so
                    // both shrink as one block.
                    navigationContainer.setPivotX(scrollContainer.getMeasuredWidth() / 2);
                    navigationContainer.setScaleX(value);
                    // A view scaled about its centre moves each edge inward by width × (1 − scale)
                    // / 2. For example, 1080 × 0.083 / 2 ≈ 45 px. The rebate popup is shifted by
                    // that amount so it stays on the edge.
                    RebateSharePopHelper.getInstance(activity)
                            .updateTranslationX(navigationContainer.getMeasuredWidth() * (1f - value) / 2f);
                }
            });
            scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scrollContainer.setScaleY(value);
                    navigationContainer.setPivotY(scrollContainer.getMeasuredHeight() / 2);
                    navigationContainer.setScaleY(value);
                    RebateSharePopHelper.getInstance(activity)
                            .updateTranslationY(scrollContainer.getHeight() * (1f - value) / 2f);
                }
            });
            hideAnimator.playTogether(scaleXAnim, scaleYAnim);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The background is cleared only when the restore finishes; the shrink sets it
                    // to white when it starts.
                    scrollContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    private void initShowAnimator() {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            showAnimator.setDuration(300);
            showAnimator.setInterpolator(new LinearInterpolator());
            float centerCloseValue = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2f;
            float startScaleX = 1f - (centerCloseValue / ScreenUtil.getScreenWidth());

            float centerCloseValue2 = ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) * 2f;
            float startScaleY = 1f - (centerCloseValue2 / ScreenUtil.getScreenHeight());
            // Mirror of the hide set, running from 1 down to the reduced scale, with the same
            // pivot and popup translation per frame.
            ValueAnimator scaleXAnim = ValueAnimator.ofFloat(1f, startScaleX);
            ValueAnimator scaleYAnim = ValueAnimator.ofFloat(1f, startScaleY);
            scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scrollContainer.setScaleX(value);
                    navigationContainer.setPivotX(scrollContainer.getMeasuredWidth() / 2);
                    navigationContainer.setScaleX(value);
                    RebateSharePopHelper.getInstance(activity)
                            .updateTranslationX(navigationContainer.getMeasuredWidth() * (1f - value) / 2f);
                }
            });
            scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scrollContainer.setScaleY(value);
                    navigationContainer.setPivotY(scrollContainer.getMeasuredHeight() / 2);
                    navigationContainer.setScaleY(value);
                    RebateSharePopHelper.getInstance(activity)
                            .updateTranslationY(scrollContainer.getHeight() * (1f - value) / 2f);
                }
            });
            showAnimator.playTogether(scaleXAnim, scaleYAnim);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    scrollContainer.setBackgroundColor(Color.WHITE);
                }
            });
        }
    }

    /**
     * No tabs are set when the detail model or item detail is missing. Otherwise the comment tab
     * sits second only when showCommentTab is set. The titles are TabKeys strings, so they serve
     * as both labels and keys.
     */
    private void setupTabs(@NonNull DataModel dataModel) {
        if (dataModel.getDetailModel() == null || dataModel.getDetailModel().itemDetail == null) {
            return;
        }
        String[] items;
        if (dataModel.getDetailModel().itemDetail.showCommentTab) {
            items = new String[]{TabKeys.commodityTab, TabKeys.commentTab, TabKeys.detailTab, TabKeys.recommendTab};
        } else {
            items = new String[]{TabKeys.commodityTab, TabKeys.detailTab, TabKeys.recommendTab};
        }
        tabLayout.setTitles(items);
        tabLayout.setOnCheckedChangeListener(navigationPresenter);
        tabLayout.setDefaultValue();
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Order matters here. rootView and scrollContainer are needed by initNavigationBar and the
        // animators, and the navigation bar must exist before the tab layout is used.
        rootView = (ViewGroup) activity.getContentView();
        scrollContainer = rootView.findViewById(R.id.svc_container);
        int naviHeight = ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.action_bar_height);
        scrollContainer.setBottomOverLayHeight(naviHeight);
        scrollView = rootView.findViewById(R.id.container_top);
        scrollView.addScrollListener(navigationPresenter);
        initNavigationBar();
        // Tabs are disabled for as long as the container animates, and re-enabled on both end and
        // cancel. This means taps cannot start a second animation mid-flight.
        scrollContainer.setOnAnimationLister(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                tabLayout.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                tabLayout.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tabLayout.setEnabled(true);
            }
        });
        scrollToTopView = activity.findViewById(R.id.img_scroll_to_top);
        scrollToTopView.setOnClickListener(navigationPresenter);
        scrollContainer.setScrollListener(navigationPresenter);
        initShowAnimator();
        initHideAnimator();
        initScrollToTopAnimators();
    }

    /**
     * True when the dltj view's top lies above the cart view's top, and also below the navigation
     * bar's bottom minus the dltj view's own height. Example: a bar at 0 with height 150 and a
     * dltj height of 60 give a threshold of 90, so a top of 100 qualifies.
     */
    private boolean isDltjBelowCart() {
        int[] dltjPosition = new int[2];
        dltjColorView.getLocationInWindow(dltjPosition);
        int[] shopCardPos = new int[2];
        activity.findViewById(R.id.view_goods_detail_cart).getLocationInWindow(shopCardPos);
        int[] navigationPos = new int[2];
        navigationBar.getLocationInWindow(navigationPos);
        return shopCardPos[1] > dltjPosition[1] && (dltjPosition[1] > (navigationPos[1] + navigationBar.getMeasuredHeight() - dltjColorView.getMeasuredHeight()));
    }

    /**
     * Posts action type 8 with the given data, then makes the navigation bar opaque with the
     * bottom icons.
     */
    public void addDataAction(Object object) {
        DataModel.Action action = new DataModel.Action(8);
        action.data = object;
        dataModel.addAction(action);
        updateNavigation(true);
    }

    @Override
    public void showError(int code, String msg) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        // Content and tabs become INVISIBLE, not GONE. The top padding moves the root content
        // below the action bar; renderUi sets it back to 0.
        scrollContainer.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        setTopPadding(ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.action_bar_height));
        NetworkErrorHandler.handleErrorWithView(activity, code, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReload();
            }
        });
        activity.setNavigationBarBackgroundAlpha(1);
        activity.setNavigationBarBackgroundAlpha(1);
        // resetToTop leaves the navigation transparent with the up icons, so the bottom icon set
        // is reapplied afterwards.
        resetToTop();
        updateButtonIcons(true);
    }

    @Override
    public void renderUi(DataModel model) {
        // Nothing runs once the activity is finishing. When the model asks to keep its current
        // state, only the error view, the progress dialog and the stored model are updated;
        // scroll, tabs and share stay as they were.
        if (activity != null && !activity.isFinishing()) {
            activity.showErrorView(false);
            ProgressDialogUtil.dismissProgressDialog(activity);
            this.dataModel = model;
            if (model.isNeedKeepCurrentState()) {
                return;
            }
            setTopPadding(0);
            // Recomputes the navigation alpha from the current scroll, so a re-render keeps the
            // bar consistent with the position.
            updateScrollAlpha();
            setupTabs(model);
            scrollContainer.setVisibility(View.VISIBLE);
            navigationBar.setContentEnabled(true);
            loadShareButton();
            refreshDltjView();
            //记录历史信息
            UserVectorCache.recordHistory(activity.getApplicationContext(), new GoodItemVO(String.valueOf(dataModel.getItemId()),String.valueOf(DataModel.getCateL2Id(model.getDetailModel()))));
        }
    }

    /**
     * Shows a progress dialog first; renderUi or showError later dismisses it.
     */
    private void requestReload() {
        ProgressDialogUtil.showProgressDialogWithFlag(activity, false, true);
        dataModel.reloadGoodsDetailData(false);
    }

    private void showScrollToTop() {
        // The fade-in is skipped if it is already running or the alpha is already about 1. Any
        // fade-out is cancelled first so the two animators do not fight over the alpha.
        if (!fadeInAnimator.isRunning() && !FloatUtil.approxEqualsWithNaN(scrollToTopView.getAlpha(), 1f)) {
            fadeOutAnimator.cancel();
            fadeInAnimator.start();
        }
        scrollToTopView.setOnClickListener(navigationPresenter);
    }

    private void hideScrollToTop() {
        if (!fadeOutAnimator.isRunning() && !FloatUtil.lessThanWithTolerance(scrollToTopView.getAlpha(), 0f)) {
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
        // The click listener is removed straight away, so taps during the fade-out do nothing.
        // showScrollToTop restores it.
        scrollToTopView.setOnClickListener(null);
    }

    private void refreshDltjView() {
        // Looks up the view again by id instead of using the field, then restarts its countdown
        // unconditionally.
        DltjColorView dltjColorView = activity.findViewById(R.id.fl_dltj);
        dltjColorView.startCountdown();
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 当第一屏滚到顶部，监听评论区的位置并切换tab的位置
        if (scrollContainer.isUp() && dataModel.getDetailModel() != null && dataModel.getDetailModel().itemDetail != null && dataModel.getDetailModel().itemDetail.showCommentTab) {
            int[] commentNavDims = new int[2];
            int[] commentEntranceDims = new int[2];
            navigationBar.getLocationInWindow(commentNavDims);
            View commentEntranceView = scrollView.findViewById(R.id.lv_comment_entrance);
            commentEntranceView.getLocationInWindow(commentEntranceDims);
            int dy = commentEntranceDims[1] - commentNavDims[1] - navigationBar.getMeasuredHeight();
            // The comment tab is checked once the entrance reaches the bar, or once the scroll
            // view hits bottom. Example: a child of 3000, a view of 1800 and a scrollY of 1200
            // give 3000 > 3000, which is false, so the comment tab is checked even with dy > 0.
            if (dy > 0 && scrollView.getChildAt(0).getMeasuredHeight() > (scrollView.getMeasuredHeight() + scrollView.getScrollY())) {
                tabLayout.setCheckItem(TabKeys.commodityTab);
            } else {
                tabLayout.setCheckItem(TabKeys.commentTab);
            }
        }
    }

    /**
     * Interface fields are implicitly static final. They are read from string resources the first
     * time the interface is used and compared with equals, so keys are the localized tab titles.
     */
    public interface TabKeys {
        String commodityTab = ResourceUtil.getString(R.string.commodity);
        String detailTab = ResourceUtil.getString(R.string.detail);
        String commentTab = ResourceUtil.getString(R.string.qc_expert_comment);
        String recommendTab = ResourceUtil.getString(R.string.mainpage_tab_recommend);
    }

    private void loadShareButton() {
        // An empty stored rebate share string shows the generic share popup. Otherwise the string
        // is parsed as JSON, and if parsing yields null, no popup is shown.
        final String shareVoStr = GlobalInfo.getRebateShareVo();
        if (TextUtils.isEmpty(shareVoStr)) {
            GoodsSharePopHelper.getInstance().show(activity, shareButton);
        } else {
            ShareVO shareVO = JsonUtil.parseObject(shareVoStr, ShareVO.class);
            if (shareVO != null) {
                RebateSharePopHelper.getInstance(activity).show(shareButton, shareVO);
            }
        }
    }

    /**
     * Disables the navigation content, as it was before the first render; renderUi re-enables it.
     */
    private void resetNavigationBar() {
        navigationBar.setContentEnabled(false);
    }
}
