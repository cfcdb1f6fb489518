/*
 * Holds the two views of the item_order_detail_pro_save_money_calc layout, a LinearLayout help row
 * and a calc text, under a LinearLayout root. Both inflate methods end in bind, which resolves
 * each id once, so callers then reach the views through the fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailProSaveMoneyCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPriceHelpLl;

  @NonNull
  public final TextView calc;

  private ItemOrderDetailProSaveMoneyCalcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPriceHelpLl, @NonNull TextView calc) {
    this.rootView = rootView;
    this.activityPriceHelpLl = activityPriceHelpLl;
    this.calc = calc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ItemOrderDetailProSaveMoneyCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProSaveMoneyCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_pro_save_money_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProSaveMoneyCalcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If activity_price_help_ll resolves but calc does not, id holds R.id.calc when the block
    // exits, and the message names calc's resource.
    missingId: {
      id = R.id.activity_price_help_ll;
      LinearLayout activityPriceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceHelpLl == null) {
        break missingId;
      }

      id = R.id.calc;
      TextView calc = ViewBindings.findChildViewById(rootView, id);
      if (calc == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new ItemOrderDetailProSaveMoneyCalcBinding((LinearLayout) rootView, activityPriceHelpLl,
          calc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
