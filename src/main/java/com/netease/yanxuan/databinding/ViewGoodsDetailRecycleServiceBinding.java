/*
 * Binds the recycle-service layout, whose root LinearLayout is the only view exposed. bind needs
 * no child lookups, so it can fail only on a null view or a root of the wrong type.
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

public final class ViewGoodsDetailRecycleServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout serviceContainer;

  private ViewGoodsDetailRecycleServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceContainer) {
    this.rootView = rootView;
    this.serviceContainer = serviceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_recycle_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceBinding bind(@NonNull View rootView) {
    // With no child lookups, a null rootView would pass the cast and build a binding with null
    // fields, so it is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout serviceContainer = (LinearLayout) rootView;

    return new ViewGoodsDetailRecycleServiceBinding((LinearLayout) rootView, serviceContainer);
  }
}
