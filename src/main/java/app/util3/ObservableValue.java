package app.util3;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one value and notifies listeners, in the order they were added, when setValue stores a
 * different reference. Listeners cannot be removed, and one added twice is called twice.
 */
public class ObservableValue<T> {

    public T value;
    public List<ValueListener<T>> listeners = new ArrayList<>();

    public ObservableValue(T t) {
        this.value = t;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T t) {
        // This is a reference comparison: an equal but distinct object still notifies, while the
        // same object does not.
        if (value != t) {
            value = t;
            for (ValueListener<T> listener : listeners) {
                listener.onValueChanged(t);
            }
        }
    }

    public void addListener(ValueListener<T> listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }

    public interface ValueListener<T> {
        void onValueChanged(T t);
    }
}
