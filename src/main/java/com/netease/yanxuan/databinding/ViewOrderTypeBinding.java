/*
 * Binds an order-type row: a LinearLayout with three text views (crowd, groupBuy and order) and
 * two plain views, left and right. inflate builds view_order_type and defers to bind. bind
 * resolves the five ids in order and throws on the first one that is absent.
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

public final class ViewOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crowd;

  @NonNull
  public final TextView groupBuy;

  /**
   * left and right are typed as plain View, so bind accepts any view class with those ids, and
   * callers get no widget-specific methods on them.
   */
  @NonNull
  public final View left;

  @NonNull
  public final TextView order;

  @NonNull
  public final View right;

  private ViewOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView crowd,
      @NonNull TextView groupBuy, @NonNull View left, @NonNull TextView order,
      @NonNull View right) {
    this.rootView = rootView;
    this.crowd = crowd;
    this.groupBuy = groupBuy;
    this.left = left;
    this.order = order;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id on the view that was missing. For
    // example, if left is absent, order and right are not searched, and the message names left.
    missingId: {
      id = R.id.crowd;
      TextView crowd = ViewBindings.findChildViewById(rootView, id);
      if (crowd == null) {
        break missingId;
      }

      id = R.id.group_buy;
      TextView groupBuy = ViewBindings.findChildViewById(rootView, id);
      if (groupBuy == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type throws ClassCastException here.
      return new ViewOrderTypeBinding((LinearLayout) rootView, crowd, groupBuy, left, order, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
