/*
 * A JS bridge action that parses each incoming message into jsData and then hands control to a
 * subclass through onDataReady. Subclasses supply keywords, and setupSearchBar puts a search view
 * into the navigation bar's title slot, reusing an existing center child or inflating a new one.
 * It then rotates the hint text every 4 seconds on a shared main-thread handler. Tapping the view
 * opens the search screen with the keyword currently shown, so the rotation runnable and the click
 * handler share keywords and hintIndex. The constructor registers for activity lifecycle
 * callbacks, and destruction of its own activity stops the rotation and unregisters.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.track.TrackEvents;
import app.util.JsonUtil;
import app.util.ObservableValue;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;
import com.netease.yanxuan.module.home.view.SearchHintView;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import java.util.List;

/**
 * 查询文案设置操作
 */
public abstract class SearchBarJsHandler<T> extends JsBridgeAction implements View.OnClickListener, ObservableValue.ValueListener<Boolean>, Application.ActivityLifecycleCallbacks {
    public final YXRefreshWebViewActionBarActivity activity;
    public NavigationBar navigationBar;
    public View searchLayout;
    public SearchHintView searchHintView;
    public ImageView searchIcon;
    public View searchView;
    public T jsData;
    /**
     * Size of keywords, cached in startHintRotation; getKeyword bounds-checks against this value,
     * not the list's current size.
     */
    public int keywordCount;
    /**
     * Index of the next keyword to display; it wraps to zero after the last one.
     */
    public int hintIndex;
    public List<KeywordVO> keywords;

