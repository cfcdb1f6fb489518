package registry;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * What a registry adapter needs to know about its rows: subclasses create the holder of each view
 * type, and each row is bound by its own binder. A row without a binder is left as created.
 */
public abstract class ResultAdapterConfig<ItemT extends ResultItemViewHolder> {

    @NonNull
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(ItemT item) {
        return item.getViewType();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, ItemT item) {
        onBindViewHolder(holder, item, Collections.emptyList());
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, ItemT item, @NonNull List<Object> payloads) {
        ItemBinder binder = item.getBinder();
        if (binder != null) {
            binder.bind(holder, item.getData(), payloads);
        }
    }
}
