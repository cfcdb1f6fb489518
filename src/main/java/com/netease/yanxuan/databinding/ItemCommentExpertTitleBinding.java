/*
 * Binds the item_comment_expert_title layout: a ConstraintLayout root with a single TextView,
 * tv_center. inflate creates the view tree, optionally adds it to a parent, and passes it to bind,
 * which resolves tv_center and fails with a NullPointerException carrying the resource name when
 * it is absent.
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

import com.netease.yanxuan.R;

public final class ItemCommentExpertTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCenter;

  private ItemCommentExpertTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentExpertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters from any container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentExpertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_expert_title, parent, false);
    // parent must be non-null here; the nullable parameter may only be left null when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentExpertTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCommentExpertTitleBinding((ConstraintLayout) rootView, tvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
