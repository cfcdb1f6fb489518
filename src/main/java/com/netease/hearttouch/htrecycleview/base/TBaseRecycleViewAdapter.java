/*
 * Keeps a list of item models, maps each view type to a holder class, and passes item clicks and
 * item events on to listeners set from outside. At construction it scans the registered holder
 * classes and builds a top sticky decoration, a bottom sticky decoration, or both, but only when a
 * matching sticky holder type is present. Each decoration is built on the list passed to the
 * constructor. Decorations are added to the RecyclerView when the adapter is attached and removed
 * when it is detached. Insert and remove calls edit the list first and then notify that single
 * position, so RecyclerView can animate the change.
 */
package com.netease.hearttouch.htrecycleview.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import events.EventNotifier;
import events.ItemClickListener;

import com.netease.hearttouch.htrecycleview.BottomStickyItemDecoration;
import com.netease.hearttouch.htrecycleview.StickyItemDecoration;
import com.netease.hearttouch.htrecycleview.TBottomStickyRecycleViewHodler;
import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder;

import java.util.List;

public abstract class TBaseRecycleViewAdapter<T extends TBaseRecycleViewHolder, TDataModel> extends RecyclerView.Adapter<T> implements EventNotifier, ItemClickListener {

  public Context context;

  public List<ItemModel<TDataModel>> dataList;

  public LayoutInflater inflater;

  public EventNotifier eventListener;

  public ItemClickListener itemClickListener;

  /**
   * Keys are the view types that getItemViewType returns, and each value is the holder class for
   * that type; both sticky scans read this map.
   */
  public SparseArray<Class<T>> holderClasses;

  public StickyItemDecoration stickyDecoration;

  public BottomStickyItemDecoration bottomStickyDecoration;

  public TBaseRecycleViewAdapter(Context context, SparseArray<Class<T>> holderClassList, List<ItemModel<TDataModel>> datalist) {
    this.holderClasses = holderClassList;
    this.dataList = datalist;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    // Both sticky scans read holderClasses, so the map must be assigned before these calls.
    initSticky(datalist);
    initBottomSticky(datalist);
  }

  public void addItem(int index, ItemModel<TDataModel> item) {
    dataList.add(index, item);

    // The list is edited before the notify call, so the count is already right when RecyclerView
    // asks for it; inserting at 2 into 5 items gives 6, and rows 2..4 move to 3..5.
    notifyItemInserted(index);
  }

  @Override
  public void itemClick(int index, boolean isSelected) {
    if (null != itemClickListener) {
      itemClickListener.itemClick(index, isSelected);
    }
  }

  // The bottom sticky decoration is only created when a bottom sticky holder type is registered.
  public final void initBottomSticky(List<ItemModel<TDataModel>> datalist) {
    boolean enableSticky = false;
    for (int i = 0; i < holderClasses.size(); i++) {
      Class<T> c = holderClasses.valueAt(i);
      if (TBottomStickyRecycleViewHodler.class.isAssignableFrom(c)) {
        enableSticky = true;
        break;
      }
    }

    if (enableSticky) {
      bottomStickyDecoration = new BottomStickyItemDecoration<TDataModel>(datalist);
    }
  }

  // The sticky decoration is only created when a sticky holder type is registered.
  public final void initSticky(List<ItemModel<TDataModel>> datalist) {
    boolean enableSticky = false;
    for (int i = 0; i < holderClasses.size(); i++) {
      Class<T> c = holderClasses.valueAt(i);
      if (TStickyRecycleViewHolder.class.isAssignableFrom(c)) {
        enableSticky = true;
        break;
      }
    }

    if (enableSticky) {
      stickyDecoration = new StickyItemDecoration<TDataModel>(datalist);
    }
  }

  /**
   * Clears the header image the decoration draws; returns false when no sticky holder type was
   * registered.
   */
  public boolean hideStickyHeader() {
    if (null != stickyDecoration) {
      this.stickyDecoration.clearBitmap();
      return true;
    } else {
      return false;
    }
  }

  public void removeItem(int index) {
    dataList.remove(index);

    notifyItemRemoved(index);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Each decoration exists only if its holder type was registered; it is added to the view first
    // and then given the view.
    if (null != stickyDecoration) {
      recyclerView.addItemDecoration(stickyDecoration);
      stickyDecoration.setRecyclerView(recyclerView);
    }

    if (null != bottomStickyDecoration) {
      recyclerView.addItemDecoration(bottomStickyDecoration);
      bottomStickyDecoration.setRecyclerView(recyclerView);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    if (null != stickyDecoration) {
      recyclerView.removeItemDecoration(stickyDecoration);
      stickyDecoration.detachRecyclerView(recyclerView);
    }

    if (null != bottomStickyDecoration) {
      recyclerView.removeItemDecoration(bottomStickyDecoration);
      bottomStickyDecoration.detachRecyclerView(recyclerView);
    }
  }

  @Override
  public boolean onEventNotify(String eventkey, View eventView, int dataIndex, Object... customData) {
    if (null != eventListener) {
      return eventListener.onEventNotify(eventkey, eventView, dataIndex, customData);
    } else {
      // With no listener set, the event is reported as handled (true).
      return true;
    }
  }

  public void bindBottomSticky(View view, int dataIndex) {
    if (bottomStickyDecoration != null) {
      bottomStickyDecoration.setStickyView(view, dataIndex);
    }
  }

  /**
   * A null argument empties the current list in place instead of replacing it; either way the
   * whole view is refreshed.
   */
  public void setDataList(List<ItemModel<TDataModel>> listData) {
    if (listData != null) {
      dataList = listData;
    } else {
      dataList.clear();
    }
    notifyDataSetChanged();
  }

  public boolean setBottomStickyEnabled(boolean enabled) {
    if (null == bottomStickyDecoration) {
      return false;
    }

    bottomStickyDecoration.setVisible(enabled);

    return true;
  }

  public boolean setStickyEnabled(boolean enabled) {
    if (null == stickyDecoration) {
      return false;
    }

    stickyDecoration.setEnabled(enabled);

    return true;
  }

  @Override
  public int getItemCount() {
    // A null list reads as zero items.
    return (null == dataList) ? 0 : dataList.size();
  }

  @Override
  public long getItemId(int i) {
      // The id is the item model's hash code, so two items with equal hash codes share an id; ids
      // are used only after setHasStableIds(true).
      return dataList.get(i).hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    // The item model supplies the view type, which then selects the holder class from
    // holderClasses.
    return dataList.get(position).getViewType();
  }

  public ItemModel getItem(int index) {
    return dataList.get(index);
  }

  public TDataModel getDataModel2(int index) {
    // A null list yields null, but an index outside the list still throws.
    return (null == dataList) ? null : dataList.get(index).getDataModel();
  }

  public EventNotifier getEventListener() {
    return eventListener;
  }

  @Override
  public void onViewRecycled(T holder) {
    super.onViewRecycled(holder);
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setEventListener(EventNotifier eventListener) {
    this.eventListener = eventListener;
  }

  /**
   * Same as setEventListener.
   */
  public void setItemEventListener(EventNotifier eventListener) {
    setEventListener(eventListener);
  }

  @Override
  public void setHasStableIds(boolean hasStableIds) {
    super.setHasStableIds(hasStableIds);
  }


}
