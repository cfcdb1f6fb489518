/*
 * Shows a filter panel that slides in from the right, lists filter rows in a RecyclerView, and
 * reports reset, confirm, mask taps and dismissal to a FilterActionListener. setData builds the
 * first rows through loadFilterItems. A category toggle (filterId "2") or a reset sends a
 * FilterQueryRequest from the FilterQueryProvider, and its response rebuilds the rows through
 * buildFilterItems and then applySelectedIds. selectedItemId, selectedIds and resetPending carry
 * the user's action across that asynchronous request and are cleared when it finishes. setData has
 * to run before any reset, because resetFilters calls queryProvider directly.
 */
package app.selector.filter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;
import com.netease.yanxuan.module.selectorview.holder.DefaultFilterViewHolder;
import com.netease.yanxuan.module.selectorview.holder.PriceFilterViewHolder;
import com.netease.yanxuan.module.selectorview.holder.TwoUnitEachLineViewHolder;

import app.util.ScreenUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.ErrorHandler;

import events.EventNames;
import events.EventNotifier;

import app.util3.CollectionUtils;

import app.filter.FilterParams;
import app.filter.FilterRange;
import app.filter.FilterSelection;

import app.filter2.FilterSelector;
import app.filter2.MultiSelectFilter;
import app.filter2.MultiSelectFilterAlt;
import app.filter2.RangeFilterSelector;

import app.request.search.FilterQueryRequest;

import app.track.TrackEvents;

import popup3.BasePopupWindow;

public class CombineFilterPopWindow extends BasePopupWindow implements View.OnClickListener, EventNotifier, com.netease.hearttouch.hthttp.HttpCallback {

    /**
     * The panel takes 600/750 of the screen width; the multiply runs before the divide, so for a
     * 1080 px screen it is 1080*600/750 = 864 px. It is computed once, when the class loads.
     */
    public static final int contentWidth = ScreenUtils2.getScreenWidth() * 600 / 750;
    /**
     * Gives view types 0, 1 and 2 their holder classes for the adapter; the same numbers are the
     * rowType cases handled when rows are built.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, DefaultFilterViewHolder.class);
            put(1, PriceFilterViewHolder.class);
            put(2, TwoUnitEachLineViewHolder.class);
        }
    };
    public TRecycleViewAdapter adapter;
    public List<FilterSelector> filterItems;
    /**
     * Set by resetFilters and read by applySelectedIds to clear every selector. It is cleared only
     * after the query response has been handled.
     */
    public boolean resetPending;
    public View rootView;
    public Rect visibleRect = new Rect();
    /**
     * The bottom edge of the activity's visible content area, used as the popup height so the
     * window ends where that area ends.
     */
    public int contentBottom;
    public FilterActionListener listener;

    /**
     * Maps a filterId to the flag recorded when its arrow is tapped. It is cleared in setData and
     * before each rebuild from a query response.
     */
    public HashMap<String, Boolean> expandedStates = new HashMap<>();
    /**
     * The category id toggled last, where 0 means none; buildFilterItems uses it to preselect that
     * entry.
     */
    public long selectedItemId;
    /**
     * Holds the very Set object taken from the category event, so the add and remove calls change
     * the sender's set too.
     */
    public Set<Long> selectedIds;

    public ViewGroup contentContainer;
    public Animation slideInAnimation;

    public FilterQueryProvider queryProvider;

    public CombineFilterPopWindow(Activity activity) {
        context = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_selector_combine_filter, null);

