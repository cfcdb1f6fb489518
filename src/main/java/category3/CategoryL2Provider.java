/*
 * Supplies a second-level category object to any caller that asks.
 */
package category3;

import com.netease.talnolor.httptask.category.CategoryL2VO;

public interface CategoryL2Provider {

    CategoryL2VO getCategoryL2VO();
}
