/*
 * Adapter whose rows are swipe-to-reveal layouts. onCreateViewHolder inflates a container, then
 * the left and right layouts named by the holder class's LayoutIds annotation, then builds the
 * holder through reflection. It registers the adapter with the holder as both event listener and
 * swipe listener. Holders pass swipe callbacks back up with their adapter position. In Single mode
 * the adapter closes every other tracked layout when a row starts or finishes opening, and it
 * records the open row in selectedPosition. In Multiple mode it collects the open positions in a
 * set.
 */
package com.netease.hearttouch.htrecycleview.bga;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import sdk.layout.LayoutIds;

import com.netease.hearttouch.htrecycleview.R;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;

import app.log.LogFacade;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BGARecycleViewAdapter<TDataModel> extends TBaseRecycleViewAdapter<BGARecycleViewHolder, TDataModel> implements BGASwipeItemLayout.SwipeListener {

  public enum Mode {
    Single,
    Multiple
  }

  public Mode mode;

  /**
   * Holds each container that onCreateViewHolder creates; because holders are reused, there is one
   * entry per created holder, not one per item.
   */
  public Set<BGASwipeItemLayout> swipeLayouts;

  /**
   * Used only in Multiple mode; being a set, it ignores a position that is already there.
   */
  public Set<Integer> selectedPositions;

  /**
   * Used only in Single mode; -1 means no row is open.
   */
  public int selectedPosition;

  protected BGARecycleViewAdapter() {
    super(null, null, null);
  }

  /** One row open at a time (Single), none open at first. */
  public BGARecycleViewAdapter(Context context, SparseArray holderClasses, List<ItemModel<TDataModel>> dataList) {
    super(context, holderClasses, dataList);
    mode = Mode.Single;
    swipeLayouts = new HashSet<>();
    selectedPositions = new HashSet<>();
    selectedPosition = -1;
  }

  /**
   * In Multiple mode positions accumulate in selectedPositions. In Single mode only the latest
   * position is kept, and every other tracked layout is closed.
   */
  @Override
  public void onOpened(BGASwipeItemLayout layout, int position) {
    if (mode == Mode.Multiple) {
      if (!selectedPositions.contains(position)) {
        selectedPositions.add(position);
      }
    } else {
      selectedPosition = position;
      closeOtherLayouts(layout);
    }
  }


  @Override
  public void onStartOpen(BGASwipeItemLayout layout, int position) {
    // Closing the others as soon as a drag begins means only the dragged row can be open while it
    // moves.
    if (mode == Mode.Single) {
      closeOtherLayouts(layout);
    }
  }

  @Override
  public void onClosed(BGASwipeItemLayout layout, int position) {
    if (mode == Mode.Multiple) {
      // The int is boxed to an Integer, so this removes that position value, not an element at
      // that index.
      selectedPositions.remove(position);
    } else {
      // Clears the record only when the closing row is the recorded one; if 3 is recorded and row
      // 5 closes, 3 stays.
      if (selectedPosition == position) {
        selectedPosition = -1;
      }
    }
  }

  // Closes every tracked swipe layout except the given one.
  public void closeOtherLayouts(BGASwipeItemLayout layout) {
    for (BGASwipeItemLayout l : swipeLayouts) {
      if (l != layout) {
        l.close();
      }
    }
  }

  @Override
  public void onBindViewHolder(BGARecycleViewHolder holder, int position) {
    // All binding is done by the holder's refresh.
    ItemModel<TDataModel> item = dataList.get(position);
    holder.refresh(item);
  }

  /**
   * Runs once for each holder, from onCreateViewHolder after inflate, and copies the holder's
   * swipe settings onto its layout.
   */
  public final void configureSwipeLayout(BGASwipeItemLayout swipeLayout, BGARecycleViewHolder holder) {
    swipeLayout.setSwipeable(holder.isSwipeable());
    swipeLayout.setSwipeDirection(holder.getSwipeDirection());
    swipeLayout.setBottomModel(holder.getBottomModel());
    swipeLayout.setSpringDistance(holder.getSpringDistance());
    swipeLayout.setFadeInOrOut(holder.isFadeInOrOut());
    LinearLayout leftContainer = (LinearLayout) swipeLayout.findViewById(R.id.swipeitemlayout_left_container);
    LinearLayout rightContainer = (LinearLayout) swipeLayout.findViewById(R.id.swipeitemlayout_right_container);
    applyLayoutParams(leftContainer, rightContainer, holder.getSwipeDirection());
  }

  /**
   * For Left, the left (content) container fills the row and the right container wraps its
   * content; Right mirrors this; any other direction leaves both untouched.
   */
  public final void applyLayoutParams(ViewGroup leftContainer, ViewGroup rightContainer, BGASwipeItemLayout.SwipeDirection direction) {
    if (direction.equals(BGASwipeItemLayout.SwipeDirection.Left)) {
      ViewGroup.LayoutParams lp = leftContainer.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      leftContainer.setLayoutParams(lp);

      lp = rightContainer.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      rightContainer.setLayoutParams(lp);
    } else if (direction.equals(BGASwipeItemLayout.SwipeDirection.Right)) {
      ViewGroup.LayoutParams lp = leftContainer.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      leftContainer.setLayoutParams(lp);

      lp = rightContainer.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      rightContainer.setLayoutParams(lp);
    }
  }

  /**
   * The holder class must be registered for this type, carry LayoutIds, and have a public
   * constructor taking (BGASwipeItemLayout, View, View, Context, RecyclerView). The parent must be
   * the RecyclerView itself. Any failure is logged and rethrown with its cause.
   */
  @Override
  public BGARecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    BGARecycleViewHolder itemHolder = null;
    try {
      LayoutInflater myInflater = LayoutInflater.from(viewGroup.getContext());
      // Passing the parent with attach set to false applies the root's layout params, while
      // RecyclerView does the attaching itself.
      BGASwipeItemLayout swipeLayout = (BGASwipeItemLayout) myInflater.inflate(R.layout.item_gba_recycleview_container, viewGroup, false);
      Class<BGARecycleViewHolder> holderClass = holderClasses.get(type);
      LayoutIds bindAdapter = holderClass.getAnnotation(LayoutIds.class);
      // Inflated with a null root, so the layout params on these layouts' root elements are not
      // applied.
      View leftView = myInflater.inflate(bindAdapter.leftLayoutId(), null);
      View rightView = myInflater.inflate(bindAdapter.rightLayoutId(), null);
      Constructor<BGARecycleViewHolder> constructor = holderClass.getConstructor(BGASwipeItemLayout.class, View.class, View.class, Context.class, RecyclerView.class);
      // The cast throws unless the parent is the RecyclerView itself.
      itemHolder = constructor.newInstance(swipeLayout, leftView, rightView, viewGroup.getContext(), (RecyclerView) viewGroup);
      itemHolder.setItemEventListener(this);
      itemHolder.setSwipeListener(this);
      // inflate runs after the views are placed and both listeners are set, and before
      // configureSwipeLayout reads the holder's settings.
      itemHolder.inflate();
      configureSwipeLayout(swipeLayout, itemHolder);
      swipeLayouts.add(swipeLayout);
    } catch (Exception e) {
      LogFacade.error("BGARecycleViewAdapter", e);
      throw new RuntimeException(e);
    }
    return itemHolder;
  }

}
