/*
 * Each create call builds the view from layoutRes through Inflation.inflate with the given parent
 * and wraps it in a new holder. The holder has no binding of its own.
 */
package registryimpl;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;

/**
 * Holders for rows that only show a fixed layout.
 */
public final class LayoutViewHolderFactory implements ViewHolderFactory<RecyclerView.ViewHolder> {
    /**
     * A layout resource id, fixed for the factory's lifetime.
     */
    @LayoutRes
    public final int layoutRes;

    public LayoutViewHolderFactory(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(Inflation.inflate(parent, layoutRes)) {
        };
    }
}
