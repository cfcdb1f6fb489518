package selectable;

import functions.l_2;
import app.kotlin.h_2;

import java.util.List;

public interface Selectable<TData, TSelected> {
    void registerSelectedObserver(boolean notify, l_2<? super TSelected, h_2> observer);

    List<SelectableItem<TData>> getAll();

    public static final class Defaults {
        /**
         * Bit 0 of i marks notify as omitted, so it defaults to true; a non-null obj is rejected
         * instead of dispatched.
         */
        public static /* synthetic */ void registerSelectedObserver$default(Selectable selectable, boolean z, l_2 function1, int i, Object obj) {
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
