/*
 * Binds a FrameLayout-rooted tag layout holding a LinearLayout and two TextViews, found by id
 * under the root. bind checks each in turn and, before any binding is created, throws naming the
 * first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewDiscoverySingleLookTagViewLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lvContent;

  /**
   * tvName and tvPrice are typed as plain TextViews, so any TextView subclass carrying those ids
   * satisfies the lookup.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ViewDiscoverySingleLookTagViewLeftBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lvContent, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverySingleLookTagViewLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverySingleLookTagViewLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_discovery_single_look_tag_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverySingleLookTagViewLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run lv_content, then tv_name, then tv_price; a break leaves id at the one that came
    // back null.
    missingId: {
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id = R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // All three children were found; the root cast fails with ClassCastException unless the
      // layout root is a FrameLayout.
      return new ViewDiscoverySingleLookTagViewLeftBinding((FrameLayout) rootView, lvContent, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
