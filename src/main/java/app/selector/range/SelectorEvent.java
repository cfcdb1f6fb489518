/*
 * Defines event types. ViewModelEvent carries a SelectorViewModel2. ItemSelectEvent,
 * ItemResetEvent and ItemChangeEvent each carry a SelectionState of a MultiFilterModel and differ
 * only by class, so a handler tells them apart by type.
 */
package app.selector.range;

import app.search.selection.SelectionState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectorEvent {
	public SelectorEvent() {
	}

	/**
	 * Delegates to the no-arg constructor; each subclass here calls it with null.
	 */
	public SelectorEvent(DefaultConstructorMarker marker) {
		this();
	}

	public static final class ViewModelEvent extends SelectorEvent {
		/**
		 * The wildcard type lets one event carry a view model for any FilterOption subtype.
		 */
		public final SelectorViewModel2<?> viewModel;

		public ViewModelEvent(SelectorViewModel2<?> viewModel) {
			super(null);
			this.viewModel = viewModel;
		}

		public final SelectorViewModel2<?> getViewModel() {
			return this.viewModel;
		}
	}

	public static final class ItemSelectEvent extends SelectorEvent {
		/**
		 * Although named viewModel, this field holds a selection state wrapping the filter model.
		 */
		public final SelectionState<MultiFilterModel> viewModel;

		public ItemSelectEvent(SelectionState<MultiFilterModel> viewModel) {
			super(null);
			this.viewModel = viewModel;
		}

		public final SelectionState<MultiFilterModel> getViewModel() {
			return this.viewModel;
		}
	}

	public static final class ItemResetEvent extends SelectorEvent {
		public final SelectionState<MultiFilterModel> viewModel;

		public ItemResetEvent(SelectionState<MultiFilterModel> viewModel) {
			super(null);
			this.viewModel = viewModel;
		}

		public final SelectionState<MultiFilterModel> getViewModel() {
			return this.viewModel;
		}
	}

	public static final class ItemChangeEvent extends SelectorEvent {
		public final SelectionState<MultiFilterModel> viewModel;

		public ItemChangeEvent(SelectionState<MultiFilterModel> viewModel) {
			super(null);
			this.viewModel = viewModel;
		}

		public final SelectionState<MultiFilterModel> getViewModel() {
			return this.viewModel;
		}
	}

}
