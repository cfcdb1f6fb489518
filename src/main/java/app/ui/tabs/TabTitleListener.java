/*
 * Receives a tab title click with its position and a possibly null tab name.
 */
package app.ui.tabs;

import androidx.annotation.Nullable;

/**
 * Tab点击事件监听
 */
public interface TabTitleListener {

    void onTabTitleClick(int position, @Nullable String tabName);
}
