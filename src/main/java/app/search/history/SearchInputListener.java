/*
 * Callbacks from the search input for text edits, search submission with its keyword, and input
 * focus.
 */
package app.search.history;

import android.text.Editable;

/**
 * Description: 搜索输入框和交互的监听
 */
public interface SearchInputListener {
    void onTextChanged(Editable editable);
    void onSearchClick(String keyword);
    void onInputFocus(String keyword);
}
