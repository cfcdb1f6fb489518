/*
 * Home page fragment that builds the top search bar, message icon, sign-in and qualification
 * entries, nests a RecommendFragment in the suggestion container, and hosts the festival icon and
 * a draggable float banner. onCreateView inflates the layout only once and reuses rootView
 * afterwards, creating the navigation wrapper before bindViews looks up the child views. Becoming
 * visible (onResume while not hidden, or unhiding while resumed) runs refreshOnResume, and leaving
 * (onPause or hiding) runs unregisterListener, so icon-holder registration follows what is on
 * screen. loadSearchBarBackground and its image callbacks switch the message icon and status bar
 * between a gray style and the defaults captured in bindViews.
 */
package com.netease.yanxuan.module.home.mainframe;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.common.talnolor.view.ItemDecorationMarker;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.home.view.AddViewObservableLayout;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;

import app.util.ColorUtils;
import app.util.NumberUtil;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.imagepipeline.ImageLoadListener;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageSize;
import app.imagepipeline.ViewHolderBinding;

import festival.IconEntranceManager;
import festival.IconHost;

import app.floaticon.FloatIconManager;

import app.home.navigation.HomeNavigationBarWrapper;
import home.ui.HomeStatsTracker;

import popup2.PushGuidanceManager;

import app.ui.StatusBarUtil;

import ui.util.ViewGrayHelper;

/**
 * 应用首页。
 */
public class HomeFragment extends BaseBlankFragment<HomePresenter> implements IconHost, ItemDecorationMarker {

