/*
 * Wraps a SingleFilterModel in a selection filter view model that can be saved to and rebuilt from
 * a SingleSnapshot. snapshot() stores the filter item, the categories, the selected item's index
 * (null if none) and the stretch flag. The snapshot constructor rebuilds the model from those
 * values and passes the saved flag back as stretch. Building from a raw item and categories starts
 * with no selection and stretch false.
 */
package app.selector.range;

import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.module.selector.view.FiltersViewModel;
import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

import java.util.List;

import app.search.selection.SelectionState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleFilterSelectionViewModel extends SelectionFilterViewModel<SingleFilterModel> {
	// Default-argument form: bit 2 of the mask leaves the flag at false
	public SingleFilterSelectionViewModel(SingleFilterModel selection, boolean stretch, int mask, DefaultConstructorMarker marker) {
		// Example: mask 2 with stretch true still yields false, because 2 & 2 is non-zero; mask 0
		// keeps the value passed in.
		this(selection, (mask & 2) != 0 ? false : stretch);
	}

	@Override
	public SingleSnapshot snapshot() {
		SelectionState<CategoryOption> selected = getSelection().getSelectedItem();
		// The index is stored in the field named selectedId and the stretch flag in the field
		// named exposed; the snapshot constructor reads both back the same way.
		return new SingleSnapshot(getSelection().getFilterItem(), getSelection().getCategories(), selected != null ? Integer.valueOf(selected.getIndex()) : null, isStretch());
	}

	public SingleFilterSelectionViewModel(SingleFilterModel selection, boolean stretch) {
		super(selection, stretch);
	}

	public SingleFilterSelectionViewModel(FiltersViewModel parent, CommonFilterItemVO vo, List<? extends CategoryL2VO> categories) {
		// Mask 8 forces a null starting value so nothing is selected, and false is the stretch
		// flag.
		this(new SingleFilterModel(parent, vo, categories, null, 8, null), false);
	}

	public SingleFilterSelectionViewModel(FiltersViewModel parent, SingleSnapshot snapshot) {
		// The saved index becomes SingleSelection's starting value, and the saved flag becomes
		// stretch.
		this(new SingleFilterModel(parent, snapshot.getFilterItem(), snapshot.getCategories(), snapshot.getSelectedId()), snapshot.isExposed());
	}

	public static final class SingleSnapshot implements SnapshotFilter.FilterSnapshot {
		public final CommonFilterItemVO filterItem;
		public final List<CategoryL2VO> categories;
		public final Integer selectedId;
		public final boolean exposed;

		public SingleSnapshot(CommonFilterItemVO vo, List<? extends CategoryL2VO> categories, Integer selectedId, boolean exposed) {
			this.filterItem = vo;
			// The raw cast only changes the element type; the categories list is kept, not copied.
			this.categories = (List) categories;
			this.selectedId = selectedId;
			this.exposed = exposed;
		}

		public CommonFilterItemVO getFilterItem() {
			return filterItem;
		}

		public final List<CategoryL2VO> getCategories() {
			return categories;
		}

		public final Integer getSelectedId() {
			return selectedId;
		}

		public final boolean isExposed() {
			return exposed;
		}
	}
}
