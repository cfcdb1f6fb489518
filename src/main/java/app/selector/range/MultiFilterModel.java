/*
 * Adapts a server filter item into a multi-choice filter. The constructor turns each
 * CategorySimpleVO into a CategoryOption and hands them to a MultiSelection, which holds all
 * selection state. The selected items, selected indices and FilterValue are computed from that
 * selection on each call, so they reflect its current state. restoreState and the indices
 * constructor argument select by position in the option list, and that order follows vo.itemList.
 */
package app.selector.range;

import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.yanxuan.module.selection.MultiSelection;
import com.netease.talnolor.module.selector.view.FiltersViewModel;

import java.util.ArrayList;
import java.util.List;

import app.search.selection.SelectionSource;
import app.search.selection.SelectionState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultiFilterModel implements FilterModel, SelectionSource {
	public final MultiSelection selection;
	public final FiltersViewModel parent;
	public final CommonFilterItemVO filterItem;

	@Override
	public void registerSelectedObserver(boolean initNotify, Function1 observer) {
		selection.registerSelectedObserver(initNotify, observer);
	}

	public List<SelectionState<CategoryOption>> getSelectedItems() {
		return selection.selectedSnapshot();
	}

	@Override
	public List<SelectionState<CategoryOption>> getAll() {
		return selection.getAll();
	}

	public void removeObserver(Function1<? super List<SelectionState<CategoryOption>>, Unit> observer) {
		selection.removeObserver(observer);
	}

	@Override
	public FilterValue toFilterValue() {
		// An immutable-looking snapshot of the selection, read once so the ids come from a single
		// consistent view.
		List<SelectionState<CategoryOption>> list = getSelectedItems();
		// With nothing selected the result is null, not a FilterValue holding an empty list.
		if (list.isEmpty()) {
			return null;
		}
		String id = getId();
		// collectionSizeOrDefault returns the list's size for a collection, otherwise 10, and is
		// used only as the initial capacity.
		List<Long> longList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (SelectionState<CategoryOption> it : list) {
			// Ids keep snapshot order; for example, selected options with ids 12 and 40 give
			// FilterValue(filterId, [12, 40]).
			longList.add(it.getData().getId());
		}
		return new FilterValue(id, longList);
	}

	@Override
	public void reset() {
		selection.clearSelection();
	}

	@Override
	public CommonFilterItemVO getFilterItem() {
		return this.filterItem;
	}

	public FiltersViewModel getParent() {
		return this.parent;
	}

	/**
	 * Deselects every option first so that only the given positions end up selected. Each index
	 * must lie in 0..getAll().size()-1, or List.get throws. Example: [0, 2] over three options
	 * selects the first and third.
	 */
	public final void restoreState(List<Integer> state) {
		List<SelectionState<CategoryOption>> all = getAll();
		for (SelectionState<CategoryOption> it : all) {
			it.deselect();
		}

		for (Integer index : state) {
			all.get(index).select();
		}
	}

	public MultiFilterModel(FiltersViewModel parent, CommonFilterItemVO vo, List<Integer> selectedIndices) {
		List<CategorySimpleVO> itemList = vo.itemList;
		// A missing item list becomes empty, which gives a filter with no options.
		if (itemList == null) {
			itemList = CollectionsKt.emptyList();
		}
		List<CategoryOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));

		for (CategorySimpleVO item : itemList) {
			options.add(new CategoryOption(item));
		}

		// Passes vo.maxSelectedCnt with an OutOfRangeListener, which shows a toast with the limit
		// it is given; selectedIndices sets the starting selection.
		this.selection = MultiSelection.factory.create(options, vo.maxSelectedCnt, new OutOfRangeListener(), selectedIndices);
		this.parent = parent;
		this.filterItem = vo;
	}

	// Default-argument form: bit 4 of the mask starts with nothing selected
	public MultiFilterModel(FiltersViewModel parent, CommonFilterItemVO vo, List<Integer> selectedIndices, int mask, DefaultConstructorMarker marker) {
		// Example: mask 4 turns any passed indices into an empty list, so the model starts with
		// nothing selected.
		this(parent, vo, (mask & 4) != 0 ? CollectionsKt.<Integer>emptyList() : selectedIndices);
	}

	public final List<Integer> getSelectedIndices() {
		List<SelectionState<CategoryOption>> list = getSelectedItems();
		List<Integer> indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

		for (SelectionState<CategoryOption> item : list) {
			// Stores positions rather than ids, so the result can go back into restoreState or the
			// constructor.
			indices.add(item.getIndex());
		}
		return indices;
	}

	@Override
	public String getId() {
		// Resolves through FilterModel and Filter2 DefaultImpls to filterItem.filterId.
		return FilterModel.DefaultImpls.getId(this);
	}

	public String getTitle() {
		return FilterModel.DefaultImpls.getTitle(this);
	}
}
