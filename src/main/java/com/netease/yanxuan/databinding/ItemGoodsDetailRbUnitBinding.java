/*
 * Wraps a layout whose root is a single RadioButton and exposes that button through getRoot, with
 * no child lookups. inflate builds the view from item_goods_detail_rb_unit and hands it to bind,
 * which only null-checks and casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGoodsDetailRbUnitBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemGoodsDetailRbUnitBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailRbUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailRbUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_rb_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailRbUnitBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this still turns a null argument into an explicit
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails here with ClassCastException.
    return new ItemGoodsDetailRbUnitBinding((RadioButton) rootView);
  }
}
