/*
 * Builds a typed holder for the hot-list item layout. inflate creates the view tree and hands it
 * to bind, which looks up five required children by id and stores them in final fields next to the
 * ConstraintLayout root. Once built, the holder does not change, so callers read views from its
 * public fields instead of repeating id lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemAllWatchingHotListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHotListNumber;

  @NonNull
  public final TextView itemHotListRank;

  @NonNull
  public final SimpleDraweeView itemHotListTagIc;

  @NonNull
  public final TextView itemHotListTitle;

  @NonNull
  public final SimpleDraweeView itemHotListUpIc;

  /**
   * Private, so instances come only from bind, and bind has already checked that every view is
   * present.
   */
  private ItemAllWatchingHotListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHotListNumber, @NonNull TextView itemHotListRank,
      @NonNull SimpleDraweeView itemHotListTagIc, @NonNull TextView itemHotListTitle,
      @NonNull SimpleDraweeView itemHotListUpIc) {
    this.rootView = rootView;
    this.itemHotListNumber = itemHotListNumber;
    this.itemHotListRank = itemHotListRank;
    this.itemHotListTagIc = itemHotListTagIc;
    this.itemHotListTitle = itemHotListTitle;
    this.itemHotListUpIc = itemHotListUpIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllWatchingHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllWatchingHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive the root's
    // layout params from the parent, and leaves attaching to the flag below. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_all_watching_hot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllWatchingHotListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_hot_list_number;
      // Searches the root's descendants for this id; a null result means the inflated layout lacks
      // the view.
      TextView itemHotListNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHotListNumber == null) {
        break missingId;
      }

      id = R.id.item_hot_list_rank;
      TextView itemHotListRank = ViewBindings.findChildViewById(rootView, id);
      if (itemHotListRank == null) {
        break missingId;
      }

      id = R.id.item_hot_list_tag_ic;
      SimpleDraweeView itemHotListTagIc = ViewBindings.findChildViewById(rootView, id);
      if (itemHotListTagIc == null) {
        break missingId;
      }

      id = R.id.item_hot_list_title;
      TextView itemHotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHotListTitle == null) {
        break missingId;
      }

      id = R.id.item_hot_list_up_ic;
      SimpleDraweeView itemHotListUpIc = ViewBindings.findChildViewById(rootView, id);
      if (itemHotListUpIc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemAllWatchingHotListItemBinding((ConstraintLayout) rootView, itemHotListNumber,
          itemHotListRank, itemHotListTagIc, itemHotListTitle, itemHotListUpIc);
    }
    // Turns the numeric id left by the break into its resource name, so a missing number view is
    // reported as a name of the form package:id/item_hot_list_number rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
