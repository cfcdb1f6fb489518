/*
 * Wraps the refund-progress decoration layout, whose root FrameLayout is the only view exposed.
 * There are no child lookups, so bind only null-checks and casts the root, and inflate builds
 * R.layout.item_refund_progress_decoration and passes it to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemRefundProgressDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRefundProgressDecorationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent leaves the root detached; attachToParent set to true requires a non-null parent
   * for addView.
   */
  @NonNull
  public static ItemRefundProgressDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root raises a NullPointerException with the message "rootView"; a root that is not a
   * FrameLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemRefundProgressDecorationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRefundProgressDecorationBinding((FrameLayout) rootView);
  }
}
