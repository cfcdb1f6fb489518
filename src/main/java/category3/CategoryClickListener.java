/*
 * Receives a selected top-level category object together with an int value.
 */
package category3;

import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;

public interface CategoryClickListener {

    void onClick(CategoryL1SimpleVO val1, int val2);
}
