/*
 * Wraps the views of the express alert layout, whose root is a RelativeLayout, in one object: two
 * buttons, a divider view and seven TextViews. inflate creates the tree from
 * R.layout.dialog_alert_express and passes it to bind. bind runs ten lookups in a fixed order,
 * each one storing its ID in id before checking for null. The first failed lookup leaves the
 * labeled block and becomes a NullPointerException, so an instance exists only when all ten views
 * were found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogAlertExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrefixCompany;

  @NonNull
  public final TextView tvPrefixCost;

  @NonNull
  public final TextView tvPrefixOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the ten view fields are filled only by bind, after every lookup succeeded.
   */
  private DialogAlertExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View divider,
      @NonNull TextView tvCompany, @NonNull TextView tvCost, @NonNull TextView tvOrder,
      @NonNull TextView tvPrefixCompany, @NonNull TextView tvPrefixCost,
      @NonNull TextView tvPrefixOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.divider = divider;
    this.tvCompany = tvCompany;
    this.tvCost = tvCost;
    this.tvOrder = tvOrder;
    this.tvPrefixCompany = tvPrefixCompany;
    this.tvPrefixCost = tvPrefixCost;
    this.tvPrefixOrder = tvPrefixOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view handed to bind is the RelativeLayout root. If
    // attachToParent is true with a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_alert_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertExpressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters. The order matters only
      // for which missing ID gets reported.
      id = R.id.btn_alert_negative;
      Button btnAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertNegative == null) {
        break missingId;
      }

      id = R.id.btn_alert_positive;
      Button btnAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertPositive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_company;
      // Each TextView lookup relies on the generic return type, so a non-TextView carrying this ID
      // throws ClassCastException instead of reaching the null check.
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_prefix_company;
      TextView tvPrefixCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixCompany == null) {
        break missingId;
      }

      id = R.id.tv_prefix_cost;
      TextView tvPrefixCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixCost == null) {
        break missingId;
      }

      id = R.id.tv_prefix_order;
      TextView tvPrefixOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind was given a root of another
      // type.
      return new DialogAlertExpressBinding((RelativeLayout) rootView, btnAlertNegative,
          btnAlertPositive, divider, tvCompany, tvCost, tvOrder, tvPrefixCompany, tvPrefixCost,
          tvPrefixOrder, tvTitle);
    }
    // Example: if tv_prefix_cost is missing, the six views before it were found and the last two
    // are never checked. id holds tv_prefix_cost's ID, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
