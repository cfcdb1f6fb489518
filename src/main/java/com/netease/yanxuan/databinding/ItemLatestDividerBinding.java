/*
 * Binds the item_latest_divider layout, which exposes no child views; the binding carries only its
 * ConstraintLayout root. inflate and bind therefore do no ID lookups. The only failures are a null
 * root or a root of another type.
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

public final class ItemLatestDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLatestDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step so that bind receives
    // the root rather than the container.
    View root = inflater.inflate(R.layout.item_latest_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLatestDividerBinding((ConstraintLayout) rootView);
  }
}
