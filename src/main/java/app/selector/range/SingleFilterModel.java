/*
 * Adapts a server filter item into a single-choice filter and also stores a list of CategoryL2VO,
 * which it only keeps and returns. The constructor turns each CategorySimpleVO into a
 * CategoryOption and passes them, with an optional starting value, to a SingleSelection that holds
 * all selection state. getSelectedItem and toFilterValue read that selection on each call, and
 * reset clears it.
 */
package app.selector.range;

import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.yanxuan.module.selection.SingleSelection;
import com.netease.talnolor.module.selector.view.FiltersViewModel;

import java.util.ArrayList;
import java.util.List;

import app.search.selection.SelectionSource;
import app.search.selection.SelectionState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleFilterModel implements FilterModel<SelectionState<CategoryOption>>, SelectionSource<CategoryOption, SelectionState<CategoryOption>> {
	public final SingleSelection selection;
	public final FiltersViewModel parent;
	public final CommonFilterItemVO filterItem;
	public final List<CategoryL2VO> categories;

	@Override
	public void registerSelectedObserver(boolean initNotify, Function1<? super SelectionState<CategoryOption>, Unit> observer) {
		selection.registerSelectedObserver(initNotify, observer);
	}

	public SelectionState<CategoryOption> getItemAt(int index) {
		return selection.getItem(index);
	}

	/**
	 * Callers in this document treat null as nothing selected.
	 */
	public SelectionState<CategoryOption> getSelectedItem() {
		return selection.getSelected();
	}

	@Override
	public List<SelectionState<CategoryOption>> getAll() {
		return selection.getAll();
	}

	public void removeObserver(Function1<? super SelectionState<CategoryOption>, Unit> observer) {
		selection.removeObserver(observer);
	}

	@Override
	public FilterValue toFilterValue() {
		SelectionState<CategoryOption> selected = getSelectedItem();
		// With nothing selected the result is null. Otherwise it is a one-element list; for
		// example, an option with id 5 gives FilterValue(filterId, [5]).
		return selected == null ? null : new FilterValue(getId(), CollectionsKt.listOf(Long.valueOf(selected.getData().getId())));
	}

	@Override
	public void reset() {
		selection.clearSelection();
	}

	@Override
	public CommonFilterItemVO getFilterItem() {
		return this.filterItem;
	}

	public final List<CategoryL2VO> getCategories() {
		return this.categories;
	}

	public FiltersViewModel getParent() {
		return this.parent;
	}

	public SingleFilterModel(FiltersViewModel parent, CommonFilterItemVO vo, List<? extends CategoryL2VO> categories, Integer selectedId) {
		List<CategorySimpleVO> itemList = vo.itemList;
		// A missing item list becomes empty, which gives a filter with no options.
		if (itemList == null) {
			itemList = CollectionsKt.emptyList();
		}
		List<CategoryOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));

		for (CategorySimpleVO item : itemList) {
			options.add(new CategoryOption(item));
		}

		// selectedId goes straight to SingleSelection. SingleFilterSelectionViewModel.snapshot()
		// saves the selected item's index in this slot, so a restore passes back a position.
		this.selection = new SingleSelection(options, selectedId);
		this.parent = parent;
		this.filterItem = vo;
		// The raw cast only changes the element type; the list itself is kept, not copied.
		this.categories = (List) categories;
	}

	// Default-argument form: bit 8 of the mask starts with nothing selected
	public SingleFilterModel(FiltersViewModel parent, CommonFilterItemVO vo, List<? extends CategoryL2VO> categories, Integer selectedId, int mask, DefaultConstructorMarker marker) {
		// Example: the mask 8 passed by SingleFilterSelectionViewModel replaces any selectedId
		// with null.
		this(parent, vo, categories, (mask & 8) != 0 ? null : selectedId);
	}

	@Override
	public String getId() {
		// Resolves through FilterModel and Filter2 DefaultImpls to filterItem.filterId.
		return FilterModel.DefaultImpls.getId(this);
	}
}