        contentContainer = rootView.findViewById(com.qiyukf.unicorn.R.id.content_view);
        // Gives the panel contentWidth, full height and right gravity, so the rest of the
        // full-width root stays visible beside it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        params.width = contentWidth;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        contentContainer.setLayoutParams(params);
        // The visible content area is measured before the window is created, because its bottom
        // becomes the window height.
        activity.findViewById(android.R.id.content).getGlobalVisibleRect(visibleRect);
        contentBottom = visibleRect.bottom;
        // The slide-right-out animation is kept by FilterPopupWindow and played on dismiss before
        // the window really closes.
        popupWindow = new FilterPopupWindow(rootView, AnimationUtils.loadAnimation(activity, com.qiyukf.unicorn.R.anim.activity_slide_right_out), WindowManager.LayoutParams.MATCH_PARENT, contentBottom);
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        // The listener holds this popup only weakly, so the decor view's observer does not keep
        // the popup reachable.
        WeakLayoutListener vtol = new WeakLayoutListener(this);
        vto.addOnGlobalLayoutListener(vtol);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Turning clipping off lets the window reach under the status bar; the padding below keeps
        // the first row out from under it.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(dismissListener);
        RecyclerView recyclerView = contentContainer.findViewById(R.id.rv_combine_filter_list);
        TextView btnReset = contentContainer.findViewById(R.id.rv_combine_filter_reset);
        TextView btnConfirm = contentContainer.findViewById(R.id.rv_combine_filter_confirm);
        recyclerView.setPadding(0, ScreenUtils2.getStatusBarHeight(activity), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        filterItems = new ArrayList<>();
        // filterItems is handed to the adapter, and the methods that change it below follow up
        // with notify calls.
        adapter = new TRecycleViewAdapter(context, viewHolderTypes, filterItems);
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        rootView.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Loaded once and started again on each showAt.
        slideInAnimation = AnimationUtils.loadAnimation(activity, com.qiyukf.unicorn.R.anim.activity_slide_right_in);
    }

