/*
 * Binds a layout consisting solely of an H5DetailWrapperLayout root. inflate loads
 * R.layout.view_goods_detail_bottom, and bind casts the root and keeps it both as rootView and as
 * wbvCommodityH5Detail. There are no child lookups, so bind fails only on a null or wrongly typed
 * root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.goods.view.webview.H5DetailWrapperLayout;

public final class ViewGoodsDetailBottomBinding implements ViewBinding {
  @NonNull
  private final H5DetailWrapperLayout rootView;

  /**
   * The same instance that getRoot returns.
   */
  @NonNull
  public final H5DetailWrapperLayout wbvCommodityH5Detail;

  private ViewGoodsDetailBottomBinding(@NonNull H5DetailWrapperLayout rootView,
      @NonNull H5DetailWrapperLayout wbvCommodityH5Detail) {
    this.rootView = rootView;
    this.wbvCommodityH5Detail = wbvCommodityH5Detail;
  }

  @Override
  @NonNull
  public H5DetailWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the H5DetailWrapperLayout root is returned for the cast in bind.
    View root = inflater.inflate(R.layout.view_goods_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other class.
    H5DetailWrapperLayout wbvCommodityH5Detail = (H5DetailWrapperLayout) rootView;

    return new ViewGoodsDetailBottomBinding((H5DetailWrapperLayout) rootView,
        wbvCommodityH5Detail);
  }
}
