/*
 * Builds shared preset selector items once, in a static block, from string resources, and hands
 * out ready-made lists of them for different list screens. It also fills a SelectorCategoryView
 * with categories and can scroll a RecyclerView to a visible item. Category binding selects the
 * entry whose id equals the current id, or else the entry with id 0, or else -1, and always leaves
 * the view hidden. The presets are single shared instances; SelectorPresenter copies them through
 * copyItems before it changes their selection.
 */
package selector.view;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.yanxuan.module.selectorview.view.SelectorCategoryView;

import app.util3.ResourceUtil;

import j.g.h_2;
import j.g.i_2;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class SelectorDefaults {
    /**
     * Each preset's values list holds the codes that item can take. The last two constructor
     * numbers are its sortId and its type; selectItem uses the type to clear rival items.
     */
    public static final SelectorItem defaultItem;
    public static final SelectorItem newItem;
    public static final SelectorItem priceItem;
    public static final SelectorItem categoryItem;
    public static final SelectorItem priceSortItem;
    public static final SelectorItem filterItem;


    static {
        String defaultString = ResourceUtil.getString3(R.string.rga_selector_default);
        List<Integer> defaultValue = h_2.b(1);
        // The only preset created already selected: selectedValue starts at its own value 1, while
        // the others start at -1 through the four-argument constructor.
        defaultItem = new SelectorItem(defaultString, defaultValue, 1, 1, 1);

        String newString = ResourceUtil.getString3(R.string.rga_selector_new);
        List<Integer> newValue = i_2.d(6, 7);
        // newItem and priceItem both use sortId 2 and type 1, so selecting one of them through
        // SelectorPresenter.selectItem clears the other.
        newItem = new SelectorItem(newString, newValue, 2, 1);

        String priceString = ResourceUtil.getString3(R.string.rga_selector_price);
        List<Integer> priceValue = i_2.d(2, 3);
        priceItem = new SelectorItem(priceString, priceValue, 2, 1);

        String categoryString = ResourceUtil.getString3(R.string.rga_selector_category);
        List<Integer> categoryValue = h_2.b(4);
        categoryItem = new SelectorItem(categoryString, categoryValue, 3, 2);


        // Reuses the price label but has a leading value 9. SelectorPresenter.selectItem checks
        // for that 9 to keep this item marked while a price range is set.
        String priceSortString = ResourceUtil.getString3(R.string.rga_selector_price);
        List<Integer> priceSortValue = i_2.d(9, 2, 3);
        priceSortItem = new SelectorItem(priceSortString, priceSortValue, 4, 1);

        String filterString = ResourceUtil.getString3(R.string.rga_selector_filter);
        List<Integer> filterValue = h_2.b(10);
        filterItem = new SelectorItem(filterString, filterValue, 5, 2);

        String volumeString = ResourceUtil.getString3(R.string.rga_selector_sold_count);
        List<Integer> volumeValue = h_2.b(11);
    }


    /**
     * 创建分类View
     */
    public static SelectorCategoryView createCategoryView(Context context, List<CategoryL1VO> categoryList, long currentSelectedId) {
        // Without a context nothing is built and null is returned; showCategories checks activity
        // before calling this.
        if (context == null) {
            return null;
        }
        SelectorCategoryView selectorCategoryView = new SelectorCategoryView(context);
        bindCategories(selectorCategoryView, categoryList, currentSelectedId);
        return selectorCategoryView;
    }

    /**
     * 创建简单分类View
     */
    public static SelectorCategoryView createSimpleCategoryView(Context context, List<CategorySimpleVO> categoryList, long currentSelectedId) {
        if (context == null) {
            return null;
        }
        SelectorCategoryView selectorCategoryView = new SelectorCategoryView(context);
        bindSimpleCategories(selectorCategoryView, categoryList, currentSelectedId);
        return selectorCategoryView;
    }

    /**
     * 创建列表的默认值
     *
     * @return 返回初始化的默认的选择值
     */
    public static List<SelectorItem> getDefaultItems() {
        // The items in these lists are the shared static presets, not copies.
        List<SelectorItem> selectorItems = i_2.d(defaultItem, priceItem, categoryItem);
        return selectorItems;
    }

    /**
     * 默认、新品、价格、分类项
     */
    public static List<SelectorItem> getAllItems() {
        List<SelectorItem> selectorItems = i_2.d(defaultItem, newItem, priceItem, categoryItem);
        return selectorItems;
    }

    /**
     * 新品列表的默认值
     *
     * @return 返回新品的默认
     */
    public static List<SelectorItem> getNewItems() {
        // Lists price before new, the reverse of the order in getAllItems.
        List<SelectorItem> selectorItems = i_2.d(defaultItem, priceItem, newItem, filterItem);
        return selectorItems;
    }

    /**
     * 价格列表的默认值
     */
    public static List<SelectorItem> getPriceItems() {
        List<SelectorItem> selectorItems = i_2.d(defaultItem, priceSortItem, categoryItem);
        return selectorItems;
    }

    /**
     * 筛选列表的默认值
     */
    public static List<SelectorItem> getFilterItems() {
        List<SelectorItem> selectorItems = i_2.d(defaultItem, priceItem, filterItem);
        return selectorItems;
    }

    /**
     * 绑定分类
     */
    public static void bindCategories(SelectorCategoryView selectorCategoryView, List<CategoryL1VO> categoryList, long currentSelectedId) {
        if (selectorCategoryView == null) {
            return;
        }
        // Builds one tag per category, using its index as the position. The constant 11 is the
        // type that SelectorPresenter.onCategoryClick requires before it stores an id.
        List<SelectorCategoryView.FilterItemTag> list = new ArrayList<>();
        int selectedPosition = -1;
        int allPosition = -1;
        if (!CollectionUtils2.isCollectionEmpty(categoryList)) {
            for (int i = 0; i < categoryList.size(); i++) {
                list.add(new SelectorCategoryView.FilterItemTag(i, 11, categoryList.get(i).id, categoryList.get(i).name));
                // If several entries match, the last one wins because the loop keeps overwriting.
                // The same holds for allPosition.
                if (currentSelectedId == categoryList.get(i).id) {
                    selectedPosition = i;
                }
                if (categoryList.get(i).id == 0) {
                    allPosition = i;
                }
            }
        }
        // Falls back to the entry with id 0. Example: if the selected id 42 is absent and id 0
        // sits at index 0, position 0 is used. If neither exists, -1 is passed.
        if (selectedPosition < 0) {
            selectedPosition = allPosition;
        }
        selectorCategoryView.setCategories(list, selectedPosition);
        // The view is left hidden after binding; SelectorPresenter.showCategory makes it visible.
        selectorCategoryView.setVisibility(View.GONE);
    }

    /**
     * 绑定简单的分类
     */
    public static void bindSimpleCategories(SelectorCategoryView selectorCategoryView, List<CategorySimpleVO> categoryList, long currentSelectedId) {
        if (selectorCategoryView == null) {
            return;
        }
        // Same steps as bindCategories, reading the id and name from CategorySimpleVO.
        List<SelectorCategoryView.FilterItemTag> list = new ArrayList<>();
        int selectedPosition = -1;
        int allPosition = -1;
        if (!CollectionUtils2.isCollectionEmpty(categoryList)) {
            for (int i = 0; i < categoryList.size(); i++) {
                list.add(new SelectorCategoryView.FilterItemTag(i, 11, categoryList.get(i).id, categoryList.get(i).name));
                if (currentSelectedId == categoryList.get(i).id) {
                    selectedPosition = i;
                }
                if (categoryList.get(i).id == 0) {
                    allPosition = i;
                }
            }
        }
        if (selectedPosition < 0) {
            selectedPosition = allPosition;
        }
        selectorCategoryView.setCategories(list, selectedPosition);
        selectorCategoryView.setVisibility(View.GONE);
    }

    public static boolean smoothScrollToItem(RecyclerView rv, int adapterIndex, int offset) {
        if (rv == null) {
            return false;
        }
        final RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        // findViewByPosition finds only views that are currently laid out, so an item that is off
        // screen returns false without any scrolling.
        final View targetView = layoutManager.findViewByPosition(adapterIndex);
        if (targetView != null) {
            // Distance from the list's top to the item, plus the offset. Example: an item top of
            // 300 with an offset of -50 scrolls by 250. canScrollVertically looks only at the sign
            // of this value.
            int scrollDY = targetView.getTop() + offset;
            if (ViewCompat.canScrollVertically(rv, scrollDY)) {
                rv.smoothScrollBy(0, scrollDY);
                return true;
            }
        } else {
            return false;
        }
        return false;
    }
}
