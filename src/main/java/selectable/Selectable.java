package selectable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public interface Selectable<TData, TSelected> {
    void registerSelectedObserver(boolean notify, Function1<? super TSelected, Unit> observer);

    List<SelectableItem<TData>> getAll();

    public static final class Defaults {
        /**
         * Bit 0 of i marks notify as omitted, so it defaults to true; a non-null obj is rejected
         * instead of dispatched.
         */
        public static /* synthetic */ void registerSelectedObserver$default(Selectable selectable, boolean z, Function1 function1, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    z = true;
                }
                selectable.registerSelectedObserver(z, function1);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerSelectedObserver");
        }
    }
}
