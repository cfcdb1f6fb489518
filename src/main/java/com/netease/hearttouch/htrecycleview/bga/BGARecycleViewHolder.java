/*
 * Base holder for swipeable rows: its root view is the swipe layout, and the constructor places
 * the left and right views into that layout. It receives the layout's swipe callbacks and passes
 * them to swipeListener, using getAdapterPosition in place of the position the layout gives. The
 * getters that can be overridden supply the defaults the adapter copies onto the layout: not
 * swipeable, swipe to the left, pull-out bottom, fading on, and a spring distance of zero.
 */
package com.netease.hearttouch.htrecycleview.bga;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.R;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import lib.core.view.adapter.swipe.DragRadioListener;

import sdk.layout.LayoutIds;

@LayoutIds
public abstract class BGARecycleViewHolder<TDataModel> extends TBaseRecycleViewHolder<BGASwipeItemLayout, TDataModel> implements BGASwipeItemLayout.SwipeListener {

  public BGASwipeItemLayout.SwipeListener swipeListener;

  /** The row's content and the action it uncovers when swiped, as the adapter inflated them. */
  public View leftView;
  public View rightView;

  @Override
  public void onOpened(BGASwipeItemLayout layout, int position) {
    if (null != swipeListener) {
      // The adapter position follows inserts and removals; it is RecyclerView.NO_POSITION (-1)
      // while the holder is not bound to a position.
      swipeListener.onOpened(layout, getAdapterPosition());
    }
  }

  @Override
  public void onStartOpen(BGASwipeItemLayout layout, int position) {
    if (null != swipeListener) {
      swipeListener.onStartOpen(layout, getAdapterPosition());
    }
  }

  @Override
  public void onClosed(BGASwipeItemLayout layout, int position) {

    if (null != swipeListener) {
      swipeListener.onClosed(layout, getAdapterPosition());
    }
  }

  public BGASwipeItemLayout.BottomModel getBottomModel() {
    return BGASwipeItemLayout.BottomModel.PullOut;
  }

  public boolean isFadeInOrOut() {
    return true;
  }

  public int getSpringDistance() {
    return 0;
  }

  public BGASwipeItemLayout.SwipeDirection getSwipeDirection() {
    return BGASwipeItemLayout.SwipeDirection.Left;
  }

  public boolean isSwipeable() {
    // Swiping is off by default, so a subclass must override this to turn it on.
    return false;
  }

  public void setSwipeListener(BGASwipeItemLayout.SwipeListener swipeListener) {
    this.swipeListener = swipeListener;
  }


  protected BGARecycleViewHolder() {
    super(null, null, null);
  }

  /**
   * Puts the two views into the swipe layout's left and right containers and listens to its
   * swipes; the adapter inflates the holder after this.
   */
  public BGARecycleViewHolder(BGASwipeItemLayout swipeLayout, View leftView, View rightView, Context context, RecyclerView recyclerView) {
    super(swipeLayout, context, recyclerView);
    this.leftView = leftView;
    this.rightView = rightView;
    ((ViewGroup) swipeLayout.findViewById(R.id.swipeitemlayout_left_container)).addView(leftView);
    ((ViewGroup) swipeLayout.findViewById(R.id.swipeitemlayout_right_container)).addView(rightView);
    // Registering this holder routes the layout's events through the position mapping above before
    // they reach the adapter.
    swipeLayout.setSwipeListener(this);
  }

  public void setOnDragRadioChangedListener(DragRadioListener listener) {
    // Passes the listener to the swipe layout that is this holder's root view.
    view.setOnDragRadioChangedListener(listener);
  }


}
