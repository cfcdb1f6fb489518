/*
 * Binds a layout whose ConstraintLayout root holds a close Button and a CardView. bind finds just
 * these two views, and the constructor stores each in two fields, so two names refer to each view.
 * Either inflate overload ends in bind, which throws if either view is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogBaseLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  /** The same view as close. */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final CardView contentLayout;

  /** The same view as contentLayout. */
  @NonNull
  public final CardView contentContainer;

  /**
   * Both aliases receive the same reference, so a listener or property set through closeButton is
   * seen through close, and contentContainer likewise through contentLayout.
   */
  private DialogBaseLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull CardView contentLayout) {
    this.rootView = rootView;
    this.close = close;
    this.closeButton = close;
    this.contentLayout = contentLayout;
    this.contentContainer = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_base_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Reached only after close is found, so if both views are missing the exception names close.
      CardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new DialogBaseLiveBinding((ConstraintLayout) rootView, close, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
