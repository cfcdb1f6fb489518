/*
 * Callbacks for the search title bar's return and cancel buttons.
 */
package app.search;

// 搜索界面标题栏操作回调
public interface SearchTitleListener {
    void onReturnClick();

    void onCancelClick();
}
