/*
 * Wraps an inflated view_right_side_tip_layout, exposing its LinearLayout root, one ImageView and
 * one TextView as typed final fields. Both inflate overloads end in bind. bind resolves the two
 * ids in order and throws naming the first absent one, so a binding never holds a null view.
 */
package com.netease.yxabstract.databinding;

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

import com.netease.yxabstract.R;

public final class ViewRightSideTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final TextView headerDesc;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private ViewRightSideTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerArrow, @NonNull TextView headerDesc) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
    this.headerDesc = headerDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the layout root. The parent, if any, only shapes its
    // layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_right_side_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightSideTipLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      // Reached only after header_arrow was found. If both views were missing, the error would
      // name header_arrow.
      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewRightSideTipLayoutBinding((LinearLayout) rootView, headerArrow, headerDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