    public static final int ICON_SIZE_38 = ResourceUtil.getDimensionPixelSize(R.dimen.size_38dp);
    public static final int ICON_SIZE_34 = ResourceUtil.getDimensionPixelSize(R.dimen.size_34dp);
    public FloatDraggableViewManager bannerHelper;
    public GradientDrawable strokeDrawable;
    public int tabIndex = -1;
    public static final int CORNER_RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_19dp);
    public static final int ICON_SIZE_217 = ResourceUtil.getDimensionPixelSize(R.dimen.size_217dp);
    public static final int ICON_SIZE_34_ALT = ResourceUtil.getDimensionPixelSize(R.dimen.size_34dp);
    public FrameLayout searchBar;
    public TextView messageCenterText;
    public ViewGroup suggestionContainer;
    public GradientDrawable searchLayoutDrawable;
    public LinearLayout searchBarObscuration;
    public YxImageView searchBarBackground;
    /**
     * Vertical distance moved between the last two ACTION_MOVE events, computed as previous y
     * minus current y, so it is positive when the finger moves up; it is reset to 0 on any event
     * other than down or move.
     */
    public float dragOffset;
    public LinearLayout searchLayout;
    public View searchLayoutStroke;
    public FrameLayout qualificationEntry;
    public YxImageView signEntry;
    public float lastTouchY = 0;
    public HomeNavigationBarWrapper feedController;
    public ImageView messageCenterIcon;
    public boolean statusBarLight = false;
    /**
     * Starts at -1 and is not read anywhere in this class.
     */
    public float initialAlpha = -1f;
    public boolean overlayShown = false;
    /**
     * Captured in bindViews before any restyling so resetMessageIcon can restore the look from the
     * layout.
     */
    private Drawable defaultMessageIconBackground;
    private ColorStateList defaultMessageTextColors;


    /**
     * Applied when a search bar background image has loaded, so the icon and text get the gray
     * style over that image.
     */
    public final void setMessageIconGray() {
        messageCenterIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.nav_messages_gray_ic));
        messageCenterText.setTextColor(ResourceUtil.getColor(R.color.gray_33));
    }

    /**
     * Restores the values saved in bindViews; both are null until bindViews has run.
     */
    public final void resetMessageIcon() {
        messageCenterIcon.setBackground(defaultMessageIconBackground);
        messageCenterText.setTextColor(defaultMessageTextColors);
    }

    /**
     * Registers this fragment as an icon holder, the counterpart of unregisterListener. While
     * bannerHelper is null it tries again to create and show the banner; once it exists, each
     * visible pass only records a float exposure.
     */
    public void refreshOnResume() {
        UngetCouponsEntranceManager.getInstance().onFragmentShown(this, this);
        PushGuidanceManager.scheduleIfNeeded(getActivity());
        IconEntranceManager.getInstance().addIconHolder(this);
        setStatusBarLight(true);
        if (bannerHelper == null) {
            showBannerDialog();
        } else {
            bannerHelper.trackFloatShow();
        }
        setStatusBarLight(true);

    }

    /**
     * 根据数据决定是否显示积分入口
     */
    public void showPointsTips(PointsTipsVO pointsTipsEntity) {
        // The entry is shown only for entranceType 2 with a non-empty icon URL; a null entity or
        // any other case hides it with GONE.
        if (pointsTipsEntity != null && pointsTipsEntity.entranceType == 2
                && !TextUtils.isEmpty(pointsTipsEntity.topIconUrl)) {
            signEntry.setVisibility(View.VISIBLE);
            signEntry.setTag("");
            // The icon is decoded as a 32dp square, with transparent placeholder and error images
            // so nothing shows while it loads or if it fails.
            int iconSize = ScreenUtils2.dp2px(32.0f);
            ImageLoader2.with(getContext())
                    .load(pointsTipsEntity.topIconUrl)
                    .resize(iconSize, iconSize)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .into(signEntry);
            HomeStatsTracker.trackSigninShow(pointsTipsEntity.hasAttend);
        } else {
            signEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void initErrorView(int resId, String message) {
        // The error view is created lazily on the first call and added to contentView below the
        // GuessLikeDimens.topOffset margin; later calls only update its hint and icon. When the
        // fragment has no activity, the first call returns without creating it.
        if (errorView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            errorView = YXErrorView.create(activity);
            errorView.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = GuessLikeDimens.topOffset;
            contentView.addView(errorView, lp);
        }
        errorView.setBlankHint(message);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable(resId));
    }

    public void addSuggestionFragment() {
        // commitNow attaches the child fragment synchronously, and R.id.fl_suggestion must already
        // be in the view tree, which is why onCreateView calls this only after the layout is set.
        getChildFragmentManager().beginTransaction().add(R.id.fl_suggestion, new RecommendFragment()).commitNow();
    }

    public void reloadSuggestion() {
        if (feedController != null) {
            feedController.refreshMessageStatus();
        }
    }

    public final void bindViews(final View v) {
        searchBar = v.findViewById(R.id.rl_search_bar);
        searchLayout = v.findViewById(R.id.search_layout);
        initSearchLayoutBackground();
        searchLayoutStroke = v.findViewById(R.id.search_layout_stroke);
        initSearchLayoutStroke();
        messageCenterIcon = v.findViewById(R.id.iv_message_center_icon);
        messageCenterText = v.findViewById(R.id.tv_message_center);
        // Read before any call to setMessageIconGray, so these are the layout's original
        // background and colors.
        defaultMessageIconBackground = messageCenterIcon.getBackground();
        defaultMessageTextColors = messageCenterText.getTextColors();
        searchBarObscuration = v.findViewById(R.id.rl_search_bar_obscuration);
        signEntry = v.findViewById(R.id.sdv_sign_entry);
        signEntry.setOnClickListener(presenter);
        searchBarBackground = v.findViewById(R.id.sdv_search_bar_bg);
        // Top padding equal to the status bar height keeps the bar content below the transparent
        // status bar, with 10dp padding on each side.
        searchBarObscuration.setPadding(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), ScreenUtils2.getStatusBarHeight(), ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0);
        // Bar height is the action bar height plus the status bar height, for example 140px + 72px
        // = 212px; the background view uses the same height, and loadSearchBarBackground reads it
        // as the image height.
        searchBar.getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.new_action_bar_height_810) + ScreenUtils2.getStatusBarHeight();
        searchBarBackground.getLayoutParams().height =
                searchBar.getLayoutParams().height;
        suggestionContainer = v.findViewById(R.id.fl_suggestion);
        AddViewObservableLayout home = v.findViewById(R.id.fl_home);
        // The ViewModel is scoped to this fragment through ViewModelProvider(this), so the same
        // instance is returned for the fragment's lifetime.
        home.setTranslationVM(new ViewModelProvider(this).get(RITranslationVM.class));
        qualificationEntry = v.findViewById(R.id.bt_qualification);
        qualificationEntry.setOnClickListener(presenter);
    }

    /**
     * 首页浮层
     */
    public void showBannerDialog() {
        // Nothing happens while the float manager reports page 1 as enabled or before rootView
        // exists; otherwise the helper is created once and then reused.
        if (!FloatIconManager.getInstance().isPageEnabled(1) && rootView != null) {
            if (null == bannerHelper) {
                bannerHelper = new FloatDraggableViewManager(getActivity(), rootView);
            }
            if (FloatIconManager.getInstance().isOnPage(1)) {
                bannerHelper.showFloat(1);
            } else {
                bannerHelper.removeFloatView();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives the fragment's view, so inflation and binding run only on the first
        // call. On later calls the old view is detached from its previous parent first, because
        // adding a view that already has a parent throws IllegalStateException.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_suggestion);
            // Must run before bindViews; the wrapper is built on rootView, which
            // super.onCreateView has just set.
            initFeedController(inflater);
            bindViews(contentView);
            // Clipping is turned off so child views can draw outside their parents' bounds.
            contentView.setClipChildren(false);
            contentView.setClipToPadding(false);
            addSuggestionFragment();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // When the gray-style config is enabled, the whole page is turned grayscale on every
        // onCreateView, and updateFestivalIcon is posted to undo this after the configured
        // remainTime.
        if (ConfigManager.getGrayStyleConfig() != null && ConfigManager.getGrayStyleConfig().enable) {
            ViewGrayHelper.setGrayscale(rootView, true);
            // 到时后恢复正常颜色
            HandlerUtil.postDelayed(this::updateFestivalIcon, ConfigManager.getGrayStyleConfig().remainTime);
        }
        rootView.setFitsSystemWindows(false);
        AddViewObservableLayout home = contentView.findViewById(R.id.fl_home);
        home.setListener(new AddViewObservableLayout.TouchListener() {
            @Override
            public void onTouch(MotionEvent ev) {
                // Example: lastTouchY 600 and a move to y 580 give dragOffset 20 and store 580;
                // ACTION_DOWN only records the start y.
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    dragOffset = lastTouchY - ev.getY();
                    lastTouchY = ev.getY();
                } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchY = ev.getY();
                } else {
                    dragOffset = 0;
                    lastTouchY = 0;
                }

            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerHelper != null) {
            bannerHelper.stopCountDown();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only while resumed; hide or show changes made while paused are covered later by
        // onResume and onPause, which check isHidden.
        if (isResumed()) {
            if (hidden) {
                unregisterListener();
            } else {
                refreshOnResume();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment already unregistered when it was hidden, so this avoids a second
        // removal.
        if (!isHidden()) {
            unregisterListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshOnResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (feedController != null) {
            feedController.onResume2();
        }
    }

    /**
     * 初始化搜索栏背景
     */
    public final void initSearchLayoutBackground() {
        // Fills the search field with a white rounded rectangle using the 19dp CORNER_RADIUS.
        searchLayoutDrawable = new GradientDrawable();
        searchLayoutDrawable.setColor(Color.WHITE);
        searchLayoutDrawable.setCornerRadius(CORNER_RADIUS);
        searchLayout.setBackground(searchLayoutDrawable);
    }

    public final void initSearchLayoutStroke() {
        // Transparent fill with a 1.5dp stroke in the default color; loadSearchBarBackground later
        // replaces the stroke color.
        strokeDrawable = new GradientDrawable();
        strokeDrawable.setColor(Color.TRANSPARENT);
        strokeDrawable.setCornerRadius(CORNER_RADIUS);
        strokeDrawable.setStroke(ResourceUtil.getDimensionPixelSize(R.dimen.size_1_5dp), Color.parseColor("#FFAD0B"));
        searchLayoutStroke.setBackground(strokeDrawable);
    }

    @Override
    public String getFestivalPageUrl() {
        return getPageUrl();
    }

    @Override
    public ViewGroup getIconContainer() {
        return contentView.findViewById(R.id.fl_home);
    }

    @Override
    public String getPageUrl() {
        return "talnolor://homepage";
    }

    public void pauseFeed() {
        if (feedController != null) {
            feedController.unregister();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }


    public void onTabChanged(int position) {
        // The banner is shown only on tab position 0 and hidden with GONE on every other tab.
        if (null != bannerHelper) {
            bannerHelper.setDisplayState(position != 0 ? View.GONE : View.VISIBLE);
        }
    }


    public final void setStatusBarLight(boolean visible) {
        // Does nothing while the fragment is detached from an activity.
        if (getActivity() != null) {
            StatusBarUtil.setLightStatusBar(getActivity().getWindow(), visible);

        }
    }

    public boolean isMarked() {
        // Always true for this fragment.
        return true;
    }

    public void updateSearchBarAlpha(float alpha) {
        // An alpha that NumberUtil treats as zero makes the bar INVISIBLE, which keeps its layout
        // space; any other alpha makes it VISIBLE again before the alpha is applied.
        if (NumberUtil.isZeroFloat(alpha)) {
            searchBar.setVisibility(View.INVISIBLE);
        } else {
            searchBar.setVisibility(View.VISIBLE);
        }
        searchBar.setAlpha(alpha);
    }

    public void loadSearchBarBackground(String backgroundUrl, String borderColor) {
        // Returns without doing anything until bindViews has set both views.
        if (searchBar == null || searchBarBackground == null) {
            return;
        }
        // The border color comes from borderColor, with #FFAD0B passed to ColorUtils.parseColor as
        // the fallback.
        strokeDrawable.setStroke(ResourceUtil.getDimensionPixelSize(R.dimen.size_1_5dp),
                ColorUtils.parseColor(borderColor, Color.parseColor("#FFAD0B")));
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // The image is loaded at screen width times bar height, center-cropped, blurred and
            // focused on its bottom-center point (0.5, 1).
            int width = ScreenUtils2.getScreenWidth();
            int height = searchBar.getLayoutParams().height;
            ViewHolderBinding holderBinding = new ViewHolderBinding().setSize(width, height).centerCrop().blur(5, 10);
            ImageLoader2.with(getContext()).resize(width, height)
                    .processor(holderBinding)
                    .load(backgroundUrl)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .focusPoint(0.5f, 1f)
                    .listener(new ImageLoadListener() {
                        @Override
                        public void onStart(long id) {

                        }

                        @Override
                        public void onSuccess(long id, ImageSize imageSize, Animatable animatable) {
                            // On success the icon turns gray and the status bar is switched away
                            // from light mode. On failure only the icon is reset, and the status
                            // bar keeps its current mode.
                            setMessageIconGray();
                            setStatusBarLight(false);
                        }

                        @Override
                        public void onFailure(long id, Throwable throwable) {
                            resetMessageIcon();
                        }
                    })
                    .into(searchBarBackground);
        } else {
            // An empty URL clears any loaded background and restores the default message icon.
            ImageLoader2.with(getContext()).clear(searchBarBackground);
            resetMessageIcon();
        }
    }

    @Override
    public void setStatusBar() {
        rootView.setFitsSystemWindows(false);
    }

    public void onFeedTabSelected(int index) {
        // Relies on feedController having been created in onCreateView.
        feedController.onUnreadCount(index);
    }

    public final void initFeedController(LayoutInflater inflater) {
        feedController = new HomeNavigationBarWrapper(this, rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        feedController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void updateFestivalIcon() {
        // Posted from onCreateView to lift the grayscale set there once remainTime has passed.
        ViewGrayHelper.setGrayscale(rootView, false);
    }


    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * True while the home tab is the page on screen.
     */
    public boolean isHomeTabVisible() {
        return isResumed() && !isHidden();
    }

    /**
     * The live float is placed over the page, in the same container as the festival icon.
     */
    public ViewGroup getMeldeBexContainer() {
        return getIconContainer();
    }

    public void unregisterListener() {
        // Removes the registration made in refreshOnResume.
        IconEntranceManager.getInstance().removeIconHolder(this);
    }

    /**
     * 记录遮罩的展开状态
     *
     * @param shown true 展开，false 关闭
     */
    public void setOverlayShown(boolean shown) {
        this.overlayShown = shown;
    }

    /**
     * 设置“领取资格”入口是否可见
     */
    public void setQualificationVisible(boolean visible) {
        // Requires bindViews to have run, since qualificationEntry is assigned there.
        qualificationEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
