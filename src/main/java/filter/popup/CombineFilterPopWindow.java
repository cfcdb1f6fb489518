/*
 * Shows a right-aligned filter panel in a popup over an activity, with a RecyclerView of
 * SelectableFilter rows built from CommonFilterItemVO data. Mask, reset and confirm clicks report
 * the collected CommonFilterParamVO list to a CombineFilterListener. A reset, or a selection
 * change on filter "2", sends a fresh request through the FilterQueryProvider. The response
 * rebuilds the rows in buildFilters and then reapplies the chosen ids in applySelectedItems. Popup
 * height tracks the visible bottom of the activity's content view, and dismissal plays a slide-out
 * animation before the window really closes. setFilterData must run before any reset or selection
 * query, since both use queryProvider.
 */
package filter.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.search.FilterQueryModel;
import com.netease.yanxuan.module.selectorview.holder.DefaultFilterViewHolder;
import com.netease.yanxuan.module.selectorview.holder.PriceFilterViewHolder;
import com.netease.yanxuan.module.selectorview.holder.TwoUnitEachLineViewHolder;

import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.net.http.NetworkErrorHandler;
import app.search.SearchFilterQueryRequest;
import app.http.request.ResponseCallback;
import app.statistics.StatEvents;
import app.statistics.ClickHookAspect;
import ui.popup.BasePopupWindow;
import util.collection.CollectionUtils2;
import selector.filter.FilterItemList;
import selector.filter.FilterSelection;
import selector.filter.PriceRange;
import app.home.filter.SelectableFilter;
import app.home.filter.MultiSelectFilter;
import app.home.filter.RangeSelectFilter;
import app.home.filter.AltMultiSelectFilter;
import app.recycler.event.EventNameUtils;
import app.recycler.event.ItemEventListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CombineFilterPopWindow extends BasePopupWindow implements View.OnClickListener, ItemEventListener, ResponseCallback {

    /**
     * Static join-point part built once by initJoinPoints; onClick combines it with the clicked
     * view for ClickHookAspect.
     */
    public static JoinPoint.StaticPart sJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Panel width is 600/750 of the screen width, computed once at class load; e.g. on a 1080 px
     * screen, 1080*600 = 648000, divided by 750 gives 864 px. Multiplying first keeps the integer
     * division from losing precision.
     */
    public static final int popupWidth = (ScreenUtil.getScreenWidth() * 600) / 750;
    /**
     * Screen-space bottom of the content view's visible rect, used as the popup height. It is
     * cached so updatePopupHeight can skip work when nothing moved.
     */
    public int visibleBottom;
    /**
     * Reused on every measurement to avoid allocating a Rect per layout pass.
     */
    public Rect visibleFrame = new Rect();

    public Animation slideInAnimation;
    public View rootView;

    /**
     * The same list instance the adapter renders, so it is always mutated in place and followed by
     * a notify call.
     */
    public List<SelectableFilter> filterItems;
    /**
     * Per filterId, the FilterSelection "selected" flag captured on an arrow click and read back
     * when rows are rebuilt. It is cleared by setFilterData and before each successful rebuild.
     */
    public HashMap<String, Boolean> filterCheckedStates = new HashMap<>();
    public ViewGroup contentView;
    public CombineFilterListener listener;
    public TRecycleViewAdapter adapter;
    // view type: 0 default, 1 price range, 2 two units per line
    public static final SparseArray<Class<? extends TRecycleViewHolder>> filterViewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, DefaultFilterViewHolder.class);
            put(1, PriceFilterViewHolder.class);
            put(2, TwoUnitEachLineViewHolder.class);
        }
    };

    public FilterQueryProvider queryProvider;
    /**
     * True from resetFilters until a response arrives; while set, applySelectedItems clears every
     * filter.
     */
    public boolean pendingReset;
    /**
     * Id set handed in by a category_change event; null after a reset or a failed request.
     */
    public Set<Long> selectedItemIds;
    /**
     * Id from the latest category_change event, used by buildFilters to preselect its row index; 0
     * means none, since buildFilters only acts when it is above 0.
     */
    public long selectedItemId;

    @Override
    public void dimBackground(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) ((1 - (float) (animation.getAnimatedValue())) * 255);
                int color = Color.argb(alpha, 0, 0, 0);
                getRootView(CombineFilterPopWindow.this).setBackgroundColor(color);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Static accessor used by the anonymous update listener to reach rootView.
     */
    public static View getRootView(CombineFilterPopWindow host) {
        return host.rootView;
    }

    public CombineFilterPopWindow(Activity context) {
        activity = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_selector_combine_filter, null);
        contentView = rootView.findViewById(com.qiyukf.unicorn.R.id.content_view);
        // Pins the panel to the right edge at popupWidth and full height; the rest of rootView
        // stays as the tappable area around it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.width = popupWidth;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        contentView.setLayoutParams(lp);

        ((Activity) activity).findViewById(Window.ID_ANDROID_CONTENT).getGlobalVisibleRect(visibleFrame);
        // Initial popup height is measured at construction; the global layout watcher keeps it
        // current afterwards.
        visibleBottom = visibleFrame.bottom;
        // The slide-out animation becomes the dismissal animation; the slide-in one is loaded
        // separately below for showAt.
        popupWindow = new AnimatedPopupWindow(rootView, AnimationUtils.loadAnimation(context, com.qiyukf.unicorn.R.anim.activity_slide_right_out), FrameLayout.LayoutParams.MATCH_PARENT, visibleBottom);

        ((Activity) activity).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutWatcher(this));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With clipping disabled, the window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(dismissDispatcher);

        RecyclerView list = (RecyclerView) contentView.findViewById(R.id.rv_combine_filter_list);
        TextView reset = (TextView) contentView.findViewById(R.id.rv_combine_filter_reset);
        TextView confirm = (TextView) contentView.findViewById(R.id.rv_combine_filter_confirm);
        // Top padding of the status bar height keeps the first row clear of the status bar area.
        list.setPadding(0, ScreenUtil.readStatusBarHeight(context), 0, 0);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        filterItems = new ArrayList<>();
        // Each item's view type selects a holder class from filterViewHolderTypes; the adapter
        // reads filterItems directly.
        adapter = new TRecycleViewAdapter(context, filterViewHolderTypes, filterItems);
        adapter.o(this);
        list.setAdapter(adapter);

        // Clicks on the root view and both buttons all route to onClick, which switches on the
        // view id.
        rootView.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);

        slideInAnimation = AnimationUtils.loadAnimation(context, com.qiyukf.unicorn.R.anim.activity_slide_right_in);
    }

    /**
     * Holds the popup weakly, so the decor view's observer, which outlives the popup, does not
     * keep it reachable. The listener is not removed here, so after collection each callback
     * simply returns.
     */
    public static class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

        public WeakReference<CombineFilterPopWindow> popWindowRef;

        public GlobalLayoutWatcher(CombineFilterPopWindow popWindow) {
            popWindowRef = new WeakReference<>(popWindow);
        }

        @Override
        public void onGlobalLayout() {
            if (popWindowRef == null) {
                return;
            }
            CombineFilterPopWindow popWindow = popWindowRef.get();
            if (popWindow == null) {
                return;
            }
            refreshHeight(popWindow);
        }

    }

    public static void refreshHeight(CombineFilterPopWindow host) {
        host.updatePopupHeight();
    }

    /**
     * Re-measures the visible content rect and returns early when the bottom is unchanged, so most
     * layout passes only cost a rect lookup. Otherwise it sets the height for the next show and
     * resizes the window in place if it is showing.
     */
    public final void updatePopupHeight() {
        ((Activity) activity).findViewById(Window.ID_ANDROID_CONTENT).getGlobalVisibleRect(visibleFrame);
        int nextVisibleBottom = visibleFrame.bottom;
        if (nextVisibleBottom == visibleBottom) {
            return;
        }
        visibleBottom = nextVisibleBottom;
        popupWindow.setHeight(visibleBottom);
        if (popupWindow.isShowing()) {
            popupWindow.update(FrameLayout.LayoutParams.MATCH_PARENT, visibleBottom);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is first passed to ClickHookAspect, together with this window and the clicked
        // view, before it is handled.
        JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        switch (v.getId()) {
            // The popup only dismisses when outsideTouchable is set, but the listener and the stat
            // event fire either way. Each collectSelectedParams call builds a new list.
            case R.id.fl_mask:
                if (outsideTouchable) {
                    dismissPopup();
                }
                if (listener != null) {
                    listener.onMaskClick(collectSelectedParams());
                }
                StatEvents.reportFilterOuterClick(collectSelectedParams());
                break;
            // The listener is told at once, before the reset query returns.
            case R.id.rv_combine_filter_reset:
                resetFilters();
                if (listener != null) {
                    listener.onFilterReset();
                }
                StatEvents.reportFilterResetClick();
                break;
            // The listener receives the params before dismissal starts; onFilterDismiss follows
            // later, when the slide-out ends.
            case R.id.rv_combine_filter_confirm:
                if (listener != null) {
                    listener.onFilterConfirm(collectSelectedParams());
                }
                StatEvents.reportFilterConfirmClick(collectSelectedParams());
                dismissPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Queries with an empty parameter list and drops all remembered ids. pendingReset then makes
     * the response clear every rebuilt filter. queryProvider must already be set by setFilterData.
     */
    public final void resetFilters() {
        pendingReset = true;
        List<CommonFilterParamVO> requestParams = new ArrayList<>();
        selectedItemId = 0;
        selectedItemIds = null;
        ProgressDialogUtil.showProgressDialogCancelable((Activity) activity, false);
        queryProvider.createQuery(requestParams).query(this);
    }

    /**
     * Walks every filter and clears all of them while a reset is pending. Only filter "2" receives
     * itemIds, as a single param; for example {5, 9} becomes one CommonFilterParamVO with filterId
     * "2" and value [5, 9]. A null or empty set clears it.
     */
    public final void applySelectedItems(Set<Long> itemIds) {
        for (SelectableFilter filter : filterItems) {
            if (pendingReset) {
                filter.clear();
            }
            if (!TextUtils.equals("2", filter.getFilterId())) {
                continue;
            }
            if (!CollectionUtils2.isCollectionEmpty(itemIds)) {
                CommonFilterParamVO param = new CommonFilterParamVO();
                param.filterId = "2";
                param.value.addAll(itemIds);
                filter.applyParam(param);
            } else {
                filter.clear();
            }
        }
    }

    public final void buildFilters(FilterQueryModel filterData) {
        // find invalid ids
        Set<String> invalidFilterIds = new HashSet<>();
        // Collects the ids whose itemList in the response is empty.
        if (filterData.filterItemList != null) {
            for (CommonFilterItemVO itemVO : filterData.filterItemList) {
                if (itemVO != null && CollectionUtils2.isCollectionEmpty(itemVO.itemList)) {
                    invalidFilterIds.add(itemVO.filterId);
                }
            }
        }

        // Existing filter objects for those ids are kept, with their current state, instead of
        // being rebuilt from the empty response entry.
        Map<String, SelectableFilter> validItemMap = new HashMap<>();
        for (SelectableFilter item : filterItems) {
            if (invalidFilterIds.contains(item.getFilterId())) {
                validItemMap.put(item.getFilterId(), item);
            }
        }
        // Rows are re-added in the response's order; entries whose ids have a non-empty itemList
        // are rebuilt.
        filterItems.clear();
        if (!CollectionUtils2.isCollectionEmpty(filterData.filterItemList)) {
            for (CommonFilterItemVO itemVO : filterData.filterItemList) {
                if (itemVO == null) {
                    continue;
                }
                if (validItemMap.containsKey(itemVO.filterId)) {
                    filterItems.add(validItemMap.get(itemVO.filterId));
                } else {
                    // On the success path the map was cleared just before this call, so the flag
                    // is false there.
                    boolean selected = filterCheckedStates.containsKey(itemVO.filterId) ? filterCheckedStates.get(itemVO.filterId) : false;
                    LinkedHashSet<Integer> indexes = null;
                    // Preselects the first index whose id equals selectedItemId. If no id matches,
                    // indexes is an empty set rather than null.
                    if (TextUtils.equals(itemVO.filterId, "2") && selectedItemId > 0) {
                        indexes = new LinkedHashSet<>();
                        for (int i = 0; i < itemVO.itemList.size(); i++) {
                            if (itemVO.itemList.get(i).id == selectedItemId) {
                                indexes.add(i);
                                break;
                            }
                        }
                    }
                    // rowType 0 gives MultiSelectFilter, 2 gives AltMultiSelectFilter and 1 gives
                    // a RangeSelectFilter over a PriceRange; any other rowType is dropped from the
                    // list.
                    switch (itemVO.rowType) {
                        case 0:
                            filterItems.add(new MultiSelectFilter(new FilterSelection(itemVO, indexes, selected)));
                            break;
                        case 2:
                            filterItems.add(new AltMultiSelectFilter(new FilterSelection(itemVO, indexes, selected)));
                            break;
                        case 1:
                            filterItems.add(new RangeSelectFilter(new PriceRange(itemVO)));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onEventNotify(String uri, View view, int position, Object... src) {
        if (EventNameUtils.isClickEvent(uri)) {
            if (view.getId() == R.id.iv_filter_arrow) {
                // Range check before indexing filterItems, which holds the same items the adapter
                // counts.
                if (position >= 0 && position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                    if (filterItems.get(position).getDataModel() instanceof FilterSelection) {
                        FilterSelection selection = (FilterSelection) filterItems.get(position).getDataModel();
                        filterCheckedStates.put(selection.item.filterId, selection.selected);
                    }
                }
            }
        } else if (TextUtils.equals("category_change", uri)) {
            if (position >= 0 && position < adapter.getItemCount()) {
                // 显示loading
                if (queryProvider != null) {
                    // src must carry a Long, a boolean and a Set<Long> in that order; other types
                    // fail the casts. The caller's set is changed in place.
                    selectedItemId = (Long) src[0];
                    boolean singleSelect = (boolean) src[1];
                    selectedItemIds = (Set<Long>) src[2];
                    ProgressDialogUtil.showProgressDialogCancelable((Activity) activity, false);
                    List<CommonFilterParamVO> requestParams = new ArrayList<>();
                    // A true flag removes the id and false adds it. For example, set {3}, id 7 and
                    // false give {3, 7}, which becomes two params, each with filterId "2" and one
                    // value.
                    if (singleSelect) {
                        selectedItemIds.remove(selectedItemId);
                    } else {
                        selectedItemIds.add(selectedItemId);
                    }
                    if (!selectedItemIds.isEmpty()) {
                        for (long id : selectedItemIds) {
                            CommonFilterParamVO paramVO = new CommonFilterParamVO("2");
                            paramVO.value.add(id);
                            requestParams.add(paramVO);
                        }
                    }
                    queryProvider.createQuery(requestParams).query(this);
                }
            }
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int i, String s, int i1, String s1) {
        ProgressDialogUtil.dismissProgressDialog((Activity) activity);
        NetworkErrorHandler.handleError(i1, s1);
        pendingReset = false;
        selectedItemId = 0;
        selectedItemIds = null;
    }

    @Override
    public void onHttpSuccessResponse(int i, String s, Object o) {
        if (o instanceof FilterQueryModel) {
            ProgressDialogUtil.dismissProgressDialog((Activity) activity);
            filterCheckedStates.clear();
            buildFilters((FilterQueryModel) o);
            applySelectedItems(selectedItemIds);
            pendingReset = false;
            selectedItemId = 0;
            adapter.notifyDataSetChanged();
        }
    }

    public interface FilterQueryProvider {
        SearchFilterQueryRequest createQuery(List<CommonFilterParamVO> requestParams);
    }

    /**
     * One param per filter whose value is non-empty, in row order; the list is empty when nothing
     * is selected.
     */
    public final List<CommonFilterParamVO> collectSelectedParams() {
        List<CommonFilterParamVO> selectedValues = new ArrayList<>();
        for (int i = 0; i < filterItems.size(); i++) {
            SelectableFilter item = filterItems.get(i);
            CommonFilterParamVO param = item.getFilterParam();
            if (param != null && !CollectionUtils2.isCollectionEmpty(param.value)) {
                selectedValues.add(param);
            }
        }
        return selectedValues;
    }

    /**
     * The listener is also passed to the animated window, so onFilterDismiss fires after the
     * slide-out.
     */
    public void setListener(CombineFilterListener listener) {
        this.listener = listener;
        if (popupWindow instanceof AnimatedPopupWindow) {
            ((AnimatedPopupWindow) popupWindow).setListener(listener);
        }
    }

    /**
     * Stores the provider for later queries, forgets remembered flags and replaces all rows.
     */
    public void setFilterData(FilterItemList filterList, FilterQueryProvider provider) {
        queryProvider = provider;
        filterCheckedStates.clear();
        populateFilters(filterList.getItems(), true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches params to filters by filterId over a copy, so the caller's list is untouched. Each
     * matched param is removed, so it serves at most one filter. For example, filters A, B and "2"
     * with values [{"2"}, {A}] give A and "2" their params and clear B. A null or empty list
     * clears every filter.
     */
    public void updateFilterValues(List<CommonFilterParamVO> values) {
        if (filterItems == null || filterItems.size() == 0) {
            return;
        }
        if (CollectionUtils2.isCollectionEmpty(values)) {
            for (int i = 0; i < filterItems.size(); i++) {
                filterItems.get(i).clear();
            }
            adapter.notifyDataSetChanged();
            return;
        }

        List<CommonFilterParamVO> tempList = new ArrayList<>(values);
        for (int i = 0; i < filterItems.size(); i++) {
            SelectableFilter filter = filterItems.get(i);
            boolean clear = true;
            for (int j = 0; j < tempList.size(); j++) {
                if (TextUtils.equals(tempList.get(j).filterId, filter.getFilterId())) {
                    filter.applyParam(tempList.get(j));
                    tempList.remove(j);
                    clear = false;
                    break;
                }
            }
            if (clear) {
                filter.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds rows like buildFilters but never reuses old objects. When replace is false, rows are
     * appended. For filter "2", it preselects only the first index whose id is in selectedItemIds.
     */
    public final void populateFilters(List<CommonFilterItemVO> vos, boolean replace) {
        if (replace) {
            filterItems.clear();
        }
        if (!CollectionUtils2.isCollectionEmpty(vos)) {
            for (CommonFilterItemVO itemVO : vos) {
                if (itemVO == null) {
                    continue;
                }
                boolean selected = filterCheckedStates.containsKey(itemVO.filterId) ? filterCheckedStates.get(itemVO.filterId) : false;
                LinkedHashSet<Integer> indexes = null;
                if (TextUtils.equals(itemVO.filterId, "2") && !CollectionUtils2.isCollectionEmpty(selectedItemIds)) {
                    indexes = new LinkedHashSet<>();
                    for (int i = 0; i < itemVO.itemList.size(); i++) {
                        if (selectedItemIds.contains(itemVO.itemList.get(i).id)) {
                            indexes.add(i);
                            break;
                        }
                    }
                }
                switch (itemVO.rowType) {
                    case 0:
                        filterItems.add(new MultiSelectFilter(new FilterSelection(itemVO, indexes, selected)));
                        break;
                    case 2:
                        filterItems.add(new AltMultiSelectFilter(new FilterSelection(itemVO, indexes, selected)));
                        break;
                    case 1:
                        filterItems.add(new RangeSelectFilter(new PriceRange(itemVO)));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * showAsDropDown comes from the base class; the panel then plays its slide-in animation.
     */
    public void showAt(View view) {
        showAsDropDown(view, Gravity.TOP, 0, 0);
        contentView.startAnimation(slideInAnimation);
    }

    /**
     * Runs from the static initializer and builds the static part describing onClick(View) for the
     * click aspect.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("CombineFilterPopWindow.java", CombineFilterPopWindow.class);
        sJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.selectorview.view.CombineFilterPopWindow", "android.view.View", "v", "", "void"), 263);
    }

    /**
     * Inner rather than static so dismiss can call the outer dimBackground.
     */
    public class AnimatedPopupWindow extends PopupWindow implements Animation.AnimationListener {

        public Animation animation;
        public ViewGroup contentView;
        public CombineFilterListener listener;

        public void setListener(CombineFilterListener listener) {
            this.listener = listener;
        }

        public AnimatedPopupWindow(View contentView, Animation animation, int width, int height) {
            super(contentView, width, height);
            this.contentView = contentView.findViewById(com.qiyukf.unicorn.R.id.content_view);
            this.animation = animation;
            if (animation != null) {
                animation.setAnimationListener(this);
            }
        }

        /**
         * A call is ignored when the window is not showing or the slide-out is mid-run, so
         * repeated taps do not restart it. Otherwise it starts the slide-out and fades the dim;
         * the real dismissal happens in onAnimationEnd.
         */
        @Override
        public void dismiss() {
            if (animation == null || contentView == null) {
                super.dismiss();
            }
            if (!isShowing()) {
                return;
            }
            if (animation.hasStarted() && !animation.hasEnded()) {
                return;
            }
            contentView.startAnimation(animation);
            dimBackground(0.5f, 1f);
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                super.dismiss();
            } else {
                ThreadUtil.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimatedPopupWindow.super.dismiss();
                    }
                }, 10);
            }
            if (listener != null) {
                listener.onFilterDismiss();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }

    /**
     * Mask and confirm callbacks get the collected params. onFilterReset fires as the reset query
     * starts, and onFilterDismiss fires when the slide-out ends.
     */
    public interface CombineFilterListener {
        void onMaskClick(List<CommonFilterParamVO> params);

        void onFilterReset();

        void onFilterConfirm(List<CommonFilterParamVO> params);

        void onFilterDismiss();
    }
}
