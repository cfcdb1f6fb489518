/*
 * Callback for a tapped first-level category and its position.
 */
package app.category.popup;

import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

public interface CategoryClickListener {

    void onClick(CategoryL1SimpleVO vo, int position);
}
