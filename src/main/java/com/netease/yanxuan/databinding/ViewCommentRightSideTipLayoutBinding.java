/*
 * Binds a layout whose root is a LinearLayout holding one ImageView, reached as headerArrow.
 * Callers either inflate the layout, which always ends in bind, or pass an already inflated root
 * straight to bind. bind looks the child up and builds the holder only when it is found; otherwise
 * it throws with the resource name of the missing id.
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

import com.netease.yanxuan.R;

public final class ViewCommentRightSideTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerArrow;

  private ViewCommentRightSideTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerArrow) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentRightSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentRightSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step. When attachToParent is true the parent is dereferenced, so it must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_comment_right_side_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentRightSideTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, R.id.header_arrow);
      if (headerArrow == null) {
        id = R.id.header_arrow;
        break missingId;
      }

      return new ViewCommentRightSideTipLayoutBinding((LinearLayout) rootView, headerArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
