/*
 * A fragment that shows a weex page and falls back to an H5 page if loading fails. On view
 * creation it builds a WeexPresenter once. It then either renders a test URL directly, or hands
 * its arguments to the presenter and asks WeexBundleCache for the JS bundle; the cache callback
 * renders the content and records any fallback URL. The presenter reports back through
 * WeexLoadListener. On success the rendered view goes into an ObservableLayout; on failure a
 * WebViewFragment is embedded when shown as a tab, or SubjectActivity is opened and the host
 * finished otherwise. Pause, stop, destroy, page statistics and logout are forwarded to the
 * presenter.
 */
package com.netease.yanxuan.weex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.hteventbus.b;
import com.netease.libs.collector.a.d;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.StatisticsPage;
import com.netease.yanxuan.common.util.JsonUtils;
import app.util3.ResourceUtil;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.home.H5CategoryL1VO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.specialtopic.SpecialTopicTracker;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.yanxuan.statistics.CouponStatistics;
import com.netease.yanxuan.statistics.PageStatistics;
import com.netease.yanxuan.weex.WeexHost;
import com.netease.yanxuan.weex.base.ObservableLayout;
import com.netease.yanxuan.weex.base.WeexLoadListener;
import com.netease.yanxuan.weex.cache.WeexBundleCache;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 类描述：嵌套weex页面的容器
 * </pre>
 *
 */
public class WXFragment extends BaseBlankFragment implements StatisticsPage, WeexLoadListener {

    /**
     * Read from the arguments in onCreateView. It decides both the failure fallback and whether
     * tab-specific tracking runs.
     */
    private boolean isTab;

    /**
     * Holds only the rendered weex view; onLoadSuccess clears it first, so it never has more than
     * one child.
     */
    private ObservableLayout observableLayout;

    /**
     * Null before setup, after a fallback page has been shown, and after destroy; every use checks
     * for null first.
     */
    private WeexPresenter weexPresenter;

    /**
     * Renders only while a presenter exists. A fallback URL is stored only when non-empty, so an
     * empty one never clears an earlier value.
     */
    private WeexBundleCache.BundleCallback bundleCallback = new WeexBundleCache.BundleCallback() {
        @Override
        public void onBundleLoaded(String content, String fallbackUrl) {
            if (weexPresenter == null) {
                return;
            }
            weexPresenter.render(content);

            if (TextUtils.isEmpty(fallbackUrl)) {
                return;
            }
            // onLoadException prefers this value over the H5 URL from the arguments.
            WXFragment.this.fallbackUrl = fallbackUrl;
        }

        @Override
        public void onLoadFailed() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rootView is kept across view recreation. It is detached from its old parent before
        // being returned again, since a view can have only one parent. The setupWeex call then
        // does nothing while a presenter already exists.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            observableLayout = new ObservableLayout(inflater.getContext());
            observableLayout.setBackgroundColor(ResourceUtil.getColor(R.color.yx_background));
            rootView.addView(observableLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setupWeex();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
            setupWeex();
        }

        rootView.setFitsSystemWindows(false);
        // Requires arguments to be set; is_tab defaults to false when it is absent.
        isTab = getArguments().getBoolean("is_tab");
        return rootView;
    }

