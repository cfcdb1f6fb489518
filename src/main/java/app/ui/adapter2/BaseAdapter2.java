/*
 * Holds a list of items for a LinearLayout-based view, whose item views are created and bound by
 * subclass methods. A single DataChangeListener is told when setItems replaces the list or when
 * notifyDataSetChanged is called directly.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class BaseAdapter2<T> {

    public List<T> items;
    public DataChangeListener changeListener;

    public BaseAdapter2(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty, so callers get zero instead of an exception.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public abstract View createView(LinearLayout parent);

    public abstract void bindView(View view, T t);

    public void onItemSelected(int position) {

    }

    public void notifyDataSetChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    public void setItems(List<T> items) {
        // Stores the given reference itself, so later edits to that list reach the listener only
        // through notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setChangeListener(DataChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface DataChangeListener {
        void onChanged();
    }
}
