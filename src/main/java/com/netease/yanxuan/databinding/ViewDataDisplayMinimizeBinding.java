/*
 * Wraps the view_data_display_minimize layout, whose root is a single ImageView with no child
 * views to look up. inflate builds the root without attaching it, optionally adds it to the
 * parent, and bind casts the root into the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewDataDisplayMinimizeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewDataDisplayMinimizeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataDisplayMinimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataDisplayMinimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_data_display_minimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataDisplayMinimizeBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches rootView first; without it, casting null would
    // succeed and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ViewDataDisplayMinimizeBinding((ImageView) rootView);
  }
}
