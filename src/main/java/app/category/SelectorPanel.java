/*
 * Keeps the selection bar's state (sort mode, category id, price bounds, filter parameters) and
 * drives a category panel, a price panel and a filter popup placed under the clicked bar entry. A
 * click stores that entry as a weak anchor and passes the type to SelectorCallback; panels are
 * positioned under the anchor inside the container given to attach, which must run first. When
 * panels close, item selectedValue fields are recomputed from the state and every
 * SelectionListener is refreshed. buildSortBean and the getters turn the state into request
 * parameters.
 */
package app.category;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.filter.FilterParams;
import app.selector.filter.CombineFilterPopWindow;
import app.util3.CollectionUtils;

import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.yanxuan.module.selectorview.view.SelectorCategoryView;
import com.netease.yanxuan.module.selectorview.view.SelectorPriceView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectorPanel implements SelectionController,
        SelectorCategoryView.SelectorCategoryAction, SelectorPriceView.PriceFilterListener, CombineFilterPopWindow.FilterActionListener {


    /**
     * Notified in insertion order; adding the same listener twice has no effect.
     */
    public LinkedHashSet<SelectionListener> listeners = new LinkedHashSet<>();
    /**
     * Private copies made in the constructor, so selection changes here leave the caller's items
     * untouched.
     */
    public List<SelectionItem> items;

    /**
     * Bar entry clicked last; panels are placed under it, and most panel methods do nothing once
     * it is gone.
     */
    public WeakReference<View> anchorView;
    public SelectorCategoryView categoryView;
    public SelectorPriceView priceView;
    public CombineFilterPopWindow filterPopup;

    public ViewGroup container;
    public Activity activity;
    /**
     * 1 and -1 both count as the default in isDefaultState; reset returns to 1.
     */
    public int sortMode = 1;
    /**
     * Category id chosen in the category panel; 0 means none.
     */
    public long filterValue = 0;
    /**
     * MIN_VALUE and MAX_VALUE mean unset; selectItem marks the type-9 item while either bound is
     * set.
     */
    public int minPrice = Integer.MIN_VALUE;
    public int maxPrice = Integer.MAX_VALUE;
    public List<CommonFilterParamVO> filterParams;
    public CombineFilterPopWindow.FilterActionListener filterCallback;
    public SelectorCallback callback;

    public SelectorPanel(List<SelectionItem> items) {
        this.items = copyItems(items);
    }


    /**
     * Copies each item with the copy constructor; empty input gives Collections.emptyList(), which
     * cannot be added to.
     */
    public static List<SelectionItem> copyItems(List<SelectionItem> items) {
        if (CollectionUtils.isEmpty(items)) {
            return Collections.emptyList();
        }
        List<SelectionItem> data = new ArrayList<>(items.size());
        for (SelectionItem item : items) {
            data.add(new SelectionItem(item));
        }
        return data;
    }

    /**
     * Hiding goes through the setters so their closing steps (state rebuild and refresh) still
     * run.
     */
    public void hideAllPopups() {
        if (isCategoryVisible()) {
            setCategoryVisible(false, 0);
        }
        if (isPriceVisible()) {
            setPriceVisible(false, 0);
        }
    }


    /**
     * True only when every piece of state still equals the value reset() gives it, treating sort
     * mode -1 like 1.
     */
    public boolean isDefaultState() {
        if (sortMode != 1 && sortMode != -1) {
            return false;
        }
        if (filterValue != 0) {
            return false;
        }
        if (minPrice != Integer.MIN_VALUE) {
            return false;
        }
        if (maxPrice != Integer.MAX_VALUE) {
            return false;
        }
        if (!CollectionUtils.isEmpty(filterParams)) {
            return false;
        }
        return true;
    }


    public void refreshFilter(FilterParams params, CombineFilterPopWindow.FilterQueryProvider provider) {
        if (filterPopup == null) {
            return;
        }

        filterPopup.setData(params, provider);
    }

    /**
     * y is an extra offset added below the anchor's bottom edge. Does nothing without a category
     * view or a live anchor.
     */
    public void setCategoryVisible(boolean visible, int y) {
        if (categoryView == null) {
            return;
        }
        if (anchorView == null || anchorView.get() == null) {
            return;
        }
        if (visible) {
            categoryView.setPositionY(calculateOffset() + y);
            // Animates only when no panel was open yet, so switching over from the price panel
            // shows without animation; then, while any panel is visible, the price panel is hidden
            // so the two don't stay open together.
            categoryView.setVisibleAnimated(visible, !isPopupVisible());
            if (isPopupVisible()) {
                setPriceVisible(false, 0);
            }
        } else {
            categoryView.setVisible(visible);
        }

        // Only once both panels are closed are item marks rebuilt from the category and filter
        // state and the bar redrawn.
        if (!isPopupVisible() && !visible) {
            updateItemStates();
            refreshAll();
        }

    }

    /**
     * Pushes the current filterParams into the popup before showing it; needs showFilter and
     * attach to have run.
     */
    public void bindFilter() {
        if (filterPopup != null && container != null) {
            filterPopup.refreshFilterValues(filterParams);
            filterPopup.showAt(container);

        }
    }


    /**
     * Creates the price view on first use, before the anchor check; this needs attach to have set
     * activity and container.
     */
    public void setPriceVisible(boolean visible, int y) {
        if (priceView == null) {
            priceView = new SelectorPriceView(activity);
            priceView.setSelectorCategoryAction(this);
            container.addView(priceView);
        }
        if (anchorView == null || anchorView.get() == null) {
            return;
        }
        if (visible) {
            // Seeds the view with the current bounds and sort mode so it reopens with the last
            // choice.
            priceView.setPriceFilter(minPrice, maxPrice, sortMode);
            priceView.setPositionY(calculateOffset() + y);
            priceView.setVisibleAnimated(visible, !isPopupVisible());

            // Mirrors setCategoryVisible: the category panel is closed while any panel is visible.
            if (isPopupVisible()) {
                setCategoryVisible(false, 0);
            }
        } else {
            priceView.setVisible(visible);
        }


        // Closing the last open panel lowers the below -1 markers back to -1 and redraws the bar.
        if (!isPopupVisible() && !visible) {
            resetInvalidSelections();
            refreshAll();
        }
    }


    /**
     * Every item outside group 1 is cleared to -1, then any item whose typeIds contain the id
     * chosen below gets that id. A category choice wins over filters: with filterValue 7 and
     * filterParams set, selectedId is 4. The last matching item goes to selectItem so its group
     * siblings are cleared.
     */
    public void updateItemStates() {

        //已选类目时为4，已选筛选条件时为10
        int selectedId = -1;
        if (filterValue != 0) {
            selectedId = 4;
        } else if (!CollectionUtils.isEmpty(filterParams)) {
            selectedId = 10;
        }

        SelectionItem enableItem = null;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).group == 1) {
                continue;
            }
            items.get(i).selectedValue = -1;
            if (selectedId != -1) {
                List<Integer> ids = items.get(i).typeIds;
                for (int j = 0; j < ids.size(); j++) {
                    if (ids.get(j) == selectedId) {
                        items.get(i).selectedValue = selectedId;
                        enableItem = items.get(i);
                    }

                }
            }

        }

        if (enableItem != null) {
            selectItem(enableItem);
        }

    }


    @Override
    public boolean onInterceptTouch(MotionEvent event) {

        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (anchorView == null || anchorView.get() == null) {
            hideAllPopups();
            return true;
        }

        int[] location = new int[2];
        anchorView.get().getLocationOnScreen(location);
        if (location[1] < event.getRawY()) {
            if (location[1] + anchorView.get().getHeight() > event.getRawY()) {
                return false;
            }
        }

        hideAllPopups();
        return true;
    }


    @Override
    public void selectItem(SelectionItem item) {
        if (item == null) {
            return;
        }


        if (item.group != 1) {
            for (int i = 0; i < items.size(); i++) {
                if (!item.equals(items.get(i)) && items.get(i).group == item.group) {
                    items.get(i).selectedValue = -1;
                }
            }
            return;
        } else {
            // In group 1 the siblings are cleared too, and for items of any group an unselected
            // item whose first type id is 9 gets 9 back while a price bound is set. Example:
            // minPrice 100 with maxPrice unset makes it read 9.
            for (int i = 0; i < items.size(); i++) {
                if (!item.equals(items.get(i)) && items.get(i).group == item.group) {
                    items.get(i).selectedValue = -1;
                }
                //特殊处理价格

                if (items.get(i).typeIds != null && items.get(i).typeIds.size() > 0
                        && items.get(i).typeIds.get(0) == 9
                        && items.get(i).selectedValue == -1) {
                    if (minPrice != Integer.MIN_VALUE || maxPrice != Integer.MAX_VALUE) {
                        items.get(i).selectedValue = 9;

                    }
                }

            }
        }

    }


    @Override
    public void refreshAll() {
        for (SelectionListener listener : listeners) {
            listener.refresh();
        }
    }


    @Override
    public void onCategorySelected(int type, int selectType, long categoryId, String url) {
        if (selectType == 11) {
            this.filterValue = categoryId;
        }
        hideAllPopups();


        if (callback != null) {
            callback.onFloatWindowSelectFinish();
        }
    }

    @Override
    public boolean handleClick(View view, int type, boolean checked) {

        if (type != 4 && type != 9) {
            hideAllPopups();
        }
        anchorView = new WeakReference<>(view);
        if (callback != null) {
            return callback.onSelectorClick(type, checked);
        }
        return false;
    }


    @Override
    public void onConfirm(int min, int max, int type) {

        minPrice = min;
        maxPrice = max;
        SelectionItem priceItem = findItemByType(type);
        priceItem.selectedValue = type;
        selectItem(priceItem);
        setSortMode(type);


        hideAllPopups();


        if (callback != null) {
            callback.onFloatWindowSelectFinish();
        }
    }


    /**
     * 恢复被隐藏的按钮
     */
    @Override
    public void resetInvalidSelections() {
        // Only values below -1 are raised to -1; -1 and real selections stay.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selectedValue < -1) {
                items.get(i).selectedValue = -1;
            }
        }
    }

    /**
     * Must run before showCategories, showSimpleCategories, showFilter, bindFilter and
     * setPriceVisible, which need the activity or container.
     */
    public void attach(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void notifyItemEnable(SelectionItem item, boolean enable) {
        for (SelectionListener listener : listeners) {
            listener.setItemEnable(item, enable);
        }
    }

    /**
     * Items whose first type id is 1 go to 1, matching the default sortMode 1; all others go to
     * -1. Listeners are refreshed, but open panels and the filter popup are not touched.
     */
    public void reset() {
        for (SelectionItem item : items) {
            if (item.getFirstTypeId() != 1) {
                item.selectedValue = -1;
            } else {
                item.selectedValue = 1;
            }
        }
        sortMode = 1;
        filterValue = 0;
        minPrice = Integer.MIN_VALUE;
        maxPrice = Integer.MAX_VALUE;
        filterParams = null;
        refreshAll();
    }


    @Override
    public void onCancel() {
        // Only acts when no panel remains open.
        if (!isPopupVisible()) {
            resetInvalidSelections();
            refreshAll();
        }
    }

    @Override
    public void onFilterConfirm(List<CommonFilterParamVO> params) {
        filterParams = params;
        if (callback != null) {
            callback.onFloatWindowSelectFinish();
        }
        if (filterCallback != null) {
            filterCallback.onFilterConfirm(params);
        }
    }

    @Override
    public void onFilterDismiss() {

        // Rebuilds marks from the filter state, since a filter choice may have changed it.
        updateItemStates();
        refreshAll();

    }

    @Override
    public void onFilterReset() {
        if (filterCallback != null) {
            filterCallback.onFilterReset();
        }
    }

    @Override
    public void onMaskClick(List<CommonFilterParamVO> params) {
        filterParams = params;
        if (callback != null) {
            callback.onFloatWindowSelectFinish();
        }
        if (filterCallback != null) {
            filterCallback.onMaskClick(params);
        }
    }


    /**
     * Builds the category view on the first call and refills it later, both seeded with
     * filterValue. The type-4 item is enabled only for a non-empty list that isn't a lone entry
     * with id 0. Example: [id 0] disables it, [id 0, id 5] enables it.
     */
    public void showCategories(List<CategoryL1VO> data) {
        if (activity == null || container == null) {
            return;
        }
        boolean enable = false;
        if (categoryView == null) {
            categoryView = SelectorHelper.newCategoryView(activity, data, filterValue);
            categoryView.setSelectorCategoryAction(this);
            categoryView.setShadowVisibility(View.VISIBLE);
            container.addView(categoryView);
        } else {
            SelectorHelper.fillCategoryView(categoryView, data, filterValue);
        }
        if ((!CollectionUtils.isEmpty(data)) && !(data.size() == 1 && data.get(0).id == 0L)) {
            enable = true;
        }
        notifyItemEnable(findItemByType(4), enable);
    }


    /**
     * Same flow as showCategories, for the simple category list.
     */
    public void showSimpleCategories(List<CategorySimpleVO> data) {
        if (activity == null || container == null) {
            return;
        }
        boolean enable = false;
        if (categoryView == null) {
            categoryView = SelectorHelper.newSimpleCategoryView(activity, data, filterValue);
            categoryView.setSelectorCategoryAction(this);
            categoryView.setShadowVisibility(View.VISIBLE);
            container.addView(categoryView);
        } else {
            SelectorHelper.fillSimpleCategoryView(categoryView, data, filterValue);
        }
        if ((!CollectionUtils.isEmpty(data)) && !(data.size() == 1 && data.get(0).id == 0L)) {
            enable = true;
        }
        notifyItemEnable(findItemByType(4), enable);
    }

    /**
     * The popup is created once; later calls only replace its data. Nothing happens before attach.
     */
    public void showFilter(FilterParams params, CombineFilterPopWindow.FilterQueryProvider provider) {
        if (activity == null || container == null) {
            return;
        }

        if (filterPopup == null) {
            filterPopup = new CombineFilterPopWindow(activity);
            filterPopup.setFilterListener(this);
            filterPopup.setData(params, provider);
        } else {
            refreshFilter(params, provider);
        }

    }


    /**
     * Maps the sort mode to the request's type and direction: 2 and 3 give 1, 6 and 7 give 4, 11
     * gives 5, anything else (including the defaults 1 and -1) gives 0. asc is true only for 2 and
     * 6. Example: sortMode 7 gives type 4, asc false.
     */
    public ItemSortBean buildSortBean() {


        ItemSortBean sortBean = new ItemSortBean();

        //将排序模式转换为接口的排序类型
        switch (sortMode) {
            case 2:
                sortBean.type = 1;
                break;
            case 3:
                sortBean.type = 1;
                break;
            case 11:
                sortBean.type = 5;
                break;
            case 6:
                sortBean.type = 4;
                break;
            case 7:
                sortBean.type = 4;
                break;
            default:
                sortBean.type = 0;
                break;
        }


        if (sortMode == 2 || sortMode == 6) {
            sortBean.asc = true;
        } else {
            sortBean.asc = false;
        }
        return sortBean;

    }


    /**
     * Distance from the top of the container's content area to the anchor's bottom edge, from
     * screen positions. Example: container top 100, padding 10, anchor top 300, height 40 gives
     * 300-100-10+40 = 230. Returns 0 without a live anchor; needs container once an anchor exists.
     */
    public final int calculateOffset() {
        if (anchorView == null || anchorView.get() == null) {
            return 0;
        }
        int[] locationCategory = new int[2];
        int[] locationAnchor = new int[2];
        container.getLocationOnScreen(locationCategory);
        anchorView.get().getLocationOnScreen(locationAnchor);
        int y = locationAnchor[1] - locationCategory[1] - container.getPaddingTop() + anchorView.get().getHeight();
        return y;
    }


    /**
     * Returns the first item whose typeIds contain type, skipping null items and items without
     * ids.
     */
    public final SelectionItem findItemByType(int type) {
        SelectionItem enableItem = null;
        for (int i = 0; i < items.size(); i++) {
            enableItem = items.get(i);
            if (enableItem == null || enableItem.typeIds == null) {
                continue;
            }
            for (Integer id : enableItem.typeIds) {
                if (id == type) {
                    return enableItem;
                }
            }
        }
        return enableItem;
    }

    //未设置或其他排序模式时返回0
    public int getSortType() {
        // Same mapping as buildSortBean, except that mode 11 also falls to 0 here.
        int sortType = 0;
        switch (sortMode) {
            case 2:
                sortType = 1;
                break;
            case 3:
                sortType = 1;
                break;
            case 6:
                sortType = 4;
                break;
            case 7:
                sortType = 4;
                break;
            default:
                sortType = 0;
                break;
        }
        return sortType;
    }

    public boolean isCategoryVisible() {
        return categoryView != null && (categoryView.getVisibility() == View.VISIBLE);
    }

    /**
     * True while the category or the price panel is shown; the filter popup is not counted.
     */
    public boolean isPopupVisible() {
        return isCategoryVisible() || isPriceVisible();
    }

    public boolean isPriceVisible() {
        return priceView != null && (priceView.getVisibility() == View.VISIBLE);
    }

    public void setFilterCallback(CombineFilterPopWindow.FilterActionListener callback) {
        filterCallback = callback;
    }

    public void setSelectorListener(SelectorCallback callback) {
        this.callback = callback;
    }


    public void toggleCategory(int anchorY) {
        // anchorY is passed on as the extra offset below the anchor.
        setCategoryVisible(!isCategoryVisible(), anchorY);
    }

    public void togglePrice(int anchorY) {
        setPriceVisible(!isPriceVisible(), anchorY);
    }


    /**
     * onFloatWindowSelectFinish follows a category, price or filter choice; onSelectorClick gets
     * each bar click, and handleClick returns its answer.
     */
    public interface SelectorCallback {
        void onFloatWindowSelectFinish();

        boolean onSelectorClick(int type, boolean checked);
    }


    @Override
    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setSortMode(int mode) {
        sortMode = mode;
    }

    @Override
    public List<SelectionItem> getItems() {
        // The live list, not a copy: changes made by callers change this panel's state.
        return items;
    }

    public long getFilterValue() {
        return filterValue;
    }

    public boolean isDescending() {
        // 3 and 7 are the descending modes; buildSortBean treats 2 and 6 as ascending.
        return sortMode == 3 || sortMode == 7;
    }

    public List<CommonFilterParamVO> getFilterParams() {
        // Never returns null; an unset value reads as an immutable empty list.
        return filterParams == null ? Collections.<CommonFilterParamVO>emptyList() : filterParams;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }
}
