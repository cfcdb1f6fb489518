package registry;

import androidx.annotation.Nullable;

/**
 * A row of a registry list: its view type, the binder that puts its data into the row's holder
 * (null for rows that only show a layout), and the data.
 */
public interface ResultItemViewHolder {
    int getViewType();

    @Nullable
    ItemBinder getBinder();

    Object getData();
}
