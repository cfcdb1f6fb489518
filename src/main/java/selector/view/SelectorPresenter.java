/*
 * Keeps a selector bar's state: a private copy of its items, the sort mode, the category id, the
 * price range and the filter parameters. It also drives the category panel, price panel and
 * combined filter popup placed under the clicked entry. handleSelectorClick records the clicked
 * view as the anchor and forwards the click to FloatWindowCallback. The panels answer through
 * onCategoryClick, onPriceConfirm and the filter callbacks, which store the choice, close panels
 * and report that the choice is finished. When panels close, syncSelection or
 * clearInvalidSelection adjusts selectedValue, and notifyRefresh redraws listeners. attachViews
 * must run before any panel is created.
 */
package selector.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.yanxuan.module.selectorview.view.SelectorCategoryView;
import com.netease.yanxuan.module.selectorview.view.SelectorPriceView;

import filter.popup.CombineFilterPopWindow;
import selector.filter.FilterItemList;

import util.collection.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Selector 管理器，用来管理当前的选择状态以及控件元素的展示
 */
public final class SelectorPresenter implements
        SelectorController,
        SelectorCategoryView.SelectorCategoryCallback,
        SelectorPriceView.PriceFilterListener,
        CombineFilterPopWindow.CombineFilterListener {

    /**
     * Copies of the items passed in, so selection changes here never reach the caller's objects.
     * Empty input gives an immutable empty list.
     */
    public List<SelectorItem> items;
    public Activity activity;
    public ViewGroup container;
    /**
     * Held weakly, so the presenter does not keep a clicked view alive. Every use checks for a
     * cleared reference first.
     */
    public WeakReference<View> anchorView;

    public SelectorCategoryView categoryView;
    public SelectorPriceView priceView;
    public CombineFilterPopWindow filterView;

    /**
     * A listener added twice is kept once, and listeners are called in the order they were added.
     */
    public LinkedHashSet<SelectorItemListener> refreshListeners = new LinkedHashSet<>();

    /**
     * Holds an item value code; 1, and also -1, count as the default state in isDefaultState.
     */
    public int mode = 1;
    public long categoryId = 0;
    /**
     * MIN_VALUE and MAX_VALUE mean that no lower or upper bound is set; isDefaultState, selectItem
     * and reset all rely on exactly these values.
     */
    public int minPrice = Integer.MIN_VALUE;
    public int maxPrice = Integer.MAX_VALUE;

    public List<CommonFilterParamVO> filterParams;

    public FloatWindowCallback floatWindowCallback;

    public CombineFilterPopWindow.CombineFilterListener confirmListener;

    public SelectorPresenter(@NonNull List<SelectorItem> items) {
        this.items = copyItems(items);
    }

    public static List<SelectorItem> copyItems(List<SelectorItem> items) {
        if (CollectionUtils2.isCollectionEmpty(items)) {
            return Collections.emptyList();
        }
        List<SelectorItem> copied = new ArrayList<>(items.size());
        for (SelectorItem item : items) {
            copied.add(new SelectorItem(item));
        }
        return copied;
    }

    /**
     * 获取排序分组
     */
    public int getSortGroup() {
        // Example: mode 3 gives group 1 and mode 7 gives 4. Any other mode, including 11, gives 0,
        // although getSortBean maps 11 to 5.
        switch (this.mode) {
            case 2:
            case 3:
                return 1;
            case 6:
            case 7:
                return 4;
        }
        return 0;
    }

    public void hideAllPopups() {
        if (isCategoryShowing()) {
            showCategory(false, 0);
        }

        if (isPriceShowing()) {
            showPrice(false, 0);
        }
    }

    public boolean isCategoryShowing() {
        return categoryView != null && categoryView.getVisibility() == View.VISIBLE;
    }

    public boolean isAnyShowing() {
        return isCategoryShowing() || isPriceShowing();
    }

    /**
     * 如果所有状态都是选中默认状态返回true
     */
    public boolean isDefaultState() {
        // Default also needs no category, both price bounds unset, and a null or empty filter
        // list.
        if (mode != 1 && mode != -1) {
            return false;
        }
        if (this.categoryId != 0) {
            return false;
        }

        if (this.minPrice != Integer.MIN_VALUE) {
            return false;
        }
        if (this.maxPrice != Integer.MAX_VALUE) {
            return false;
        }
        if (CollectionUtils2.isCollectionEmpty(this.filterParams)) {
            return true;
        }

        return false;
    }

    public boolean isPriceShowing() {
        return priceView != null && priceView.getVisibility() == View.VISIBLE;
    }

    /**
     * 更新筛选数据
     */
    public void updateFilter(FilterItemList data, CombineFilterPopWindow.FilterQueryProvider queryProvider) {
        if (filterView == null) {
            return;
        }
        filterView.setFilterData(data, queryProvider);
    }

    public void setConfirmListener(CombineFilterPopWindow.CombineFilterListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public void setFloatWindowCallback(FloatWindowCallback callback) {
        this.floatWindowCallback = callback;
    }

    /**
     * 显示或者隐藏分类
     *
     * @param shown true: 显示; false: 隐藏
     */
    public void showCategory(boolean shown, int offset) {

        if (categoryView == null) {
            return;
        }

        // Without an anchor the panel can be neither placed nor hidden, and no sync or refresh
        // happens.
        if (anchorView == null || anchorView.get() == null) {
            return;
        }

        if (shown) {
            categoryView.setPositionY(getAnchorOffset() + offset);
            // The second argument is computed before this view is made visible, so it is true only
            // when neither panel was showing.
            categoryView.applyVisibility(shown, !isAnyShowing());
            // Once a panel is visible, the price panel is asked to hide, so only one stays open.
            // While this one is visible, showPrice skips its refresh step.
            if (isAnyShowing()) {
                showPrice(false, 0);
            }
        } else {
            categoryView.setVisibleAnimated(shown);
        }

        // Runs only when hiding leaves neither panel visible. syncSelection then marks the
        // category or filter item again before listeners redraw.
        if (!isAnyShowing() && !shown) {
            syncSelection();
            notifyRefresh();
        }
    }

    public void refreshFilter() {
        if (filterView != null && container != null) {
            // Pushes the stored params into the popup before showing it, so it opens with the last
            // stored choices.
            filterView.updateFilterValues(this.filterParams);
            filterView.showAt(container);
        }
    }

    /**
     * 显示或者隐藏价格筛选
     */
    public void showPrice(boolean shown, int offset) {

        // Unlike the category panel, the price panel is created here on first use. This needs
        // activity and container to have been set by attachViews.
        if (priceView == null) {
            priceView = new SelectorPriceView(activity);
            priceView.setSelectorCategoryAction(this);
            container.addView(priceView);
        }

        if (anchorView == null || anchorView.get() == null) {
            return;
        }

        if (shown) {
            // The current bounds and mode are handed to the panel every time it opens.
            priceView.setPriceFilter(minPrice, maxPrice, mode);
            priceView.setPositionY(getAnchorOffset() + offset);
            priceView.applyVisibility(shown, !isAnyShowing());
            if (isAnyShowing()) {
                showCategory(false, 0);
            }
        } else {
            priceView.setVisibleAnimated(shown);
        }

        if (!isAnyShowing() && !shown) {
            // Closing the price panel only clears out-of-range values; it does not mark category
            // or filter items as showCategory does.
            clearInvalidSelection();
            notifyRefresh();
        }
    }

    public void toggleCategory(int offsetY) {
        showCategory(!isCategoryShowing(), offsetY);
    }

    public void togglePrice(int offsetY) {
        showPrice(!isPriceShowing(), offsetY);
    }

    public void syncSelection() {
        // Chooses one code to mark: 4 when a category is set, otherwise 10 when filter params
        // exist, otherwise none. Example: categoryId 12 together with filters gives 4, so only an
        // item that lists 4 gets marked.
        int id = -1;
        if (categoryId != 0) {
            id = 4;
        } else if (!CollectionUtils2.isCollectionEmpty(filterParams)) {
            id = 10;
        }

        SelectorItem selectorItem = null;
        for (int i = 0; i < items.size(); i++) {
            SelectorItem item = items.get(i);
            // Type 1 items keep their selection. Every other item is cleared first and marked
            // again only if its values contain the chosen code.
            if (item.type != 1) {
                item.selectedValue = -1;
                if (id != -1) {
                    List<Integer> idList = item.values;
                    for (int j = 0; j < idList.size(); j++) {
                        if (idList.get(j) == id) {
                            item.selectedValue = id;
                            selectorItem = item;
                        }
                    }
                }
            }
        }
        // The last matching item goes to selectItem, which clears the other items of its type.
        if (selectorItem != null) {
            selectItem(selectorItem);
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        // Only the down event decides. A touch whose raw y is outside the anchor's vertical span
        // closes the panels and is consumed. Example: with the anchor at y 200 and height 48, a
        // touch at y 210 passes through and a touch at y 300 is consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (anchorView != null && anchorView.get() != null) {
                int[] array = new int[2];
                anchorView.get().getLocationOnScreen(array);
                if (!(array[1] < event.getRawY() && array[1] + anchorView.get().getHeight() > event.getRawY())) {
                    hideAllPopups();
                    return true;
                }
                return false;
            }
            // 未设置触发位置，拦截事件并隐藏所有弹窗
            hideAllPopups();
            return true;
        }

        return false;
    }

    @Override
    public boolean handleSelectorClick(View view, int type, boolean toggle) {
        // Clicks of type 4 or 9 leave open panels alone; any other type closes them before the
        // callback runs.
        if (type != 4 && type != 9) {
            hideAllPopups();
        }
        // The clicked view becomes the anchor that panel placement and touch checks measure
        // against.
        anchorView = new WeakReference<>(view);
        if (floatWindowCallback != null) {
            return floatWindowCallback.onSelectorClick(type, toggle);
        }
        return false;
    }

    @Override
    public void onPriceConfirm(int min, int max, int volumeId) {
        this.minPrice = min;
        this.maxPrice = max;
        // If no item lists volumeId, the item is null and selectItem ignores it, but the bounds
        // and the mode are still updated.
        SelectorItem selectorItem = findItemByValue(volumeId);
        if (selectorItem != null) {
            selectorItem.selectedValue = volumeId;
        }
        selectItem(selectorItem);
        setSelectedMode(volumeId);
        hideAllPopups();
        if (floatWindowCallback != null) {
            floatWindowCallback.onFloatWindowSelectFinish();
        }
    }

    @Override
    public void selectItem(SelectorItem selectorItem) {
        if (selectorItem == null) {
            return;
        }

        // For an item whose type is not 1, only other items of the same type are cleared.
        if (selectorItem.type != 1) {
            for (int i = 0; i < items.size(); ++i) {
                // SelectorItem has no equals of its own, so only this same object is skipped, not
                // an equal copy.
                if (!selectorItem.equals(items.get(i))) {
                    if (items.get(i).type == selectorItem.type) {
                        items.get(i).selectedValue = -1;
                    }
                }
            }
        } else {
            for (int i = 0; i < items.size(); ++i) {
                if (!selectorItem.equals(items.get(i))) {
                    if (items.get(i).type == selectorItem.type) {
                        items.get(i).selectedValue = -1;
                    }
                }
                //增加价格筛选并选中筛选过的情况
                if (items.get(i).values != null && items.get(i).values.size() > 0) {
                    if (items.get(i).values.get(0) == 9) {
                        if (items.get(i).selectedValue == -1 && (minPrice != Integer.MIN_VALUE || maxPrice != Integer.MAX_VALUE)) {
                            items.get(i).selectedValue = 9;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void notifyRefresh() {
        for (SelectorItemListener listener : refreshListeners) {
            listener.refresh();
        }
    }

    @Override
    public void onCategoryClick(int group, int type, long id, String name) {
        // Only type 11, the type the category tags are built with, changes categoryId. The panels
        // close and the callback is told either way.
        if (type == 11) {
            categoryId = id;
        }
        hideAllPopups();
        if (floatWindowCallback != null) {
            floatWindowCallback.onFloatWindowSelectFinish();
        }
    }

    @Override
    public void addListener(SelectorItemListener listener) {
        refreshListeners.add(listener);
    }

    @Override
    public void removeListener(SelectorItemListener listener) {
        refreshListeners.remove(listener);
    }

    @Override
    public void setSelectedMode(int type) {
        this.mode = type;
    }

    @Override
    public void clearInvalidSelection() {
        for (int i = 0; i < items.size(); i++) {
            // Values below -1 are reset to -1; -1 and real codes stay as they are.
            if (items.get(i).selectedValue < -1) {
                items.get(i).selectedValue = -1;
            }
        }
    }

    @Override
    public List<SelectorItem> getItems() {
        return items;
    }


    /**
     * 绑定宿主 Activity 和容器
     */
    public void attachViews(Activity activity, ViewGroup selectorView) {
        this.activity = activity;
        this.container = selectorView;
    }


    public void notifyItemEnable(SelectorItem item, boolean enable) {
        for (SelectorItemListener listener : refreshListeners) {
            listener.setItemEnable(item, enable);
        }
    }

    public void reset() {
        for (SelectorItem item : this.items) {
            // Items whose first value is 1, such as the default preset, go back to selected 1. All
            // others go back to -1, including items with empty values, whose first value reads as
            // -1.
            if (item.getFirstValue() != 1) {
                item.selectedValue = -1;
            } else {
                item.selectedValue = 1;
            }
        }
        this.mode = 1;
        this.categoryId = 0;
        this.minPrice = Integer.MIN_VALUE;
        this.maxPrice = Integer.MAX_VALUE;
        this.filterParams = null;
        // Listeners redraw at once, but open panels are not closed here.
        notifyRefresh();
    }

    @Override
    public void onCancel() {
        // Refreshes only when no panel is still visible.
        if (!isAnyShowing()) {
            clearInvalidSelection();
            notifyRefresh();
        }
    }

    @Override
    public void onFilterConfirm(List<CommonFilterParamVO> filterParams) {
        // Stored before the callbacks run, so a callback that reads getFilterParams sees the new
        // value.
        this.filterParams = filterParams;
        if (floatWindowCallback != null) {
            floatWindowCallback.onFloatWindowSelectFinish();
        }
        if (confirmListener != null) {
            confirmListener.onFilterConfirm(filterParams);
        }
    }

    @Override
    public void onFilterDismiss() {
        // Resyncs so the filter item (value 10) is marked only when params exist and no category
        // is set.
        syncSelection();
        notifyRefresh();
    }

    @Override
    public void onFilterReset() {
        if (confirmListener != null) {
            confirmListener.onFilterReset();
        }
    }

    @Override
    public void onMaskClick(List<CommonFilterParamVO> params) {
        this.filterParams = params;
        if (floatWindowCallback != null) {
            floatWindowCallback.onFloatWindowSelectFinish();
        }
        if (confirmListener != null) {
            confirmListener.onMaskClick(params);
        }
    }

    public void showCategories(List<CategoryL1VO> categories) {
        if (activity == null || container == null) {
            return;
        }
        if (categoryView == null) {
            // The first call creates the view and adds it to the container; later calls only
            // rebind the data. categoryId decides which entry starts selected.
            categoryView = SelectorDefaults.createCategoryView(activity, categories, categoryId);
            categoryView.setSelectorCategoryAction(this);
            categoryView.setShadowVisibility(View.VISIBLE);
            container.addView(categoryView);
        } else {
            SelectorDefaults.bindCategories(categoryView, categories, categoryId);
        }
        SelectorItem categoryItem = findItemByValue(4);
        // The category entry is disabled for an empty list or for a list holding only the id 0
        // entry. Example: one category with id 0 gives false, and two categories give true.
        boolean enable = !CollectionUtils2.isCollectionEmpty(categories) && !(categories.size() == 1 && categories.get(0).id == 0);
        notifyItemEnable(categoryItem, enable);
    }

    /**
     * 显示简单分类
     */
    public void showSimpleCategories(List<CategorySimpleVO> categories) {
        if (activity == null || container == null) {
            return;
        }
        if (categoryView == null) {
            categoryView = SelectorDefaults.createSimpleCategoryView(activity, categories, categoryId);
            categoryView.setSelectorCategoryAction(this);
            categoryView.setShadowVisibility(View.VISIBLE);
            container.addView(categoryView);
        } else {
            SelectorDefaults.bindSimpleCategories(categoryView, categories, categoryId);
        }
        SelectorItem categoryItem = findItemByValue(4);
        boolean enable = !CollectionUtils2.isCollectionEmpty(categories) && !(categories.size() == 1 && categories.get(0).id == 0);
        notifyItemEnable(categoryItem, enable);
    }

    public void showFilter(FilterItemList data, CombineFilterPopWindow.FilterQueryProvider queryProvider) {
        if (activity == null || container == null) {
            return;
        }
        // The popup is not added to the container here; refreshFilter shows it.
        if (filterView == null) {
            filterView = new CombineFilterPopWindow(activity);
            filterView.setListener(this);
            filterView.setFilterData(data, queryProvider);
        } else {
            updateFilter(data, queryProvider);
        }
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * 获取排序类型和排序方式
     */
    public ItemSortBean getSortBean() {
        ItemSortBean sortBean = new ItemSortBean();

        // Example: mode 6 gives type 4 ascending, mode 7 type 4 descending, mode 11 type 5
        // descending, and mode 1 type 0 descending.
        switch (mode) {
            case 2:
            case 3:
                sortBean.type = 1;
                break;
            case 6:
            case 7:
                sortBean.type = 4;
                break;
            case 11:
                sortBean.type = 5;
                break;
            default:
                sortBean.type = 0;
        }

        if (mode == 2 || mode == 6) {
            sortBean.asc = true;
        } else {
            sortBean.asc = false;
        }

        return sortBean;
    }


    public final int getAnchorOffset() {
        if (anchorView == null || anchorView.get() == null) {
            return 0;
        }

        int[] coords = new int[2];
        int[] baseCoords = new int[2];
        container.getLocationOnScreen(baseCoords);
        anchorView.get().getLocationOnScreen(coords);
        // Distance from the container's content top to the anchor's bottom edge. Example: a
        // container at screen y 100 with padding 10 and an anchor at 150 with height 40 gives 80.
        // container must be set whenever an anchor exists.
        return coords[1] - baseCoords[1] - container.getPaddingTop() + anchorView.get().getHeight();
    }

    public boolean isFilterSpecial() {
        return mode == 3 || mode == 7;
    }

    @NonNull
    public List<CommonFilterParamVO> getFilterParams() {
        // Never null: an unset list comes back as an immutable empty list.
        return filterParams == null ? Collections.<CommonFilterParamVO>emptyList() : filterParams;
    }

    /**
     * The first item whose values contain value is returned, skipping null items and null lists.
     * With no match, null is returned.
     */
    public final SelectorItem findItemByValue(int value) {
        SelectorItem item = null;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item == null) {
                continue;
            }
            if (item.values == null) {
                continue;
            }
            Iterator<Integer> idIterator = item.values.iterator();
            while (idIterator.hasNext()) {
                if (idIterator.next() == value) {
                    return item;
                }
            }
        }

        return null;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }


    /**
     * The result of onSelectorClick is what handleSelectorClick returns. onFloatWindowSelectFinish
     * fires after a category, price or filter choice is stored.
     */
    public interface FloatWindowCallback {

        boolean onSelectorClick(int group, boolean isSelected);

        void onFloatWindowSelectFinish();

    }
}
