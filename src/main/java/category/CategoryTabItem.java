package category;

import com.netease.talnolor.httptask.category.CategoryL2VO;

/**
 * A tab of the level-2 category strip that carries its category, so the strip can read it back
 * from the tab's view.
 */
public interface CategoryTabItem {
    CategoryL2VO getCategoryL2VO();
}
