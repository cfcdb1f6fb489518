/*
 * Binds a FrameLayout-rooted tag layout with the same three child ids and types as
 * ViewDiscoverySingleLookTagViewLeftBinding, differing only in the layout resource it inflates.
 * bind resolves lv_content, tv_name and tv_price in order and throws with the first missing one's
 * resource name. Otherwise the returned binding holds all three for direct access.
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

public final class ViewDiscoverySingleLookTagViewRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ViewDiscoverySingleLookTagViewRightBinding(@NonNull FrameLayout rootView,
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
  public static ViewDiscoverySingleLookTagViewRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverySingleLookTagViewRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the left-hand binding. Parent is used for layout
    // params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_discovery_single_look_tag_view_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverySingleLookTagViewRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the view that was
    // null rather than an earlier one that was found.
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

      return new ViewDiscoverySingleLookTagViewRightBinding((FrameLayout) rootView, lvContent,
          tvName, tvPrice);
    }
    // This line is reached only when a lookup returns null. The message reports the resource name
    // rather than the number, so the failing view is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
