/*
 * Callbacks from a search input bar for search clicks, text changes and focus.
 */
package app.search;

import android.text.Editable;

/**
 * 输入栏操作，如输入，搜索，获取焦点
 */
public interface SearchInputListener {
    /**
     * 用户搜索结果
     */
    void onSearchClick(String result);

    void onTextChanged(Editable result);
    void onInputFocus(String hint);

}
