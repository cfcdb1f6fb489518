/*
 * Holds typed references to the views of the item_discovery_look_collection_item layout so callers
 * do not repeat id lookups. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also wrap a view inflated elsewhere. bind resolves each required child by id and either
 * returns an instance with every field set or throws, naming the first id it could not find. The
 * root is a Discovery4dpRoundLayout, and roundLayout is that same root object rather than a
 * separate child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.Discovery4dpRoundLayout;

public final class ItemDiscoveryLookCollectionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete Discovery4dpRoundLayout
   * type instead of a plain View.
   */
  @NonNull
  private final Discovery4dpRoundLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView discoveryItemPlayIcon;

  @NonNull
  public final SimpleDraweeView lookCollectionItem;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final Discovery4dpRoundLayout roundLayout;

  private ItemDiscoveryLookCollectionItemBinding(@NonNull Discovery4dpRoundLayout rootView,
      @NonNull View cover, @NonNull ImageView discoveryItemPlayIcon,
      @NonNull SimpleDraweeView lookCollectionItem, @NonNull Discovery4dpRoundLayout roundLayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.discoveryItemPlayIcon = discoveryItemPlayIcon;
    this.lookCollectionItem = lookCollectionItem;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public Discovery4dpRoundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so a true attachToParent needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_discovery_look_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the id that was not found. For example, if cover is present but
    // discovery_item_play_icon is absent, look_collection_item is never checked and the exception
    // names discovery_item_play_icon.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.discovery_item_play_icon;
      ImageView discoveryItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.look_collection_item;
      SimpleDraweeView lookCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lookCollectionItem == null) {
        break missingId;
      }

      // The root doubles as the roundLayout field. A root that is not a Discovery4dpRoundLayout
      // throws ClassCastException here, after the three child checks have passed.
      Discovery4dpRoundLayout roundLayout = (Discovery4dpRoundLayout) rootView;

      return new ItemDiscoveryLookCollectionItemBinding((Discovery4dpRoundLayout) rootView, cover,
          discoveryItemPlayIcon, lookCollectionItem, roundLayout);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
