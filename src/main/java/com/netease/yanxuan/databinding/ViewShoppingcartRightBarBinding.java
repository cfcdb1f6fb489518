/*
 * Binds the view_shoppingcart_right_bar layout, a LinearLayout root with three TextViews and an
 * ImageButton, to a holder with one field per child. inflate creates the layout and passes its
 * root to bind, and bind also accepts an already inflated root. The four ids are looked up in a
 * fixed order, and the first absent one stops binding with a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewShoppingcartRightBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionComplete;

  @NonNull
  public final ImageButton actionMore;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvGetCouponHighlight;

  private ViewShoppingcartRightBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionComplete, @NonNull ImageButton actionMore,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvGetCouponHighlight) {
    this.rootView = rootView;
    this.actionComplete = actionComplete;
    this.actionMore = actionMore;
    this.tvGetCoupon = tvGetCoupon;
    this.tvGetCouponHighlight = tvGetCouponHighlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attach, so the root is detached.
   */
  @NonNull
  public static ViewShoppingcartRightBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only to build the root's layout parameters. Attaching is left to
   * addView, which throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static ViewShoppingcartRightBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shoppingcart_right_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingcartRightBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // A break leaves id at the lookup that failed. If action_complete and action_more are found
    // but tv_get_coupon is not, the message names tv_get_coupon and tv_get_coupon_highlight is
    // skipped.
    missingId: {
      id = R.id.action_complete;
      TextView actionComplete = ViewBindings.findChildViewById(rootView, id);
      if (actionComplete == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageButton actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon_highlight;
      TextView tvGetCouponHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCouponHighlight == null) {
        break missingId;
      }

      return new ViewShoppingcartRightBarBinding((LinearLayout) rootView, actionComplete,
          actionMore, tvGetCoupon, tvGetCouponHighlight);
    }
    // getResourceName gives the package-qualified entry name, so the message points at the exact
    // missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
