package registryimpl;

import androidx.annotation.Nullable;

import registry.ItemBinder;

/**
 * The view type of a kind of row and the binder its rows share.
 */
public final class ItemSpec {
    public final int viewType;
    @Nullable
    public final ItemBinder binder;

    public ItemSpec(int viewType, @Nullable ItemBinder binder) {
        this.viewType = viewType;
        this.binder = binder;
    }
}
