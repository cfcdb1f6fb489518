/*
 * Builds the option lists for a sort and filter bar, fills a category picker with tags and an
 * initial selection, and smooth-scrolls a RecyclerView to an item. The option getters only group
 * the shared SelectionItem constants. The two view factories create a SelectorCategoryView and
 * pass it to the matching fill method, which leaves it hidden. scrollRecyclerToItem works only on
 * items that are currently laid out and reports whether a scroll was started.
 */
package app.category;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.yanxuan.module.selectorview.view.SelectorCategoryView;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SelectorHelper {
    /**
     * Each label is read through ResourceUtil once, when the class is initialized, and stays fixed
     * in the final field after that.
     */
    public static final SelectionItem DEFAULT = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_default), CollectionsKt.listOf(1), 1, 1, 1);
    public static final SelectionItem NEW = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_new), CollectionsKt.listOf(6, 7), 2, 1);
    public static final SelectionItem PRICE = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_price), CollectionsKt.listOf(2, 3), 2, 1);
    public static final SelectionItem CATEGORY = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_category), CollectionsKt.listOf(4), 3, 2);
    /**
     * Shares its label with PRICE but carries a different code list and a different third
     * argument, so the two items are distinct constants.
     */
    public static final SelectionItem PRICE_DESC = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_price), CollectionsKt.listOf(9, 2, 3), 4, 1);
    public static final SelectionItem FILTER = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_filter), CollectionsKt.listOf(10), 5, 2);
    public static final SelectionItem SOLD_COUNT = new SelectionItem(ResourceUtil.getString2(R.string.rga_selector_sold_count), CollectionsKt.listOf(11), 1, 1);

    /**
     * Returns null when there is no context. Otherwise the view comes back already filled by
     * fillCategoryView, which means it starts as GONE.
     */
    public static SelectorCategoryView newCategoryView(Context context, List<CategoryL1VO> list, long selectedId) {
        if (context == null)
            return null;
        SelectorCategoryView categoryView = new SelectorCategoryView(context);
        SelectorHelper.fillCategoryView(categoryView, list, selectedId);
        return categoryView;
    }

    /**
     * Same as newCategoryView, except that it takes CategorySimpleVO entries and fills the view
     * through fillSimpleCategoryView.
     */
    public static SelectorCategoryView newSimpleCategoryView(Context context, List<CategorySimpleVO> list, long selectedId) {
        if (context == null)
            return null;
        SelectorCategoryView categoryView = new SelectorCategoryView(context);
        fillSimpleCategoryView(categoryView, list, selectedId);
        return categoryView;
    }

    /**
     * Each getter returns a new list on every call, but the SelectionItem objects inside are the
     * same static instances in every list. The order of the listOf arguments is the order of the
     * items.
     */
    public static List<SelectionItem> getBasicOptions() {
        return CollectionsKt.listOf(DEFAULT, PRICE, CATEGORY);
    }

    public static List<SelectionItem> getFullOptions() {
        return CollectionsKt.listOf(DEFAULT, NEW, PRICE, CATEGORY);
    }

    public static List<SelectionItem> getFilterOptions() {
        return CollectionsKt.listOf(DEFAULT, PRICE, NEW, FILTER);
    }

    public static List<SelectionItem> getPriceOptions() {
        return CollectionsKt.listOf(DEFAULT, PRICE_DESC, CATEGORY);
    }

    public static List<SelectionItem> getFilterSimpleOptions() {
        return CollectionsKt.listOf(DEFAULT, PRICE, FILTER);
    }

    /**
     * Tag i gets the list position, the fixed value 11, and the entry's id and name. For the
     * selected index, a match with selectedId wins. Otherwise the entry with id 0 is used, and
     * otherwise -1. For example, ids [0, 5, 8] with selectedId 8 give 2, and selectedId 9 gives 0.
     * With duplicate ids the last match wins. A null or empty list gives no tags and index -1.
     */
    public static void fillCategoryView(SelectorCategoryView categoryView, List<CategoryL1VO> list, long selectedId) {
        if (categoryView == null)
            return;
        List<SelectorCategoryView.CategoryTag> itemList = new ArrayList<>();
        int pos = -1;
        int allPos = -1;
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                itemList.add(new SelectorCategoryView.CategoryTag(i, 11, list.get(i).id, list.get(i).name));

                if (selectedId == list.get(i).id) {
                    pos = i;
                }
                if (list.get(i).id == 0L) {
                    allPos = i;
                }
            }
        }
        categoryView.setItems(itemList, pos < 0 ? allPos : pos);
        // The view is always left hidden after filling, so the caller has to show it.
        categoryView.setVisibility(View.GONE);
    }

    /**
     * Mirrors fillCategoryView for CategorySimpleVO, and the selection rules are the same. Keep
     * both methods in step when one of them changes.
     */
    public static void fillSimpleCategoryView(SelectorCategoryView categoryView, List<CategorySimpleVO> list, long selectedId) {
        if (categoryView == null)
            return;
        List<SelectorCategoryView.CategoryTag> itemList = new ArrayList<>();
        int pos = -1;
        int allPos = -1;
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                itemList.add(new SelectorCategoryView.CategoryTag(i, 11, list.get(i).id, list.get(i).name));

                if (selectedId == list.get(i).id) {
                    pos = i;
                }
                if (list.get(i).id == 0L) {
                    allPos = i;
                }
            }
        }
        categoryView.setItems(itemList, pos < 0 ? allPos : pos);
        categoryView.setVisibility(View.GONE);
    }

    /**
     * Returns false when there is no layout manager, or when the item at position is not laid out,
     * because findViewByPosition gives null for it.
     */
    public static boolean scrollRecyclerToItem(RecyclerView recyclerView, int position, int extandDeltaY) {
        if (recyclerView == null)
            return false;
        if (recyclerView.getLayoutManager() == null)
            return false;
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null)
            return false;
        // The item's top edge plus the extra offset is the distance to scroll. For example, a top
        // of 300 and an offset of -50 scroll down by 250, and a negative sum scrolls up.
        int deltaY = itemView.getTop() + extandDeltaY;
        // Checks whether the list can still move in the direction given by the sign of deltaY. At
        // that edge nothing is scrolled and the method returns false.
        boolean canScroll = ViewCompat.canScrollVertically(recyclerView, deltaY);

        if (!canScroll)
            return false;
        recyclerView.smoothScrollBy(0, deltaY);
        // True means the smooth scroll has started, not that it has finished.
        return true;
    }

}
