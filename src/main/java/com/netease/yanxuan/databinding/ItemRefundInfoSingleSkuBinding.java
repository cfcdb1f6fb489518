/*
 * Binds the item_refund_info_single_sku layout, whose LinearLayout root contains an included count
 * editor exposed as its own nested binding rather than a raw view. inflate builds the view tree
 * and hands it to bind. bind finds the included root by id and wraps it with
 * ItemRefundSkuCountEditorBinding.bind before constructing this object.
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

public final class ItemRefundInfoSingleSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRefundSkuCountEditorBinding layoutRefundCountEditor;

  private ItemRefundInfoSingleSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRefundSkuCountEditorBinding layoutRefundCountEditor) {
    this.rootView = rootView;
    this.layoutRefundCountEditor = layoutRefundCountEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoSingleSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoSingleSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only lends layout params. Adding it is a
    // separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_info_single_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoSingleSkuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutRefundCountEditor;
      View layoutRefundCountEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundCountEditor == null) {
        break missingId;
      }
      // Only the presence of the include root is checked here; its inner views are left to
      // ItemRefundSkuCountEditorBinding.bind.
      ItemRefundSkuCountEditorBinding binding_layoutRefundCountEditor = ItemRefundSkuCountEditorBinding.bind(layoutRefundCountEditor);

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of reaching the missing-view message.
      return new ItemRefundInfoSingleSkuBinding((LinearLayout) rootView, binding_layoutRefundCountEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
