package wheeladapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter over an array: each item is shown as a centred text line, the item's
 * String.valueOf. Subclasses that show their own layout override getItem and style their text
 * views with configureTextView.
 */
public class ArrayWheelAdapter<T> {

    public Context context;

    public T[] items;

    public int textSize = 18;

    public int textColor = Color.BLACK;

    public int backgroundColor = Color.TRANSPARENT;

    public int padding;

    public final List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A new array replaces the old one; the wheels that show this adapter refill their rows.
     */
    public void setItems(T[] items) {
        this.items = items;
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }

    /**
     * The row of item index; convertView is a recycled row of this adapter or null. An index
     * outside 0 to getItemsCount() - 1 gives null.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(getItemText(index));
        configureTextView(textView);
        return textView;
    }

    /**
     * The blank row shown above the first and below the last item, as tall as a text row.
     */
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText("");
        configureTextView(textView);
        return textView;
    }

    public void configureTextView(TextView view) {
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setLines(1);
        view.setBackgroundColor(backgroundColor);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
