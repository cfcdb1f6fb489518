/*
 * Supplies keyword suggestion items and the adapter that creates their view holders. createItem
 * wraps each KeywordVO together with one shared descriptor built from TYPE_ITEM, so every item
 * from a provider returns the same binder and view type. KeywordItemAdapter registers a single
 * AssociateItemViewHolder factory under TYPE_ITEM and creates holders by looking up the requested
 * view type.
 */
package app.search.result;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.viewholder.AssociateItemViewHolder;

import e.a.a.a.a_2;
import e.a.a.a.b_2;

public final class KeywordItemProvider implements KeywordItemFactory {
    private static final int TYPE_ITEM = 0;
    /**
     * A single instance shared by every item this provider creates; each item stores a reference
     * to it.
     */
    public final e.a.a.a.d.b_2 factory = new e.a.a.a.d.b_2(TYPE_ITEM, e.a.a.a.d.a_2.a);

    @Override
    public KeywordItem createItem(KeywordVO keyword) {
        return new KeywordItemImpl(keyword, factory);
    }

    public static final class KeywordItemAdapter extends a_2<KeywordItem> {
        public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

        public KeywordItemAdapter(ViewHolderFactory<AssociateItemViewHolder> itemFactory) {
            factories.put(TYPE_ITEM, itemFactory);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // For a viewType with no registered factory, get returns null and this call throws.
            // Every item's getViewType must therefore equal a key stored in factories.
            return factories.get(viewType).create(parent);
        }
    }

    public static final class KeywordItemImpl implements KeywordItem {
        public final Object data;
        public final e.a.a.a.d.b_2 factory;

        public KeywordItemImpl(Object data, e.a.a.a.d.b_2 factory) {
            this.data = data;
            this.factory = factory;
        }

        @Nullable
        @Override
        public b_2 getBinder() {
            return factory.b;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public int getViewType() {
            return factory.a;
        }
    }
}
