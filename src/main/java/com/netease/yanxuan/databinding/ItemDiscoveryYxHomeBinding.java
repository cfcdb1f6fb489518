/*
 * Binds a LinearLayout-rooted item layout with a picture, a play icon, a scroll-aware video
 * container, an arc progress bar and a text view. inflate works either standalone or against a
 * parent, then bind resolves the five children by id and returns a holder with them as final
 * fields. The lookup order sets which id is reported when a child is absent, and nothing is
 * returned partly bound.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;

public final class ItemDiscoveryYxHomeBinding implements ViewBinding {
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

  @NonNull
  public final TextView yxHomeTextContent;

  private ItemDiscoveryYxHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView discoveryItemPic, @NonNull ImageView discoveryItemPlayIcon,
      @NonNull DiscoveryScrollChangedContainer discoveryItemVideoContainer,
      @NonNull ArcProgressbar discoveryProgressBar, @NonNull TextView yxHomeTextContent) {
    this.rootView = rootView;
    this.discoveryItemPic = discoveryItemPic;
    this.discoveryItemPlayIcon = discoveryItemPlayIcon;
    this.discoveryItemVideoContainer = discoveryItemVideoContainer;
    this.discoveryProgressBar = discoveryProgressBar;
    this.yxHomeTextContent = yxHomeTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryYxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryYxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the inflater returns the item root rather than the
    // parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.item_discovery_yx_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryYxHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each check that finds null jumps past the return to the throw, with id still holding that
    // check's id. For example, the message names yx_home_text_content when only the text view is
    // absent.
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

      id = R.id.yx_home_text_content;
      // Must resolve to a TextView or subclass; a different view class under this id makes the
      // assignment throw ClassCastException.
      TextView yxHomeTextContent = ViewBindings.findChildViewById(rootView, id);
      if (yxHomeTextContent == null) {
        break missingId;
      }

      return new ItemDiscoveryYxHomeBinding((LinearLayout) rootView, discoveryItemPic,
          discoveryItemPlayIcon, discoveryItemVideoContainer, discoveryProgressBar,
          yxHomeTextContent);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