    @Override
    public void setBackgroundAlpha(float from, float to) {
        // Fades the root's black scrim: the alpha is (1 - value) * 255. From 0.5 to 1 it starts at
        // (int) 127.5 = 127 and ends at 0, which is fully clear, over 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = 1 - (float) animation.getAnimatedValue();
                int color = Color.argb((int) (alpha * 255), 0, 0, 0);
                rootView.setBackgroundColor(color);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public final List<CommonFilterParamVO> getSelectedParams() {
        // One entry per row whose getFilter result is non-null and has at least one value, in row
        // order; a new list is built on each call.
        List<CommonFilterParamVO> paramVOList = new ArrayList<>();
        for (int i = 0; i < filterItems.size(); i++) {
            CommonFilterParamVO param = filterItems.get(i).getFilter();
            if (param == null || CollectionUtils.isEmpty(param.value)) {
                continue;
            }
            paramVOList.add(param);
        }
        return paramVOList;
    }

    public void setData(FilterParams filterParams, FilterQueryProvider filterQueryProvider) {
        // The provider is stored first, because category toggles and reset both build their
        // requests from it.
        queryProvider = filterQueryProvider;
        expandedStates.clear();
        // clear = true replaces the whole row list. Category rows are preselected from any
        // selectedIds left from an earlier query.
        loadFilterItems(filterParams.getItems(), true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新Popup内容区高度
     */
    public final void updateContentHeight() {
        ((Activity) context).findViewById(android.R.id.content).getGlobalVisibleRect(visibleRect);
        // Global layout fires on every layout pass, so nothing is done unless the bottom edge
        // really moved.
        if (visibleRect.bottom == contentBottom) {
            return;
        }
        contentBottom = visibleRect.bottom;
        // setHeight only affects the next show, so a window already on screen is also resized
        // through update; a width of -1 leaves the width as it is.
        popupWindow.setHeight(contentBottom);
        if (popupWindow.isShowing()) {
            popupWindow.update(-1, contentBottom);
        }
    }

    /**
     * 监听全局Layout变化
     */
    public static class WeakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Weak, so once the popup is collected the callback simply does nothing.
         */
        public WeakReference<CombineFilterPopWindow> owner;

        public WeakLayoutListener(CombineFilterPopWindow popWindow) {
            owner = new WeakReference<>(popWindow);
        }

        @Override
        public void onGlobalLayout() {
            if (owner == null) {
                return;
            }
            CombineFilterPopWindow popWindow = owner.get();
            if (popWindow == null) {
                return;
            }
            // Each global layout of the decor view compares the content area's bottom edge with
            // the popup height and resizes the popup if they differ.
            popWindow.updateContentHeight();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_mask:
                // The listener and tracking still run when outside touches are not allowed to
                // close the popup.
                if (outsideTouchable) {
                    dismissPopup();
                }
                if (listener != null) {
                    listener.onMaskClick(getSelectedParams());
                }
                TrackEvents.clickFilterOuter(getSelectedParams());
                break;
            case R.id.rv_combine_filter_reset:
                // This only starts the request; the listener hears about the reset at once, before
                // any response arrives.
                resetFilters();
                if (listener != null) {
                    listener.onFilterReset();
                }
                TrackEvents.clickFilterReset();
                break;
            case R.id.rv_combine_filter_confirm:
                if (listener != null) {
                    // The parameters are collected while the popup is still showing, and the close
                    // runs last.
                    listener.onFilterConfirm(getSelectedParams());
                }
                TrackEvents.clickFilterConfirm(getSelectedParams());
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEventNotify(String eventTag, View view, int layoutPosition, Object... objects) {
        if (EventNames.isClickEvent(eventTag)) {
            // 修改展开状态
            if (view.getId() == R.id.iv_filter_arrow && layoutPosition >= 0 && layoutPosition < adapter.getItemCount()) {
                adapter.notifyItemChanged(layoutPosition);
                if (filterItems.get(layoutPosition).getDataModel() instanceof FilterSelection) {
                    FilterSelection filterSelection = (FilterSelection) (filterItems.get(layoutPosition).getDataModel());
                    expandedStates.put(filterSelection.item.filterId, filterSelection.selected);
                }
            }
        } else if (TextUtils.equals("category_change", eventTag)) {
            // Category changes need a valid row and a provider, because the rows are rebuilt from
            // a new query.
            if (layoutPosition < 0 || layoutPosition >= adapter.getItemCount() || queryProvider == null) {
                return false;
            }
            // The payload must be a Long id, a Boolean for whether it was already selected, and a
            // Set<Long> of current ids; any other shape fails on these casts.
            selectedItemId = (long) objects[0];
            boolean seleted = (boolean) objects[1];
            selectedIds = (Set<Long>) objects[2];
            // 请求参数
            LoadingDialogHelper.showLoading((Activity) context, false);
            List<CommonFilterParamVO> commonFilterParamVOS = new ArrayList<>();
            // Toggles the id, so selectedIds {5} plus an unselected tap on 7 becomes {5, 7}, and a
            // tap on an already-selected 5 turns {5} into {}.
            if (seleted) {
                // 删除类型
                selectedIds.remove(selectedItemId);
            } else {
                // 添加类型
                selectedIds.add(selectedItemId);
            }
            // Each category id gets its own parameter object; an empty set sends an empty list,
            // the same request a reset sends.
            if (!selectedIds.isEmpty()) {
                for (long categoryId : selectedIds) {
                    CommonFilterParamVO param = new CommonFilterParamVO("2");
                    param.value.add(categoryId);
                    commonFilterParamVOS.add(param);
                }
            }
            FilterQueryRequest filterQueryRequest = queryProvider.buildQuery(commonFilterParamVOS);
            filterQueryRequest.query(this);
        }
        // Every path ends with false, whether or not the event was handled.
        return false;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // The rows are not rebuilt, so they keep what they showed before the tap; only the pending
        // request state is dropped.
        LoadingDialogHelper.hideLoading((Activity) context);
        ErrorHandler.showErrorCode(errorCode, errorMsg);
        selectedItemId = 0;
        selectedIds = null;
        resetPending = false;
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Any other result type leaves the loading dialog shown and the state untouched.
        if (result instanceof FilterQueryModel) {
            LoadingDialogHelper.hideLoading((Activity) context);
            FilterQueryModel filterQueryModel = (FilterQueryModel) result;
            expandedStates.clear();
            // The order matters here. Rows are rebuilt first, then applySelectedIds reads
            // resetPending to clear them, and resetPending is cleared only after that.
            buildFilterItems(filterQueryModel);
            applySelectedIds(selectedIds);
            selectedItemId = 0;
            adapter.notifyDataSetChanged();
            resetPending = false;
        }
    }

    /**
     * 逻辑重置
     */
    public final void resetFilters() {
        // The empty parameter list asks for unfiltered rows. When the response arrives,
        // resetPending makes applySelectedIds clear every selector, and the null selectedIds
        // clears the category row too.
        resetPending = true;
        selectedItemId = 0;
        selectedIds = null;
        LoadingDialogHelper.showLoading((Activity) context, false);
        List<CommonFilterParamVO> commonFilterParamVOS = new ArrayList<>();
        FilterQueryRequest filterQueryRequest = queryProvider.buildQuery(commonFilterParamVOS);
        filterQueryRequest.query(this);
    }

    // 响应联动分类切换
    public final void buildFilterItems(FilterQueryModel filterQueryModel) {
        // 选项为空的筛选项
        Set<String> itemSet = new HashSet<>();
        // Collects the filterIds whose options came back empty; rows that already exist for those
        // ids are reused, not rebuilt from empty data.
        if (filterQueryModel.filterItemList != null) {
            for (CommonFilterItemVO item : filterQueryModel.filterItemList) {
                if (item != null && CollectionUtils.isEmpty(item.itemList)) {
                    itemSet.add(item.filterId);
                }
            }
        }

        Map<String, FilterSelector> itemMap = new HashMap<>();
        for (FilterSelector filterSelector : filterItems) {
            // If a brand row exists and the response lists brand with no options, the old brand
            // selector and its current choices are kept at the response's position.
            if (itemSet.contains(filterSelector.getFilterId())) {
                itemMap.put(filterSelector.getFilterId(), filterSelector);
            }
        }

        // Rows that do not appear in the response are dropped, and an empty response leaves no
        // rows at all.
        filterItems.clear();
        if (CollectionUtils.isEmpty(filterQueryModel.filterItemList)) {
            return;
        }

        for (CommonFilterItemVO item : filterQueryModel.filterItemList) {
            if (item == null) {
                continue;
            }

            if (itemMap.containsKey(item.filterId)) {
                filterItems.add(itemMap.get(item.filterId));
                continue;
            }

            boolean expanded = false;
            if (expandedStates.containsKey(item.filterId)) {
                expanded = expandedStates.get(item.filterId);
            }

            LinkedHashSet<Integer> selections = null;
            // 添加分类列表选中状态
            if (TextUtils.equals(item.filterId, "2") && selectedItemId > 0) {
                selections = new LinkedHashSet<>();
                for (int i = 0; i < item.itemList.size(); i++) {
                    if (item.itemList.get(i).id == selectedItemId) {
                        selections.add(i);
                        break;
                    }
                }
            }
            // A rowType other than 0, 1 or 2 produces no row.
            switch (item.rowType) {
                case 0:
                    filterItems.add(new MultiSelectFilter(new FilterSelection(item, selections, expanded)));
                    break;
                case 1:
                    filterItems.add(new RangeFilterSelector(new FilterRange(item)));
                    break;
                case 2:
                    filterItems.add(new MultiSelectFilterAlt(new FilterSelection(item, selections, expanded)));
                    break;
            }
        }
    }

    public final void applySelectedIds(Set<Long> selectedIds) {
        // When a reset is pending, every selector is cleared; after that, only the category
        // selector can receive values.
        for (FilterSelector filterSelector : filterItems) {
            if (resetPending) {
                filterSelector.clear();
            }

            if (!"2".equals(filterSelector.getFilterId())) {
                // 不是分类
                continue;
            }

            // A non-empty set becomes one "2" parameter holding every id, so {5, 7} selects both;
            // null or empty clears the category.
            if (!CollectionUtils.isEmpty(selectedIds)) {
                // 选中分类
                CommonFilterParamVO paramVO = new CommonFilterParamVO();
                paramVO.filterId = "2";
                paramVO.value.addAll(selectedIds);
                filterSelector.setFilter(paramVO);
            } else {
                // 未选中分类
                filterSelector.clear();
            }
        }
    }

    //第一次初始化Adapter
    public final void loadFilterItems(List<CommonFilterItemVO> itemArray, boolean clear) {
        // With clear false, the new rows are added after the existing ones.
        if (clear) {
            filterItems.clear();
        }

        if (CollectionUtils.isEmpty(itemArray)) {
            return;
        }

        for (CommonFilterItemVO item : itemArray) {
            if (item == null) {
                continue;
            }

            boolean expanded = false;
            if (expandedStates.containsKey(item.filterId)) {
                expanded = expandedStates.get(item.filterId);
            }

            LinkedHashSet<Integer> selections = null;
            // 添加分类列表选中状态
            if (TextUtils.equals(item.filterId, "2") && !CollectionUtils.isEmpty(selectedIds)) {
                selections = new LinkedHashSet<>();
                for (int i = 0; i < item.itemList.size(); i++) {
                    if (selectedIds.contains(item.itemList.get(i).id)) {
                        selections.add(i);
                        break;
                    }
                }
            }
            switch (item.rowType) {
                case 0:
                    filterItems.add(new MultiSelectFilter(new FilterSelection(item, selections, expanded)));
                    break;
                case 1:
                    filterItems.add(new RangeFilterSelector(new FilterRange(item)));
                    break;
                case 2:
                    filterItems.add(new MultiSelectFilterAlt(new FilterSelection(item, selections, expanded)));
                    break;
            }
        }
    }

    public void refreshFilterValues(List<CommonFilterParamVO> filterValues) {
        // With no rows there is nothing to refresh, and the adapter is not notified.
        if (null == filterItems || filterItems.size() == 0) {
            return;
        }
        // A null or empty list clears every row.
        if (CollectionUtils.isEmpty(filterValues)) {
            for (int index = 0; index < filterItems.size(); index++) {
                filterItems.get(index).clear();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // A copy is taken so that values can be removed once used without changing the caller's
        // list.
        List<CommonFilterParamVO> valuesList = new ArrayList<>(filterValues);
        for (int index = 0; index < filterItems.size(); index++) {
            FilterSelector selector = filterItems.get(index);
            boolean clear = true;

            // Each value is used once: if two rows share filterId "2" and two "2" values are
            // given, the first row gets the first value and the second row gets the second.
            for (int kIndex = 0; kIndex < valuesList.size(); kIndex++) {
                if (TextUtils.equals(valuesList.get(kIndex).filterId, selector.getFilterId())) {
                    clear = false;
                    selector.setFilter(valuesList.get(kIndex));
                    valuesList.remove(kIndex);
                    break;
                }
            }
            // Rows with no matching value are cleared, so only the filters passed in stay
            // selected.
            if (clear) {
                selector.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }


    public void setFilterListener(FilterActionListener listener) {
        this.listener = listener;
        // The window gets the same listener, so onFilterDismiss fires once the slide-out animation
        // ends.
        if (popupWindow instanceof FilterPopupWindow) {
            ((FilterPopupWindow) popupWindow).setListener(listener);
        }
    }

    public void showAt(View parent) {
        // The window is placed at the top-left of the parent's window, and the panel then slides
        // in.
        showAtLocation(parent, Gravity.TOP, 0, 0);
        contentContainer.startAnimation(slideInAnimation);
    }

    /**
     * Builds the search request for the given parameters; resetFilters passes an empty list.
     */
    public static interface FilterQueryProvider {
        public FilterQueryRequest buildQuery(List<CommonFilterParamVO> queryParams);
    }

    /**
     * An inner class, so that dismiss can call the outer popup's setBackgroundAlpha to fade the
     * scrim.
     */
    public class FilterPopupWindow extends PopupWindow implements Animation.AnimationListener {

        public ViewGroup contentView;
        public Animation animation;
        public FilterActionListener listener;

        public FilterPopupWindow(View contentView, Animation animation, int width, int height) {
            super(contentView, width, height);
            this.contentView = (ViewGroup) contentView.findViewById(com.qiyukf.unicorn.R.id.content_view);
            this.animation = animation;
            if (this.animation != null) {
                this.animation.setAnimationListener(this);
            }
        }

        public void setListener(FilterActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void dismiss() {
            // Without an animation or panel the window closes at once; the isShowing check that
            // follows then returns.
            if (animation == null || contentView == null) {
                super.dismiss();
            }
            if (!isShowing()) {
                return;
            }
            // A dismiss that arrives while the slide-out is still running is ignored, so the
            // animation does not restart.
            if (animation.hasStarted() && !animation.hasEnded()) {
                return;
            }
            // Only the animation starts here; the window is closed in onAnimationEnd.
            contentView.startAnimation(animation);
            setBackgroundAlpha(0.5f, 1f);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Calls PopupWindow's dismiss directly, because the overridden one would start the
            // animation again.
            super.dismiss();
            if (listener != null) {
                listener.onFilterDismiss();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Receives the panel's results: reset and dismiss carry no data, while confirm and mask taps
     * carry the selected parameters.
     */
    public static interface FilterActionListener {
        public void onFilterReset();

        public void onFilterConfirm(List<CommonFilterParamVO> params);

        public void onFilterDismiss();

        public void onMaskClick(List<CommonFilterParamVO> params);
    }
}
