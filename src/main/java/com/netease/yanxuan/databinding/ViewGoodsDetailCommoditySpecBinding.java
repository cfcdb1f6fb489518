/*
 * Binds a spec row, a LinearLayout root holding one required CheckBox, and exposes the root under
 * a second field name as well. inflate builds the views and always calls bind, which fails when
 * the CheckBox is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailCommoditySpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutContainer;

  @NonNull
  public final CheckBox radio;

  private ViewGoodsDetailCommoditySpecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameLayoutContainer, @NonNull CheckBox radio) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goods_detail_commodity_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so frameLayoutContainer and
      // getRoot return the same object; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout frameLayoutContainer = (LinearLayout) rootView;

      // The only view that can be missing, so it is the only id that can reach the failure path
      // below.
      id = R.id.radio;
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayoutContainer.
      return new ViewGoodsDetailCommoditySpecBinding((LinearLayout) rootView,
          frameLayoutContainer, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
