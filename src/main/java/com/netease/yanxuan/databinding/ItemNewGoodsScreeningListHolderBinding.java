/*
 * Binds a list row whose LinearLayout root holds a left and a right unit, each with its own
 * binding. bind finds each unit's root view by ID and immediately binds it with
 * ItemNewGoodsScreeningUnitBinding.bind. The row therefore exposes nested bindings rather than raw
 * views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemNewGoodsScreeningListHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemNewGoodsScreeningUnitBinding viewLeftUnit;

  @NonNull
  public final ItemNewGoodsScreeningUnitBinding viewRightUnit;

  private ItemNewGoodsScreeningListHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemNewGoodsScreeningUnitBinding viewLeftUnit,
      @NonNull ItemNewGoodsScreeningUnitBinding viewRightUnit) {
    this.rootView = rootView;
    this.viewLeftUnit = viewLeftUnit;
    this.viewRightUnit = viewRightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodsScreeningListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodsScreeningListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because the root is added to it
    // by hand rather than by the inflater.
    View root = inflater.inflate(R.layout.item_new_goods_screening_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodsScreeningListHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_left_unit;
      // The found view is passed on untyped; the nested bind casts it to ConstraintLayout, so a
      // unit of another type throws ClassCastException there.
      View viewLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftUnit == null) {
        break missingId;
      }
      // A missing view inside the left unit throws from the nested bind with that inner ID, before
      // the right unit is looked up. Only a missing unit root reaches the message at the end of
      // this method.
      ItemNewGoodsScreeningUnitBinding binding_viewLeftUnit = ItemNewGoodsScreeningUnitBinding.bind(viewLeftUnit);

      id = R.id.view_right_unit;
      View viewRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewRightUnit == null) {
        break missingId;
      }
      ItemNewGoodsScreeningUnitBinding binding_viewRightUnit = ItemNewGoodsScreeningUnitBinding.bind(viewRightUnit);

      return new ItemNewGoodsScreeningListHolderBinding((LinearLayout) rootView,
          binding_viewLeftUnit, binding_viewRightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
