/*
 * Wraps a MultiFilterModel in a selection filter view model that can be saved to and rebuilt from
 * a FilterViewSnapshot. snapshot() records the filter item, the selected indices and the stretch
 * flag. The snapshot constructor rebuilds a MultiFilterModel with those indices and passes the
 * saved flag back as stretch. Building from a raw filter item starts with nothing selected and
 * stretch false.
 */
package app.selector.range;

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.module.selector.view.FiltersViewModel;
import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterSelectionViewModel extends SelectionFilterViewModel<MultiFilterModel> {
	// Default-argument form: bit 2 of the mask leaves the flag at false
	public FilterSelectionViewModel(MultiFilterModel selection, boolean stretch, int mask, DefaultConstructorMarker marker) {
		// Example: mask 2 with stretch true still yields false, because 2 & 2 is non-zero; mask 0
		// keeps the value passed in.
		this(selection, (mask & 2) != 0 ? false : stretch);
	}

	public FilterSelectionViewModel(MultiFilterModel selection, boolean stretch) {
		super(selection, stretch);
	}

	public final boolean isExposed() {
		// Reads the filter item's own exposed value, which differs from the flag stored in a
		// snapshot.
		return getFilterItem().exposed;
	}

	@Override
	public FilterViewSnapshot snapshot() {
		// The stretch flag is stored in the snapshot field named exposed; the snapshot constructor
		// reads it back as stretch.
		return new FilterViewSnapshot(getFilterItem(), getSelection().getSelectedIndices(), isStretch());
	}

	public FilterSelectionViewModel(FiltersViewModel parent, CommonFilterItemVO vo) {
		// With mask 4 the null indices argument becomes an empty list, so the model starts with no
		// selection.
		this(new MultiFilterModel(parent, vo, null, 4, null), false);
	}

	public FilterSelectionViewModel(FiltersViewModel parent, FilterViewSnapshot snapshot) {
		this(new MultiFilterModel(parent, snapshot.getFilterItem(), snapshot.getSelectedIndices()), snapshot.isExposed());
	}

	public static final class FilterViewSnapshot implements SnapshotFilter.FilterSnapshot {
		/**
		 * The same filter item object is kept; restoring rebuilds the options from its itemList.
		 */
		public final CommonFilterItemVO filterItem;
		public final List<Integer> selectedIndices;
		public final boolean exposed;

		public FilterViewSnapshot(CommonFilterItemVO vo, List<Integer> selectedIndices, boolean exposed) {
			this.filterItem = vo;
			this.selectedIndices = selectedIndices;
			this.exposed = exposed;
		}

		public CommonFilterItemVO getFilterItem() {
			return filterItem;
		}

		public final List<Integer> getSelectedIndices() {
			return selectedIndices;
		}

		public final boolean isExposed() {
			return exposed;
		}
	}
}
