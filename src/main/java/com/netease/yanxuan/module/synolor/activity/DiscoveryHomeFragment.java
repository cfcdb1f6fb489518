/*
 * Hosts the discovery page's two child fragments, the tab list DiscoveryFragment and a
 * WebViewFragment, under a top title bar whose switch animation is driven by TopTitleAnimator.
 * onCreateView inflates once, wires the title and home layouts, then asks the presenter for data.
 * addTabFragments builds both children from a DiscoveryTabsModel, and onTabSelected swaps which
 * one is shown. isDiscoveryTabSelected gates title animations triggered by touch or by the
 * activity-scoped DiscoveryViewModel. While resumed, the fragment registers with
 * IconEntranceManager and offers rootView as the icon container.
 */
package com.netease.yanxuan.module.synolor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.H5FragmentInfo;
import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.base.view.YXErrorView;
import com.netease.yanxuan.module.home.recommend.view.DiscoveryTopTitleLayout;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.synolor.presenter.DiscoveryHomePresenter;
import com.netease.yanxuan.module.synolor.view.DiscoveryHomeLayout;
import com.netease.yanxuan.module.synolor.viewmodel.DiscoveryViewModel;
import com.netease.yanxuan.module.synolor.viewmodel.NotifyModel;

import app.util.JsonUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.ui.StatusBarUtil;

import app.autoplay.TopTitleAnimator;

import festival.IconEntranceManager;
import festival.IconHost;

public class DiscoveryHomeFragment extends BaseBlankFragment<DiscoveryHomePresenter> implements DiscoveryHomeLayout.TouchStateChangedListener, IconHost {
    public DiscoveryFragment discoveryFragment; // 发现
    public WebViewFragment webViewFragment;
    public LinearLayout appBarLayout; //吸顶的Top选项卡
    public DiscoveryHomeLayout homeLayout;
    public TopTitleAnimator tabSwitcher;
    /**
     * Read from the arguments in onCreate, defaulting to true when the key is absent, and
     * forwarded to DiscoveryFragment.
     */
    public boolean resetFloatButtonHeight = true; //是否重置浮动按钮的高度
    /**
     * Also read in onCreate; when true, setupBackIcon shows the back control.
     */
    public boolean showBackIcon = false; // 是否需要显示返回按钮
    /**
     * Starts true because addTabFragments shows the discovery child first. Touch-driven title
     * animations only run while this is true.
     */
    public boolean isDiscoveryTabSelected=true;
    /**
     * Guards setStatusBar so the status bar height is added to the app bar only once, however many
     * times setStatusBar runs.
     */
    public boolean statusBarPadded=false;

    public void onTabSelected(String currTabName) {
        if (null == discoveryFragment || webViewFragment == null) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        /*只是切换Fragment*/
        boolean isDiscovery = ResourceUtil.getString2(R.string.discovery_tab_title_left).equals(currTabName);
        if (isDiscovery) { // 发现tab
            // commitAllowingStateLoss lets the swap go through even after the host state has been
            // saved, at the cost of the change being lost if that state is restored.
            ft.show(discoveryFragment).hide(webViewFragment).commitAllowingStateLoss();
            isDiscoveryTabSelected = true;
        } else {
            ft.show(webViewFragment).hide(discoveryFragment).commitAllowingStateLoss();
            isDiscoveryTabSelected = false;
            if (tabSwitcher != null) {
                // Switching to the web tab moves the title animation to position 2, whatever state
                // the touch handling left it in.
                tabSwitcher.animateTitle(PAGE_POSITION_WEB);
            }
        }
        // Visibility hints are set on both children, so only the one being shown treats itself as
        // visible.
        discoveryFragment.setUserVisibleHint(isDiscovery);
        webViewFragment.setUserVisibleHint(!isDiscovery);

    }

    public void addTabFragments(DiscoveryTabsModel tabsModel) {
        discoveryFragment = new DiscoveryFragment();
        webViewFragment = new WebViewFragment();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.discovery_container, discoveryFragment);
        // The web child is only added when the model has a link, but it is still created and given
        // arguments either way.
        if (!TextUtils.isEmpty(tabsModel.zxjLinkUrl)) {
            ft.add(R.id.discovery_container, webViewFragment);
        }

        // discovery fragment
        Bundle discoveryArgs = new Bundle();
        // DiscoveryFragment parses this JSON back in initViewPager to choose which pager to use.
        discoveryArgs.putString("tabs", JsonUtil.toJsonString(tabsModel, true));
        discoveryArgs.putBoolean("show_back_icon", showBackIcon);
        discoveryArgs.putBoolean("reset_float_button_height", resetFloatButtonHeight);
        discoveryFragment.setArguments(discoveryArgs);
        // webview fragment
        Bundle webViewArgs = new Bundle();
        String zxjLinkUrl = tabsModel.zxjLinkUrl;
        H5FragmentInfo info = new H5FragmentInfo();
        info.mainUrl = zxjLinkUrl;
        info.type = 5;
        // The web child receives its page as a JSON-encoded H5FragmentInfo under page_item_data.
        webViewArgs.putString("page_item_data", JsonUtil.toJsonString(info, true));
        webViewFragment.setArguments(webViewArgs);

