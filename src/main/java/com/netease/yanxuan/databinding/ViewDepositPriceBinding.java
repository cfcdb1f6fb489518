/*
 * Binds the deposit price layout. Its ConstraintLayout root holds twelve required child views,
 * exposed as final fields: one plain View, three ImageViews, one LinearLayout and seven TextViews.
 * inflate loads R.layout.view_deposit_price and passes the root to bind, the only place instances
 * are created. bind resolves the twelve ids in a fixed order through ViewBindings. When one is
 * absent it stops at once and throws a NullPointerException carrying that id's resource name;
 * otherwise it casts the root and calls the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewDepositPriceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class under deposit_space satisfies bind; only the
   * subclass-typed fields constrain the class used in the layout.
   */
  @NonNull
  public final View depositSpace;

  @NonNull
  public final ImageView ivDepositFinalPaymentIcon;

  @NonNull
  public final ImageView ivDepositIcon;

  @NonNull
  public final ImageView ivDepositLine;

  @NonNull
  public final LinearLayout llOrderDepositContainer;

  @NonNull
  public final TextView tvDepositTime;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final TextView tvOrderDepositDesc;

  @NonNull
  public final TextView tvOrderDepositPrice;

  @NonNull
  public final TextView tvOrderDepositTitle;

  @NonNull
  public final TextView tvOrderFinalPaymentPrice;

  @NonNull
  public final TextView tvOrderFinalPaymentTitle;

  /**
   * Private: bind is the only caller and passes views it has already checked are non-null.
   */
  private ViewDepositPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View depositSpace,
      @NonNull ImageView ivDepositFinalPaymentIcon, @NonNull ImageView ivDepositIcon,
      @NonNull ImageView ivDepositLine, @NonNull LinearLayout llOrderDepositContainer,
      @NonNull TextView tvDepositTime, @NonNull TextView tvDepositTip,
      @NonNull TextView tvOrderDepositDesc, @NonNull TextView tvOrderDepositPrice,
      @NonNull TextView tvOrderDepositTitle, @NonNull TextView tvOrderFinalPaymentPrice,
      @NonNull TextView tvOrderFinalPaymentTitle) {
    this.rootView = rootView;
    this.depositSpace = depositSpace;
    this.ivDepositFinalPaymentIcon = ivDepositFinalPaymentIcon;
    this.ivDepositIcon = ivDepositIcon;
    this.ivDepositLine = ivDepositLine;
    this.llOrderDepositContainer = llOrderDepositContainer;
    this.tvDepositTime = tvDepositTime;
    this.tvDepositTip = tvDepositTip;
    this.tvOrderDepositDesc = tvOrderDepositDesc;
    this.tvOrderDepositPrice = tvOrderDepositPrice;
    this.tvOrderDepositTitle = tvOrderDepositTitle;
    this.tvOrderFinalPaymentPrice = tvOrderFinalPaymentPrice;
    this.tvOrderFinalPaymentTitle = tvOrderFinalPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent, while the parent still provides layout params.
    View root = inflater.inflate(R.layout.view_deposit_price, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null here, so the reported id is
      // deposit_space.
      id = R.id.deposit_space;
      View depositSpace = ViewBindings.findChildViewById(rootView, id);
      if (depositSpace == null) {
        break missingId;
      }

      id = R.id.iv_deposit_final_payment_icon;
      // findChildViewById casts generically to the assigned type, so a view of another class under
      // this id throws ClassCastException at this assignment instead of the missing-view
      // exception.
      ImageView ivDepositFinalPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositFinalPaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_deposit_icon;
      ImageView ivDepositIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositIcon == null) {
        break missingId;
      }

      id = R.id.iv_deposit_line;
      ImageView ivDepositLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositLine == null) {
        break missingId;
      }

      id = R.id.ll_order_deposit_container;
      LinearLayout llOrderDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDepositContainer == null) {
        break missingId;
      }

      id = R.id.tv_deposit_time;
      TextView tvDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit_desc;
      TextView tvOrderDepositDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDepositDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit_price;
      TextView tvOrderDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDepositPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit_title;
      TextView tvOrderDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_final_payment_price;
      TextView tvOrderFinalPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinalPaymentPrice == null) {
        break missingId;
      }

      // This is the last check. Example: a layout lacking only tv_order_final_payment_title passes
      // the first eleven lookups and fails here, so the message names that id.
      id = R.id.tv_order_final_payment_title;
      TextView tvOrderFinalPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinalPaymentTitle == null) {
        break missingId;
      }

      // The root cast comes only after all twelve lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewDepositPriceBinding((ConstraintLayout) rootView, depositSpace,
          ivDepositFinalPaymentIcon, ivDepositIcon, ivDepositLine, llOrderDepositContainer,
          tvDepositTime, tvDepositTip, tvOrderDepositDesc, tvOrderDepositPrice,
          tvOrderDepositTitle, tvOrderFinalPaymentPrice, tvOrderFinalPaymentTitle);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
