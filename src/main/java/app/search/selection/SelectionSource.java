/*
 * Lists every selection state and registers callbacks that receive the selected value.
 */
package app.search.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface SelectionSource<TData, TSelected> {

    public List<SelectionState<TData>> getAll();

    public void registerSelectedObserver(boolean fireImmediately, Function1<? super TSelected, Unit> onSelected);
}
