/*
 * Abstract contract for a list section: item and column counts, span size per position, and the
 * creation and binding of RecyclerView view holders.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapterBase {
    public abstract int getItemCount();

    public abstract int getColumnCount();

    public abstract int getSpanSize(int position, int columnCount);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, int spanSize);

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int itemType);
}
