/*
 * Wraps the view_special_time_more_avatar layout, whose LinearLayout root exposes no child by id,
 * so the binding holds only the root. Both inflate overloads create the layout and pass it to
 * bind, which rejects null and casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewSpecialTimeMoreAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSpecialTimeMoreAvatarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialTimeMoreAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialTimeMoreAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.view_special_time_more_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialTimeMoreAvatarBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewSpecialTimeMoreAvatarBinding((LinearLayout) rootView);
  }
}
