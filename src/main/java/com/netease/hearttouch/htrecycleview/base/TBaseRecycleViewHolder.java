/*
 * Holds a row's root view, its context and the RecyclerView that owns it, plus the click and event
 * listeners the adapter sets. Subclasses implement inflate to set up child views and refresh to
 * show one item model. adjustLayoutParams is a hook the constructor calls.
 */
package com.netease.hearttouch.htrecycleview.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import events.EventNotifier;
import events.ItemClickListener;

public abstract class TBaseRecycleViewHolder<T extends android.view.View, TDataModel> extends RecyclerView.ViewHolder {

  protected T view;

  protected Context context;

  protected ItemClickListener itemClickListener;

  public EventNotifier listener;

  private RecyclerView mRecycleView;

  public TBaseRecycleViewHolder(T view, Context context, RecyclerView recycleView) {
    super(view);
    this.view = view;
    this.context = context;
    this.mRecycleView = recycleView;
    // The constructor runs this, so an override runs before any subclass field has been assigned.
    adjustLayoutParams(view);
  }

  public void adjustLayoutParams(View view) {

  }

  public RecyclerView getRecycleView() {
    return mRecycleView;
  }

  public int getScrollState() {
    // A holder with no RecyclerView reports the idle state.
    return null != mRecycleView ? mRecycleView.getScrollState() : RecyclerView.SCROLL_STATE_IDLE;
  }

  T getView() {
    return view;
  }

  public abstract void inflate();

  public abstract void refresh(ItemModel<TDataModel> v);

  public void setItemClickListener(ItemClickListener l) {
    itemClickListener = l;
  }

  public void setItemEventListener(EventNotifier l) {
    listener = l;
  }


  public static class ResIdProvider {
    public int resId() {
      return 0x00000000;
    }
  }
}