    /**
     * Static and shared by all instances, but each instance owns its own hintRotator object, so
     * removeCallbacks cancels only this instance's rotation.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static boolean searchBarShown = false;

    public SearchBarJsHandler(YXRefreshWebViewActionBarActivity activity) {
        this.activity = activity;
        if (activity != null) {
            navigationBar = activity.getNavigationBarView();
            // Registration is on the Application, so callbacks arrive for every activity;
            // onActivityDestroyed filters by identity.
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Passed to the tracking events as the source of the default search.
     */
    public abstract int getSourceType();

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView webView, JsBridge jsBridge) {
        if (jsMessage != null) {
            // jsData must be assigned before onDataReady runs, because the subclass hook reads it.
            jsData = parseMessage(jsMessage);
            onDataReady();
        } else {
            LogUtil.logWarn("SearchBarJsHandler", "JSMessage is null");
        }
    }

    public abstract void onDataReady();

    public abstract T parseMessage(JSMessage jsMessage);

    public final View createSearchView() {
        // Inflated with no parent, so its layout params come from the setTitleView call in
        // setupSearchBar.
        return activity != null ? ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_h5_search_view_layout, null) : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Only this handler's own activity counts; without removing the callbacks, the rotator
            // would keep reposting itself every 4 s after the page is gone.
            if (activity != null && this.activity == activity) {
                handler.removeCallbacks(hintRotator);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onValueChanged(Boolean isHide) {
        // The new value is not checked, so every notification hides the bar.
        hideSearchBar();
    }

    @Override
    public void onClick(View v) {
        if (activity != null && searchView != null && searchView.getVisibility() == View.VISIBLE && !CollectionUtils.isEmpty(keywords) && keywords.size() > hintIndex - 1) {
            // hintIndex 指向下一个关键词，归零时当前显示的是最后一个
            int shownIndex = hintIndex > 0 ? hintIndex - 1 : keywords.size() - 1;
            KeywordVO keywordVO = keywords.get(shownIndex);
            if (keywordVO != null) {
                // A null or empty keyword becomes "", so the search screen opens with empty text.
                final String keyword = TextUtils.isEmpty(keywordVO.getKeyword()) ? "" : keywordVO.getKeyword();
                TrackEvents.clickDefaultSearch(getSourceType());
                TrackEvents.clickSearchEntrance("activity");
                // Hands over the keyword, the constant 5, false, and the whole KeywordVO
                // serialized to JSON.
                SearchActivity.start(activity, keyword, 5, false, JsonUtil.toJsonString(keywordVO, true));
            }
        }
    }


    public final String getKeyword(int index) {
        // Returns null when index is at or past keywordCount; for example, with 3 keywords, index
        // 3 gives null.
        if (keywordCount > index) {
            KeywordVO keywordVO = keywords.get(index);
            return keywordVO != null ? keywordVO.getKeyword() : null;
        }
        return null;
    }

    public void hideSearchBar() {
        if (navigationBar != null) {
            // Shows the normal title again and hides the search view; dropping the listener makes
            // later taps do nothing.
            navigationBar.setTitleTextViewVisible(View.VISIBLE);
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
                searchView.setOnClickListener(null);
            }
        }
    }

    public Runnable hintRotator = new Runnable() {
        @Override
        public void run() {
            try {
                if (searchHintView != null && keywords != null) {
                    // Shows the keyword at hintIndex and then advances it. With 3 keywords,
                    // startHintRotation shows 0 and leaves 1; the runs then show 1, then 2 (the
                    // index reaches 3 and resets to 0), then 0 again.
                    searchHintView.setText(getKeyword(hintIndex++));
                    if (hintIndex == keywordCount) {
                        hintIndex = 0;
                    }
                    // Reposts only while the guard above holds, so clearing searchHintView or
                    // keywords ends the loop.
                    handler.postDelayed(hintRotator, 4000L);
                }
            } catch (Throwable t) {
            }
        }
    };


    /**
     * 处理需要查询输入提示关键字的情况
     */
    public final void startHintRotation() {
        // Needs keywords and searchHintView to be non-null; setupSearchBar sets both before
        // calling.
        keywordCount = keywords.size();
        // Cancels any pending run before the reset so that repeated calls never drive two loops at
        // once.
        handler.removeCallbacks(hintRotator);
        hintIndex = 0;
        // A single keyword is shown statically, with no rotation scheduled.
        if (keywordCount == 1) {
            searchHintView.setText(getKeyword(hintIndex));
        } else {
            searchHintView.setText(getKeyword(hintIndex++));
            handler.postDelayed(hintRotator, 4000L);
        }
    }

    public String getSearchTag() {
        return null;
    }

    /**
     * 使用查询框，并轮询关键词
     */
    public void setupSearchBar() {
        keywords = getKeywords();
        // With no keywords or no navigation bar, the bar is left untouched.
        if (CollectionUtils.isEmpty(keywords) || navigationBar == null) {
            return;
        }
        boolean isSetupNavigationCenterContainer = false;
        ViewGroup centerContainer = navigationBar.getCenterViewContainer();
        // An existing first child of the center container is reused instead of inflating a new
        // view.
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            isSetupNavigationCenterContainer = true;
        }
        if (isSetupNavigationCenterContainer) {
            searchView = centerContainer.getChildAt(0);
        } else {
            searchView = createSearchView();
        }
        searchView.setVisibility(View.VISIBLE);
        searchLayout = searchView.findViewById(R.id.search_layout);
        searchHintView = (SearchHintView) searchView.findViewById(R.id.search_hint);
        searchIcon = (ImageView) searchView.findViewById(R.id.search_icon);
        // A missing tag or a tag of 0 applies dark gray 14 text; any other numeric tag keeps the
        // view's own styling.
        if (navigationBar.getTag() == null || Integer.parseInt(navigationBar.getTag().toString()) == 0) {
            searchHintView.setAllTextColor(R.color.gray_33);
            searchHintView.setTextSize(14);
        }
        // Full width, 32dp high, left-aligned in the title slot.
        FrameLayout.LayoutParams searchParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp));
        searchParams.gravity = Gravity.LEFT;
        navigationBar.setTitleView(searchView, searchParams);
        // The impression is tracked only for a newly inflated view, so reusing an existing one
        // does not report it again.
        if (!isSetupNavigationCenterContainer) {
            TrackEvents.showDefaultSearch(getSourceType());
        }
        searchView.setOnClickListener(this);
        startHintRotation();
    }

    /**
     * Read again on every setupSearchBar call, replacing the previous list.
     */
    public abstract List<KeywordVO> getKeywords();

    public interface NavigationThemeProvider {
        int getNavigationTheme();
    }
}
