package selectable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public interface Selectable<TData, TSelected> {
    void registerSelectedObserver(boolean notify, Function1<? super TSelected, Unit> observer);

    List<SelectableItem<TData>> getAll();

    public static final class Defaults {
        /**
         * Bit 0 of mask marks notify as omitted, so it defaults to true; a non-null marker is
         * rejected instead of dispatched.
         */
        public static /* synthetic */ void registerSelectedObserver$default(Selectable selectable, boolean notify, Function1 observer, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    notify = true;
                }
                selectable.registerSelectedObserver(notify, observer);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerSelectedObserver");
        }
    }
}