        // Discovery is shown first, which matches the initial value of isDiscoveryTabSelected.
        ft.show(discoveryFragment).hide(webViewFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Title position the animator moves to when the web tab is selected. The scroll-to-top notice
     * in onCreate passes the same value, 2, as touchTo.
     */
    private static final int PAGE_POSITION_WEB = 2;

    @Override
    public void onTouchStateChanged(int state, int touchTo) {
        // Animates only while the discovery child is shown and the tab request has not failed.
        // state is ignored, and touchTo is the target title position.
        if (tabSwitcher != null && isDiscoveryTabSelected && presenter != null && !presenter.isGetTabFail()) {
            tabSwitcher.animateTitle(touchTo);
        }
    }

    public final void setupBackIcon(DiscoveryTopTitleLayout titleLayout) {
        if (showBackIcon) {
            setBackClickListener(titleLayout);
        }
    }

    public final void setBackClickListener(DiscoveryTopTitleLayout titleLayout) {
        titleLayout.setBackVisible();
        // The click listener is set on the whole title layout and closes the host activity.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void initErrorView(int drawableId, String msg) {
        // The error view is created once and kept. A detached fragment with no activity returns
        // before creating it, and later calls only refresh the hint and icon.
        if (errorView == null) {
            FragmentActivity activity = getActivity();
            if(activity == null){
                return;
            }
            errorView = YXErrorView.create(activity);
            errorView.setVisibility(View.GONE);
            ViewGroup vg = rootView.findViewById(R.id.discovery_container);
            // Added inside discovery_container to fill it, and left GONE until something shows it.
            vg.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setBlankHint(msg);
        errorView.setBlankIconDrawable(ResourceUtil.getDrawable2(drawableId));
        // The root is forced to fill its parent, and a layout pass is requested only when the root
        // is attached.
        rootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewParent viewParent = rootView.getParent();
        if (viewParent == null) {
            return;
        }
        viewParent.requestLayout();
    }

    public final void initViews() {
        homeLayout = rootView.findViewById(R.id.discovery_home_view);
        homeLayout.setTouchStateChangedListener(this);

        appBarLayout = rootView.findViewById(R.id.discovery_app_bar);
        DiscoveryTopTitleLayout titleLayout = appBarLayout.findViewById(R.id.discovery_top_layout);
        // Checked changes in the title layout go to the presenter.
        titleLayout.setOnCheckedChangeListener(presenter);
        setupBackIcon(titleLayout);

        // Created after the listeners are wired. Until then, onTouchStateChanged and onTabSelected
        // find it null and skip the animation.
        tabSwitcher = new TopTitleAnimator(homeLayout, titleLayout, appBarLayout.findViewById(R.id.separate_line));
        tabSwitcher.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 不要让用户在动画时连续点击
                titleLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                titleLayout.setEnabled(true);
            }
        });

    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        // No placeholder is added; setStatusBar pads the app bar instead.
        return false;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }


    @Override
    public void setStatusBar() {
        // The status bar is painted white, with light or dark text chosen by isLightStatusBar;
        // nothing is applied without a tinter.
        if(statusBarTinter!=null) {
            statusBarTinter.apply(getActivity(), rootView,
                    ResourceUtil.getDrawable2(R.color.white),
                    ResourceUtil.getColor2(R.color.white),
                    isLightStatusBar(),0);
        }
        // Where StatusBarUtil reports support, the app bar is pushed below the status bar once.
        // Its top padding becomes the status bar height and its height becomes 50dp plus that
        // height, for example 150px + 72px = 222px at 3x density.
        if (StatusBarUtil.isSupported()&&!statusBarPadded) {
            View titleView = rootView.findViewById(R.id.discovery_app_bar);
            titleView.setPadding(titleView.getPaddingLeft(), ScreenUtils2.getStatusBarHeight(), titleView.getPaddingRight(), titleView.getPaddingBottom());
            titleView.getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_50dp) +
                    ScreenUtils2.getStatusBarHeight();
            statusBarPadded=true;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DiscoveryHomePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once per instance, like DiscoveryFragment. presenter.getData runs only on that
        // first build, and a reused root is detached from its old parent before being returned.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContent(R.layout.fragment_disovery_home);//填充内容
            initViews();
            presenter.getData();/*请求数据*/
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered with IconEntranceManager only between onResume and onPause.
        IconEntranceManager.getInstance().removeIconHolder(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面重入
        if (presenter != null && presenter.isGetDataSuccess()) {
            // On returning to the page after a successful load, a NotifyModel with isResume set is
            // posted through the DiscoveryViewModel scoped to the activity, so every observer of
            // that activity's ViewModel sees it.
            DiscoveryViewModel viewModel = new ViewModelProvider(getActivity()).get(DiscoveryViewModel.class);
            NotifyModel notifyModel = new NotifyModel();
            notifyModel.isResume = true;
            viewModel.notify(notifyModel);
        }
        IconEntranceManager.getInstance().addIconHolder(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        // 是否需要显示返回按钮
        if (extra != null) {
            showBackIcon = extra.getBoolean("show_back_icon");
            // Without arguments the field defaults stay in place. When arguments exist, a missing
            // key gives false for the back icon and true for the float button reset.
            resetFloatButtonHeight = extra.getBoolean("reset_float_button_height", true);
        }

        DiscoveryViewModel viewModel = new ViewModelProvider(getActivity()).get(DiscoveryViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed. A scroll-to-top notice replays a touch toward
        // title position 2, under the same checks as onTouchStateChanged.
        viewModel.mutableData.observe(this, new Observer<NotifyModel>() {
            @Override
            public void onChanged(@Nullable NotifyModel notifyModel) {
                if (notifyModel != null && notifyModel.isDiscoveryScrollTop) {
                    DiscoveryHomeFragment.this.onTouchStateChanged(0, 2);
                }
            }
        });
    }

    @Override
    public String getFestivalPageUrl() {
        // Route this page reports to the festival icon entrance system.
        return "talnolor://subjecttable";
    }

    @Override
    public ViewGroup getIconContainer() {
        return rootView;
    }
}
