/*
 * Binds the adapter_conflict_user_info_extra_layout layout, which exposes nothing but its
 * LinearLayout root. inflate creates the tree, optionally adds it to the parent, and bind wraps
 * the root after a null check.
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

public final class AdapterConflictUserInfoExtraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterConflictUserInfoExtraLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConflictUserInfoExtraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConflictUserInfoExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps LayoutInflater returning the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.adapter_conflict_user_info_extra_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConflictUserInfoExtraLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterConflictUserInfoExtraLayoutBinding((LinearLayout) rootView);
  }
}
