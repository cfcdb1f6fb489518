/*
 * Supplies the default associate items and the adapter configuration that builds their view
 * holders. Every item created here shares one ItemSpec with view type 0 and DefaultItemBinder.
 * AssociateItemAdapter registers a single ViewHolderFactory under the same key 0, so the type an
 * item reports is the key used to find its holder factory.
 */
package com.netease.yanxuan.module.search.view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.viewholder.AssociateItemViewHolder;

import registryimpl.DefaultItemBinder;
import registryimpl.ItemSpec;
import registry.ItemBinder;
import registry.ResultAdapterConfig;

public final class DefaultAssociateItemFactory implements AssociateItemFactory {

  /**
   * One spec instance is shared by all items this factory creates.
   */
  public final ItemSpec itemType = new ItemSpec(
      0,
      DefaultItemBinder.INSTANCE
  );

  @Override
  public AssociateItem createItem(KeywordVO data) {
    return new AssociateItemImpl(data, itemType);
  }

  public static final class AssociateItemImpl implements AssociateItem {

    /**
     * Shared ItemSpec; its binder may be null, which getBinder passes through.
     */
    public final ItemSpec viewType;

    /**
     * Stored as Object; createItem passes a KeywordVO.
     */
    public final Object data;

    public AssociateItemImpl(Object data, ItemSpec viewType) {
      this.data = data;
      this.viewType = viewType;
    }

    @Override
    public int getViewType() {
      return viewType.viewType;
    }

    @Override
    @Nullable
    public ItemBinder getBinder() {
      return viewType.binder;
    }

    @Override
    public Object getData() {
      return data;
    }
  }

  public static final class AssociateItemAdapter extends ResultAdapterConfig<AssociateItem> {

    /**
     * Keyed by view type; the constructor fills only key 0.
     */
    public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

    public AssociateItemAdapter(ViewHolderFactory<AssociateItemViewHolder> factory) {
      factories.put(
          0,
          factory
      );
    }

    /**
     * Looks the factory up by the requested view type and lets it inflate the holder into parent.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
      //noinspection unchecked
      return factories.get(viewType).create(parent);
    }
  }
}
