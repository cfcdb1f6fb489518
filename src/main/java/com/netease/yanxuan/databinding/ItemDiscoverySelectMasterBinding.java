/*
 * Holds typed references to four children of a LinearLayout-rooted item layout: an image, a play
 * icon image, a scroll-aware container and an arc progress bar. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id in a
 * fixed order and builds the holder only when all four exist. Every field is final, so the holder
 * keeps the same views for its lifetime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;

public final class ItemDiscoverySelectMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView discoveryItemPic;

  @NonNull
  public final ImageView discoveryItemPlayIcon;

  @NonNull
  public final DiscoveryScrollChangedContainer discoveryItemVideoContainer;

  @NonNull
  public final ArcProgressbar discoveryProgressBar;

  private ItemDiscoverySelectMasterBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView discoveryItemPic, @NonNull ImageView discoveryItemPlayIcon,
      @NonNull DiscoveryScrollChangedContainer discoveryItemVideoContainer,
      @NonNull ArcProgressbar discoveryProgressBar) {
    this.rootView = rootView;
    this.discoveryItemPic = discoveryItemPic;
    this.discoveryItemPlayIcon = discoveryItemPlayIcon;
    this.discoveryItemVideoContainer = discoveryItemVideoContainer;
    this.discoveryProgressBar = discoveryProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverySelectMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverySelectMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here and is applied through addView below, so the same root is
    // returned in both cases; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_discovery_select_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverySelectMasterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id left at that lookup.
    // For example, if the pic is found but the play icon is not, the message names
    // discovery_item_play_icon and later ids are never checked.
    missingId: {
      id = R.id.discovery_item_pic;
      SimpleDraweeView discoveryItemPic = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemPic == null) {
        break missingId;
      }

      id = R.id.discovery_item_play_icon;
      ImageView discoveryItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.discovery_item_video_container;
      DiscoveryScrollChangedContainer discoveryItemVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemVideoContainer == null) {
        break missingId;
      }

      id = R.id.discovery_progress_bar;
      ArcProgressbar discoveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discoveryProgressBar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout.
      return new ItemDiscoverySelectMasterBinding((LinearLayout) rootView, discoveryItemPic,
          discoveryItemPlayIcon, discoveryItemVideoContainer, discoveryProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
