/*
 * Wraps the popupwindow_order_get_gift layout and exposes only its ConstraintLayout root, since no
 * child views are bound. inflate builds the tree and passes it to bind, which null-checks and
 * casts the root before constructing the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class PopupwindowOrderGetGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupwindowOrderGetGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderGetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView is called by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_order_get_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderGetGiftBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is still caught here and reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new PopupwindowOrderGetGiftBinding((ConstraintLayout) rootView);
  }
}
