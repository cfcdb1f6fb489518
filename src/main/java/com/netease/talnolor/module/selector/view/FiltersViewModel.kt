/*
 * Holds the filter view models for a selector screen, builds them from server filter items or
 * saved snapshots, and derives observable state from them. Loading or restoring replaces the list,
 * then notifyFiltersObservers recomputes the category selection and the exposed attribute options
 * and pushes them to listeners. After that a category hook is attached, so a new category
 * selection resets attribute filters and fetches a fresh filter list through the callback factory.
 * confirm copies non-empty filter sources into value, which params observers and getSelectedParams
 * read. Each add-observer method calls the new observer once with the current state.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.category.CategoryL2VO
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO
import app.home.filter.FilterCallbackFactory
import kotlin.properties.Delegates
import com.netease.yanxuan.module.selector.view.AttrFilterViewModel
import com.netease.yanxuan.module.selector.view.SnapshotSelection

class FiltersViewModel(
    private val eventNotifier: (FilterUiState) -> Unit,
    private val categoryListener: FilterCallbackFactory?,
) {
    /**
     * Confirmed filter values. Params observers fire only on structural change, so confirming an
     * unchanged selection twice notifies once.
     */
    var value: List<FilterValue> by Delegates.observable(listOf()) { _, old, new ->
        if (new != old) {
            notifyParamsObservers()
        }
    }
        private set
    private val paramsObservers = mutableListOf<(List<CommonFilterParamVO>) -> Unit>()

    fun resetFilters() {
        filters.toList().forEach { it.reset() }
    }

    private fun update(filterVos: List<CommonFilterItemVO>) {
        // The lazy sequence reads this.filters and is consumed by associateBy on the next line,
        // before the clear. Swapping these steps would leave nothing to reuse.
        val reusableFilters = filters.asSequence().filter { it is RangeFilterViewModel || it is SingleSelectionFilterViewModel }
        val filters = reusableFilters.associateBy { it.id }
        this.filters.clear()
        // A range or single-selection filter whose id matches an incoming item is kept as the same
        // instance, with its current state. Every other item gets a new view model built without
        // categories.
        this.filters.addAll(filterVos.map { vo -> filters[vo.filterId] ?: createFilter(vo, null) })
        notifyFiltersObservers()
    }

    /**
     * Order matters: it sets the index of each exposed option and full filter.
     */
    private val filters = mutableListOf<SnapshotSelection>()
    private val filtersObservers = mutableSetOf<(List<SnapshotSelection>) -> Unit>()

    // 二级类目筛选项
    var exposedCategoryFilter: SingleSelectionFilter? by Delegates.observable(null) { _, old, new ->
        if (new !== old) {
            notifyCategorySelectionObservers()
        }
    }
        private set
    private val categorySelectionObservers = mutableListOf<(SingleSelectionFilter?) -> Unit>()

    // 对外暴露的筛选项
    var exposedAttrFilters: FilterState by Delegates.observable(
        FilterState(listOf(), listOf())
    ) { _, _, _ ->
        notifyExposedAttrObservers()
    }
        private set
    private val exposedAttrObservers = mutableSetOf<(FilterState) -> Unit>()

    class FiltersSnapshot(val filterSnapshots: List<SnapshotSelection.Snapshot>)

    fun snapshots(): FiltersSnapshot {
        return FiltersSnapshot(filters.map { it.snapshot() })
    }

    /**
     * Each snapshot becomes the view model type that produced it, and an unknown snapshot type
     * throws. The category hook is attached only after replaceFilters has set
     * exposedCategoryFilter.
     */
    fun restoreState(state: FiltersSnapshot) {
        replaceFilters(state.filterSnapshots.map {
            when (it) {
                is RangeFilterViewModel.RangeSnapshot -> RangeFilterViewModel(this, it)
                is SingleSelectionFilterViewModel.SingleSelectionSnapshot -> SingleSelectionFilterViewModel(this, it)
                is AttrFilterViewModel.AttrFilterSnapshot -> AttrFilterViewModel(this, it)
                else -> throw IllegalStateException()
            }
        })
        categoryListener?.let { observeCategoryFilter(it) }
    }

    private fun observeCategoryFilter(categoryListener: FilterCallbackFactory) {
        // Captured now, so a later change to exposedCategoryFilter does not move this hook.
        val categoryFilter = exposedCategoryFilter
        categoryFilter?.registerSelectedObserver(false) {
            // Only attribute filters are reset. Range and single-selection filters keep their
            // state and are reused by update.
            filters.filterNot { it is RangeFilterViewModel || it is SingleSelectionFilterViewModel }.forEach { f -> f.reset() }
            categoryListener.buildCallback(listOfNotNull(categoryFilter.filterSource?.toCommonFilterParam()))
                .observeResult {
                    update(it)
                }
        }
    }


    fun loadFilters(filterVos: List<CommonFilterItemVO>) {
        loadFiltersWithCategories(filterVos)
    }

    fun loadFiltersWithCategories(filterVos: List<CommonFilterItemVO>, categories: List<CategoryL2VO>? = null) {
        replaceFilters(filterVos.map { createFilter(it, categories) })
        categoryListener?.let { observeCategoryFilter(it) }
    }

    /**
     * A rowType of 0 or 2 gives a single-selection filter when filterId is "2" and an attribute
     * filter otherwise. A rowType of 1 gives a range filter, and any other rowType throws.
     */
    fun createFilter(filterVo: CommonFilterItemVO, categories: List<CategoryL2VO>?): SnapshotSelection {
        return when (filterVo.rowType) {
            0, 2 -> {
                if (filterVo.filterId == "2") {
                    SingleSelectionFilterViewModel(this, filterVo, categories)
                } else AttrFilterViewModel(this, filterVo)
            }

            1 -> {
                RangeFilterViewModel(this, filterVo)
            }

            else -> throw IllegalStateException()
        }
    }

    private fun replaceFilters(filters: List<SnapshotSelection>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyFiltersObservers()
    }

    private fun notifyExposedAttrObservers() {
        exposedAttrObservers.toList().forEach { it(exposedAttrFilters) }
    }

    private fun notifyCategorySelectionObservers() {
        categorySelectionObservers.toList().forEach {
            it(exposedCategoryFilter)
        }
    }

    private fun notifyFiltersObservers() {
        val categorySelectionFilter = filters.filterIsInstance<SingleSelectionFilterViewModel>().firstOrNull()
        // Only the first single-selection filter drives the category selection.
        exposedCategoryFilter = categorySelectionFilter?.selection
        val attrFilters = filters.filterIsInstance<AttrFilterViewModel>()
        val groupedAttrFilters = attrFilters.groupBy { it.exposeMode }

        val partialFilters = groupedAttrFilters[AttrFilterViewModel.ExposeMode.PARTIAL].orEmpty()
        val exposed = partialFilters
            .map { it.selection as MultiSelectionFilter }
            .flatMap { filter -> filter.all.map { filter to it } }
            .filter { (_, selectableItem) -> selectableItem.item.exposed }
            .mapIndexed { index, (x, y) -> FilterOption(x, y, index) }
            .toList()
        val fullFilters = groupedAttrFilters[AttrFilterViewModel.ExposeMode.FULL].orEmpty()
        val fullFilterStates = fullFilters.mapIndexed { index, it ->
            FilterSelection(it.selection as MultiSelectionFilter, index + exposed.size)
        }.toList()

        exposedAttrFilters = FilterState(exposed, fullFilterStates)

        // the copy is only taken when at least one observer is registered
        val currentFilters by lazy { getFilters() }

        // Iterating over a copy lets observers add or remove observers while being notified.
        for (observer in filtersObservers.toList()) {
            observer(currentFilters)
        }
    }

    fun getFilters(): List<SnapshotSelection> {
        return filters.toList()
    }

    fun addExposedAttrObserver(observer: (FilterState) -> Unit) {
        // A set, so adding the same observer twice has no effect. The params and category observer
        // lists accept duplicates, and a duplicate is called twice.
        exposedAttrObservers += observer
        observer(exposedAttrFilters)
    }

    fun removeExposedAttrObserver(observer: (FilterState) -> Unit) {
        exposedAttrObservers -= observer
    }

    fun addCategorySelectionObserver(observer: (SingleSelectionFilter?) -> Unit) {
        categorySelectionObservers += observer
        observer(exposedCategoryFilter)
    }

    fun removeCategorySelectionObserver(observer: (SingleSelectionFilter?) -> Unit) {
        categorySelectionObservers -= observer
    }

    fun addFiltersObserver(observer: (List<SnapshotSelection>) -> Unit) {
        filtersObservers += observer
        observer(getFilters())
    }

    fun removeFiltersObserver(observer: (List<SnapshotSelection>) -> Unit) {
        filtersObservers -= observer
    }

    fun getEventNotifier(): (FilterUiState) -> Unit = eventNotifier

    /**
     * Reflects confirmed values only, not selections still pending in the filters.
     */
    fun hasSelections() = value.isNotEmpty()

    fun addParamsObserver(notifyNow: Boolean = true, observer: (List<CommonFilterParamVO>) -> Unit) {
        paramsObservers += observer
        if (notifyNow) {
            observer(getSelectedParams())
        }
    }

    fun removeParamsObserver(observer: (List<CommonFilterParamVO>) -> Unit) {
        paramsObservers -= observer
    }

    private fun notifyParamsObservers() {
        // Params are rebuilt from value for each observer.
        paramsObservers.toList().forEach { it(getSelectedParams()) }
    }

    // 确认搜索添加参数
    fun confirm() {
        // Filters without a source, or with a null or empty value, are dropped.
        val params = filters.mapNotNull { it.filterSource }.filter { it.value.isNullOrEmpty().not() }
        value = params
    }

    /**
     * Drops the confirmed params, so the next request goes without filters.
     */
    fun clearSelected() {
        // Notifies params observers only if value was non-empty. The filters' own selections are
        // left unchanged.
        value = listOf()
    }

    fun getSelectedParams(): List<CommonFilterParamVO> {
        return value.map { it.toCommonFilterParam() }
    }

}
