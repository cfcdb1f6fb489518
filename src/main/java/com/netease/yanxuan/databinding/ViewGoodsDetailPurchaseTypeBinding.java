/*
 * Binds the purchase-type layout, whose RelativeLayout root doubles as the frameLayoutContainer
 * field, and looks up its single required CheckBox. The inflate overloads create the layout and
 * pass it to bind, which throws, naming the radio id, if that child is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailPurchaseTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; bind casts the root once and passes it for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout frameLayoutContainer;

  @NonNull
  public final CheckBox radio;

  private ViewGoodsDetailPurchaseTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameLayoutContainer, @NonNull CheckBox radio) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.radio = radio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailPurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only on request and only here, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_goods_detail_purchase_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailPurchaseTypeBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any missing-view check.
    RelativeLayout frameLayoutContainer = (RelativeLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.radio;
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ViewGoodsDetailPurchaseTypeBinding((RelativeLayout) rootView,
          frameLayoutContainer, radio);
    }
    // With only one lookup in the block, id here is always R.id.radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
