/*
 * Binds the view_edit_count_for_shoppingcart layout, a LinearLayout root holding two ImageButtons
 * and an EditText, to typed fields. Both inflate overloads funnel into bind. bind finds each of
 * the three children once by id and either returns a complete binding or throws a
 * NullPointerException naming the first missing id. The root itself is reached only through
 * getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewEditCountForShoppingcartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addCommodityCountBtn;

  @NonNull
  public final EditText editCommodityCountEt;

  @NonNull
  public final ImageButton subtractCommodityCountBtn;

  private ViewEditCountForShoppingcartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addCommodityCountBtn, @NonNull EditText editCommodityCountEt,
      @NonNull ImageButton subtractCommodityCountBtn) {
    this.rootView = rootView;
    this.addCommodityCountBtn = addCommodityCountBtn;
    this.editCommodityCountEt = editCommodityCountEt;
    this.subtractCommodityCountBtn = subtractCommodityCountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCountForShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the view is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditCountForShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root. The optional parent only shapes
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.view_edit_count_for_shoppingcart, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditCountForShoppingcartBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // Lookups run in the order add, edit, subtract. The first that comes back null jumps past the
    // return, and id still names it for the message.
    missingId: {
      id = R.id.add_commodity_count_btn;
      ImageButton addCommodityCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommodityCountBtn == null) {
        break missingId;
      }

      id = R.id.edit_commodity_count_et;
      EditText editCommodityCountEt = ViewBindings.findChildViewById(rootView, id);
      if (editCommodityCountEt == null) {
        break missingId;
      }

      id = R.id.subtract_commodity_count_btn;
      ImageButton subtractCommodityCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtractCommodityCountBtn == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout. Any other root type fails with
      // ClassCastException, but only after all three children were found.
      return new ViewEditCountForShoppingcartBinding((LinearLayout) rootView, addCommodityCountBtn,
          editCommodityCountEt, subtractCommodityCountBtn);
    }
    // The id is resolved to its readable name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
