/*
 * Callbacks for cancel and return actions on the search and history panel.
 */
package app.search.history;

/**
 * @class describe：搜索和搜索历史界面和交互监听
 */
public interface SearchPanelListener {
    void onCancelClick();
    void onReturnClick();
}
