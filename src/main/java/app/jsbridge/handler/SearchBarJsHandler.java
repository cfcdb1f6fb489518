/*
 * Abstract base for handlers that show a search bar in the navigation bar's title area. handle
 * parses the message into model with the subclass's parseModel and then calls onSearchBarReady,
 * where the subclass calls showSearchBar. getSearchText and getActId read from that model. The bar
 * view is inflated once and reused. Tapping the navigation bar opens SearchActivity with the text,
 * and a false value from the observed Boolean hides the bar and shows the title again.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.jsbridge.JsBridge;
import app.statistics.StatEvents;
import app.util3.LogUtils2;
import app.util3.ObservableValue;
import app.util3.ResourceUtil;
import webview.jsbridge.handler.JsApiHandler;

/**
 * JS设置，使用搜索条的抽象基类
 */

public abstract class SearchBarJsHandler<T> extends JsApiHandler implements View.OnClickListener, ObservableValue.ValueListener<Boolean> {

    /**
     * This may be null; in that case no navigation bar is taken and createSearchView returns null.
     */
    public final YXRefreshWebViewActionBarActivity activity;

    public NavigationBar navigationBar;

    public View searchBarView;
    public View searchLayoutView;
    public TextView searchHintView;

    /**
     * This holds the model parsed from the latest message. Each handle call replaces it, so
     * getSearchText and getActId always read the newest one.
     */
    public T model;

    public SearchBarJsHandler(YXRefreshWebViewActionBarActivity activity) {
        this.activity = activity;
        if (activity != null) {
            navigationBar = activity.getNavigationBarView();
        }
    }

    public abstract int getActId();
    public abstract String getSearchText();

    public abstract T parseModel(JSMessage message);

    /**
     * 搜索条已经就绪，可以让子类调用{@link SearchBarJsHandler#showSearchBar()}展示相应的搜索条了。
     */
    public abstract void onSearchBarReady();

    @Override
    public void handle(JSMessage message, Activity a, YXWebView wv, JsBridge jsBridge) {
        // A null message only logs a warning. The model keeps its previous value and
        // onSearchBarReady is not called.
        if (message != null) {
            this.model = parseModel(message);
            onSearchBarReady();
        } else {
            LogUtils2.warn("SearchBarJsHandler", "JSMessage is null");
        }
    }

    public final View createSearchView() {
        if (activity != null) {
            // build custom layout
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with no parent, so its root layout params are not applied;
            // showSearchBar sets its own size and gravity.
            return inflater.inflate(R.layout.view_h5_search_view_layout, null);
        }
        return null;
    }

    @Override
    public void onValueChanged(Boolean value) {
        // Only false changes anything here, by hiding the bar; true leaves it as it is.
        if (!value) {
            hideSearchBar();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored unless the bar exists and is visible, so after hideSearchBar the
        // listener left on the navigation bar does nothing.
        if (activity != null && searchBarView != null && searchBarView.getVisibility() == View
                .VISIBLE) {
            String text = getSearchText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            SearchActivity.start(activity, text, 3, false,
                    text);
            StatEvents.reportDefaultSearchClick(getActId());
        }
    }

    /**
     * The title text is shown again and the bar is hidden but kept, so a later showSearchBar
     * reuses the same view.
     */
    public void hideSearchBar() {
        if (navigationBar != null) {
            navigationBar.setTitleTextViewVisible(View.VISIBLE);
            if (searchBarView != null) {
                searchBarView.setVisibility(View.GONE);
            }
        }
    }

    public void showSearchBar() {
        String searchText = getSearchText();
        // Without text no bar is shown, and a bar that is already visible is left as it is.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // The view and its hint are built only on the first call, and the hint text is set only
        // then, so later models with other text do not change the shown hint.
        if (searchBarView == null) {
            searchBarView = createSearchView();
            searchLayoutView = searchBarView.findViewById(R.id.search_layout);
            searchHintView = searchBarView.findViewById(R.id.search_hint);
            searchHintView.setText(searchText);
        }
        searchBarView.setVisibility(View.VISIBLE);
        // The bar is a fixed 253dp by 32dp and is centered in the title area.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_253dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp));
        layoutParams.gravity = Gravity.CENTER;
        navigationBar.setTitleView(searchBarView, layoutParams);
        // The click listener is set on the whole navigation bar, not only on the bar view.
        navigationBar.setOnClickListener(this);
        // add exposure statistic
        StatEvents.reportDefaultSearchShow(getActId());
    }
}
