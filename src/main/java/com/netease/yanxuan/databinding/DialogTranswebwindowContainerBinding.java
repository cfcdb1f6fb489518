/*
 * Wraps the dialog_transwebwindow_container layout, whose only bound view is its FrameLayout root,
 * so bind does no child lookups and only checks and casts the root.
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

public final class DialogTranswebwindowContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogTranswebwindowContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranswebwindowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranswebwindowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here, and attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transwebwindow_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranswebwindowContainerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the argument; a non-null root of
    // another type fails at the FrameLayout cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTranswebwindowContainerBinding((FrameLayout) rootView);
  }
}
