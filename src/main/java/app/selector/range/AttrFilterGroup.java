/*
 * Exposes a list of MultiFilterModel entries as a selection source by handing observers and the
 * item list to a SingleSelection built over them. Observers receive a SelectionState wrapping one
 * MultiFilterModel, and getAll returns the states in the order of the list passed in.
 */
package app.selector.range;

import com.netease.yanxuan.module.selection.SingleSelection;

import java.util.List;

import app.search.selection.SelectionSource;
import app.search.selection.SelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttrFilterGroup implements SelectionSource<MultiFilterModel, SelectionState<MultiFilterModel>> {
	public final SingleSelection selection;

	public AttrFilterGroup(List<MultiFilterModel> attrFiltersModels) {
		// Uses the default-argument constructor form, passing null for the second argument with
		// mask 2.
		this.selection = new SingleSelection(attrFiltersModels, null, 2, null);
	}

	@Override
	public void registerSelectedObserver(boolean initNotify, Function1<? super SelectionState<MultiFilterModel>, Unit> observer) {
		selection.registerSelectedObserver(initNotify, observer);
	}

	public void removeObserver(Function1<? super SelectionState<MultiFilterModel>, Unit> observer) {
		selection.removeObserver(observer);
	}

	@Override
	public List<SelectionState<MultiFilterModel>> getAll() {
		return selection.getAll();
	}
}
