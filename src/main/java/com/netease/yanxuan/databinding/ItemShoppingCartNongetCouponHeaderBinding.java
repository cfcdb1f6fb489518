/*
 * Binds a header layout whose LinearLayout root contains one required child, tvGuideTips. Unlike
 * the header binding whose root is the TextView itself, here the text view is a separate child
 * found by ID. The inflate methods create the tree and pass it to bind, which either returns the
 * binding or throws with the resource name of the missing ID.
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

/**
 * ViewBinding implementation for R.layout.item_shopping_cart_nonget_coupon_header
 */
public final class ItemShoppingCartNongetCouponHeaderBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideTips;

  private ItemShoppingCartNongetCouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartNongetCouponHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartNongetCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; the addView below attaches, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_cart_nonget_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartNongetCouponHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup breaks out of this block on failure, leaving id set for the error message.
    missingId: {
      id = R.id.tv_guide_tips;
      // The search covers only views below rootView, so a root that itself had this ID would not
      // match.
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and another root class throws ClassCastException.
      return new ItemShoppingCartNongetCouponHeaderBinding((LinearLayout) rootView, tvGuideTips);
    }
    // Reached only on a failed lookup; the message carries the package:type/entry name of
    // tv_guide_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
