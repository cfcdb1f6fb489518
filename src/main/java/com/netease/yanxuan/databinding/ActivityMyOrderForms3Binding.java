/*
 * Wraps the activity_my_order_forms3 layout as a binding that holds just its LinearLayout root,
 * since no child views are exposed. inflate and bind therefore skip the child lookups entirely.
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

public final class ActivityMyOrderForms3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyOrderForms3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderForms3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderForms3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order_forms3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderForms3Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly because @NonNull is only an annotation. After this, the cast to
    // LinearLayout is the only remaining check on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMyOrderForms3Binding((LinearLayout) rootView);
  }
}