    private void setupWeex() {
        if (getArguments() != null && weexPresenter == null) {
            // The activity is passed as the host only when it implements WeexHost; otherwise null
            // is passed.
            weexPresenter = new WeexPresenter(getContext(), this, getActivity() instanceof WeexHost ? (WeexHost) getActivity() : null);
            String jsUrl = getArguments().getString(WXActivity.KEY_JS_URL);
            String testUrl = getArguments().getString(WXActivity.KEY_TEST_URL);
            // A test URL takes precedence over the JS URL, and the arguments are not put into the
            // presenter on this path.
            if (!TextUtils.isEmpty(testUrl)) {
                weexPresenter.renderUrl(testUrl);
                return;
            }

            // With neither a test URL nor a JS URL, nothing is loaded.
            if (TextUtils.isEmpty(jsUrl)) {
                return;
            }
            //放入一些参数
            weexPresenter.putParams(getArguments());
            // The cache keeps this callback under jsUrl until removeCacheCallback removes it with
            // the same key.
            WeexBundleCache.getInstance().loadBundle(jsUrl, bundleCallback);
        }
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void onLoadException(String bundleUrl, String msg) {
        // The callback is removed first, so the cache no longer calls back into this fragment
        // after a failure.
        removeCacheCallback();
        if (weexPresenter == null) {
            return;
        }
        // Clears rootView, including the ObservableLayout, even when no fallback URL exists.
        rootView.removeAllViews();
        String bundleUrl = getArguments().getString(WXActivity.KEY_H5_URL);
        // For example, an argument H5 URL "A" and a cached fallback "B" lead to "B" being opened.
        if (!TextUtils.isEmpty(fallbackUrl)) {
            bundleUrl = fallbackUrl;
        }
        if (!TextUtils.isEmpty(bundleUrl) && getActivity() != null) {
            if (isTab) {
                // Builds an H5CategoryL1VO from the URL, type (default 0) and tab name, and passes
                // it as JSON under page_item_data. key_intercept_view defaults to true. The web
                // fragment is added into rootView through the child fragment manager.
                WebViewFragment fragment = new WebViewFragment();
                H5CategoryL1VO vo = new H5CategoryL1VO();
                vo.mainUrl = bundleUrl;
                vo.type = getArguments().getInt("type", 0);
                vo.frontName = getArguments().getString("tab_name");
                String data = JsonUtils.toJSONString(vo, true);
                Bundle bundle = new Bundle();
                bundle.putString("page_item_data", data);
                bundle.putBoolean("key_intercept_view", getArguments().getBoolean("key_intercept_view", true));
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(rootView.getId(), fragment);
                transaction.commit();
            } else {
                SubjectActivity.start(getActivity(), bundleUrl);
                getActivity().finish();
            }
            // The presenter is released only when a fallback was actually shown; with no URL or no
            // activity, it stays in place.
            weexPresenter.release();
            weexPresenter = null;
        }
    }

    private String fallbackUrl;

    @Override
    public void onLoadSuccess(View v) {
        // Replaces any previously rendered view so only the latest one is shown.
        observableLayout.removeAllViews();
        observableLayout.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onPageStatistics() {
        // Runs before the presenter check, so the parent HomeFragment is notified even when no
        // presenter exists.
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).notifyChildPageShown(false);
        }
        if (weexPresenter == null) {
            return;
        }
        weexPresenter.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("is_return", d.hj().hr());
        weexPresenter.fireEvent(map, "onWebViewStatisticsDidAppear");
        // For tabs, type 1 tracks the H5 URL and type 4 tracks the tab name. Case 4 falls into
        // default, which does nothing; a missing type reads as 0.
        if (isTab) {
            int type = getArguments().getInt("type");
            switch (type) {
                case 1:
                    CouponStatistics.trackPageUrl(getArguments().getString(WXActivity.KEY_H5_URL));
                    break;
                case 4:
                    SpecialTopicTracker.trackTabName(getArguments().getString("tab_name"));
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscription is made here and undone in onDestroy behind the same guard, so recreating
        // the view does not subscribe again. This lets the @Subscribe method below receive logout
        // events on the main thread.
        if (!b.dg().X(this)) {
            b.dg().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (b.dg().X(this)) {
            b.dg().unregister(this);
        }
        // The cache callback is removed before the presenter is destroyed and cleared, so a late
        // bundle finds a null presenter and is ignored.
        removeCacheCallback();
        if (weexPresenter != null) {
            weexPresenter.onDestroy();
            weexPresenter = null;
        }
        super.onDestroy();
    }

    private void removeCacheCallback() {
        // Requires arguments. It uses the same JS URL key as loadBundle so the matching
        // registration is removed.
        String jsUrl = getArguments().getString(WXActivity.KEY_JS_URL);
        WeexBundleCache.getInstance().removeCallback(jsUrl, bundleCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThreadMain(LogoutEvent event) {
        if(weexPresenter == null){
            return;
        }
        // Tells the weex page about the logout, with no parameters.
        weexPresenter.fireEvent(null, "onLogout");
    }

    @Override
    public String getPageUrl() {
        Map<String, String> ext = new HashMap<>();
        if (getArguments() != null) {
            // Missing URLs are recorded as empty strings in the page URL built for "weex".
            ext.put("url", getArguments().getString(WXActivity.KEY_H5_URL, ""));
            ext.put("bundleId", getArguments().getString(WXActivity.KEY_JS_URL, ""));
        }
        return PageStatistics.buildPageUrl("weex", isTab, ext);
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base class handles onPause; onStop below follows the
        // same order.
        if (weexPresenter != null) {
            weexPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (weexPresenter != null) {
            weexPresenter.onStop();
        }
        super.onStop();
    }
}
