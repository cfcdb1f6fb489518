package registry;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Puts a row's data into the holder created for the row's view type.
 */
public interface ItemBinder {
    void bind(@NonNull RecyclerView.ViewHolder holder, Object data, @NonNull List<Object> payloads);
}
