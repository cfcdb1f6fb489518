/*
 * Wraps the activity_my_order_forms2 layout, whose root is a LinearLayout with no children bound
 * by id. The binding therefore holds only that root, and neither inflate nor bind does any
 * lookups.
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

public final class ActivityMyOrderForms2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyOrderForms2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderForms2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderForms2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order_forms2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderForms2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives a null root a named
    // NullPointerException before the cast. A root that is not a LinearLayout still fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMyOrderForms2Binding((LinearLayout) rootView);
  }
}
