/*
 * Binds the item_userpage_order_individual layout, a RelativeLayout holding an icon and two text
 * views. It is used on its own through inflate and as the nested binding for each order entry in
 * ItemUserpageMyOrderBinding. bind looks up order_icon, order_number and order_tag in that order
 * and throws NullPointerException naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageOrderIndividualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTag;

  private ItemUserpageOrderIndividualBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderIcon, @NonNull TextView orderNumber, @NonNull TextView orderTag) {
    this.rootView = rootView;
    this.orderIcon = orderIcon;
    this.orderNumber = orderNumber;
    this.orderTag = orderTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageOrderIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageOrderIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_userpage_order_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageOrderIndividualBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried so the error below names the missing view. For example, with
    // order_icon present and order_number absent, the message names order_number and order_tag is
    // never looked up.
    int id;
    missingId: {
      id = R.id.order_icon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_tag;
      TextView orderTag = ViewBindings.findChildViewById(rootView, id);
      if (orderTag == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. When ItemUserpageMyOrderBinding calls bind, each
      // included entry view it passes in must therefore be a RelativeLayout.
      return new ItemUserpageOrderIndividualBinding((RelativeLayout) rootView, orderIcon,
          orderNumber, orderTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
