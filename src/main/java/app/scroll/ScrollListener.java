/*
 * Callback contract for a view's scroll state changes and scroll offset changes.
 */
package app.scroll;

import android.view.View;

/**
 * 滚动监听接口
 */
public interface ScrollListener {
    void onScrollStateChanged(View view, int scrollState);

    void onScrollChanged(View view, int l, int t, int oldl, int oldt);
}
