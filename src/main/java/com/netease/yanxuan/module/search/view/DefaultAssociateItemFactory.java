package com.netease.yanxuan.module.search.view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.viewholder.AssociateItemViewHolder;

import itemtype.ItemOptions;
import itemtype.ItemType;
import listitem.ItemOption;
import listitem.ResultAdapterConfig;

public final class DefaultAssociateItemFactory implements AssociateItemFactory {

  /**
   * Every created item shares view type 0, which must match the key AssociateItemAdapter
   * registers; a mismatch makes factories.get return null in createViewHolder.
   */
  public final ItemType itemType = new ItemType(
      0,
      ItemOptions.DEFAULT
  );

  @Override
  public AssociateItem createItem(KeywordVO data) {
    return new AssociateItemImpl(data, itemType);
  }

  public static final class AssociateItemImpl implements AssociateItem {

    /**
     * Shared ItemType; its option may be null, which getOption passes through.
     */
    public final ItemType viewType;

    public final Object data;

    public AssociateItemImpl(Object data, ItemType viewType) {
      this.data = data;
      this.viewType = viewType;
    }

    @Override
    public int getViewType() {
      return viewType.viewType;
    }

    @Override
    @Nullable
    public ItemOption getOption() {
      return viewType.option;
    }

    @Override
    public Object getData() {
      return data;
    }
  }

  public static final class AssociateItemAdapter extends ResultAdapterConfig<AssociateItem> {

    /**
     * Keyed by view type; only 0 is registered.
     */
    public final SparseArray<ViewHolderFactory> factories = new SparseArray<>();

    public AssociateItemAdapter(ViewHolderFactory<AssociateItemViewHolder> factory) {
      factories.put(
          0,
          factory
      );
    }

    /**
     * Any view type other than 0 finds no factory here.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
      //noinspection unchecked
      return factories.get(viewType).create(parent);
    }
  }
}
