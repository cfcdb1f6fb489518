/*
 * Holds a value and calls each registered listener, in the order they were added, when setValue
 * stores a different reference.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable 对象，用于监听某个数据
 */
public class ObservableValue<T> {
    public List<ValueListener<T>> listeners = new ArrayList<ValueListener<T>>();

    public ObservableValue(T value) {
        this.value = value;
    }

    public T value;

    public void setValue(T value) {
        // Compares references, not equals, so an equal but distinct object still notifies; the
        // constructor's initial value never notifies. Listeners run on the caller's thread, and
        // none may be added during notification because the list is iterated directly.
        if (this.value != value) {
            this.value = value;
            for (ValueListener<T> listener : listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public T getValue() {
        return value;
    }

    public void addListener(ValueListener<T> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface ValueListener<T> {
        void onValueChanged(T value);
    }
}
