/*
 * Binds the activity_tran_router layout, which exposes only its root FrameLayout. inflate builds
 * the tree and bind wraps the cast root.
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

public final class ActivityTranRouterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * No child views are kept; the binding holds only the root.
   */
  private ActivityTranRouterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A null parent is allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_tran_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranRouterBinding bind(@NonNull View rootView) {
    // An explicit check, so a null argument fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityTranRouterBinding((FrameLayout) rootView);
  }
}
