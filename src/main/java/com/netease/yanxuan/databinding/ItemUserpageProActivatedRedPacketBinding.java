/*
 * Binds the item_userpage_pro_activated_red_packet layout, which uses the coupon layout's button,
 * price and guideline ids but has no description text. The pro-activated item binding binds it on
 * its red-packet container, or inflate builds the layout on its own. Lookups start from this
 * layout's root, so its ids resolve inside this container even though the coupon layout uses the
 * same names.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageProActivatedRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountDescButton;

  @NonNull
  public final TextView discountDescPrice;

  @NonNull
  public final Guideline guideline;

  private ItemUserpageProActivatedRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountDescButton, @NonNull TextView discountDescPrice,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.discountDescButton = discountDescButton;
    this.discountDescPrice = discountDescPrice;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProActivatedRedPacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProActivatedRedPacketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches when asked, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_userpage_pro_activated_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProActivatedRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three required lookups in the order button, price, guideline; id tracks the current one so
      // a failure reports it by resource name.
      id = R.id.discount_desc_button;
      TextView discountDescButton = ViewBindings.findChildViewById(rootView, id);
      if (discountDescButton == null) {
        break missingId;
      }

      id = R.id.discount_desc_price;
      TextView discountDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountDescPrice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemUserpageProActivatedRedPacketBinding((ConstraintLayout) rootView,
          discountDescButton, discountDescPrice, guideline);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
