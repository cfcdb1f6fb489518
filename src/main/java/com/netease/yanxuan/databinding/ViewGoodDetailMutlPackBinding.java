/*
 * Binds the multi-pack layout, whose only bound view is its root, a MultiPackGoodsBundleView. The
 * inflate overloads inflate the layout and pass the root to bind. bind does no child lookups, so
 * it can fail only on a null root or a root of the wrong type.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.MultiPackGoodsBundleView;

/**
 * A view binding class for the `view_good_detail_mutl_pack.xml` layout file.
 *
 * <p>Provides direct access to the views in the layout.
 */
public final class ViewGoodDetailMutlPackBinding implements ViewBinding {
  @NonNull
  private final MultiPackGoodsBundleView rootView;

  /**
   * Same object as rootView. The rcv_list name refers to the root, not to a nested child.
   */
  @NonNull
  public final MultiPackGoodsBundleView rcvList;

  private ViewGoodDetailMutlPackBinding(@NonNull MultiPackGoodsBundleView rootView,
      @NonNull MultiPackGoodsBundleView rcvList) {
    this.rootView = rootView;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public MultiPackGoodsBundleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailMutlPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailMutlPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_good_detail_mutl_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailMutlPackBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same cast root. A view of another type throws ClassCastException
    // here.
    return new ViewGoodDetailMutlPackBinding((MultiPackGoodsBundleView) rootView,
        (MultiPackGoodsBundleView) rootView);
  }
}
