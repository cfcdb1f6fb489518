package registryimpl;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.registry.BinderViewHolder;

import java.util.List;

import registry.ItemBinder;

/**
 * Hands the row's data to holders that take it (BinderViewHolder); other holders are left as they
 * are.
 */
public final class DefaultItemBinder implements ItemBinder {
    public static final DefaultItemBinder INSTANCE = new DefaultItemBinder();

    @SuppressWarnings("unchecked")
    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, Object data, @NonNull List<Object> payloads) {
        if (holder instanceof BinderViewHolder) {
            ((BinderViewHolder<Object>) holder).bind(data, payloads);
        }
    }
}
