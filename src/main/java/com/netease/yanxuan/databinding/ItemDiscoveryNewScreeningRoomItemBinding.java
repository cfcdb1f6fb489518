/*
 * Wraps one list item layout whose root is a LinearLayout and exposes its single image child as a
 * typed field, so callers reach the image without their own findViewById. Either inflate overload
 * loads the layout and hands the root to bind. bind looks the child up by id and builds the
 * holder. If the child is absent, construction stops with an exception naming the id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemDiscoveryNewScreeningRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView newScreeningRoomGoodsItem;

  private ItemDiscoveryNewScreeningRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView newScreeningRoomGoodsItem) {
    this.rootView = rootView;
    this.newScreeningRoomGoodsItem = newScreeningRoomGoodsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so the root takes layout params from
    // parent and the returned view is still the item root that bind expects; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_discovery_new_screening_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.new_screening_room_goods_item;
      SimpleDraweeView newScreeningRoomGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomGoodsItem == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDiscoveryNewScreeningRoomItemBinding((LinearLayout) rootView,
          newScreeningRoomGoodsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
