/*
 * Wraps the inflated item_month_save_money_card layout and exposes its eight required children,
 * plus its LinearLayout root, as typed final fields. Callers either go through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind checks the children one by one in a fixed order. At the first one it cannot find, it throws
 * a NullPointerException carrying that id's resource name, so a returned object never holds a null
 * field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemMonthSaveMoneyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionLeft;

  @NonNull
  public final TextView conditionRight;

  /**
   * Not looked up by id: bind assigns the root itself here, so container and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView priceLeft;

  @NonNull
  public final TextView priceRight;

  @NonNull
  public final FrameLayout viewLeft;

  @NonNull
  public final FrameLayout viewRight;

  @NonNull
  public final TextView weekLeft;

  @NonNull
  public final TextView weekRight;

  private ItemMonthSaveMoneyCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionLeft, @NonNull TextView conditionRight,
      @NonNull LinearLayout container, @NonNull TextView priceLeft,
      @NonNull TextView priceRight, @NonNull FrameLayout viewLeft,
      @NonNull FrameLayout viewRight, @NonNull TextView weekLeft, @NonNull TextView weekRight) {
    this.rootView = rootView;
    this.conditionLeft = conditionLeft;
    this.conditionRight = conditionRight;
    this.container = container;
    this.priceLeft = priceLeft;
    this.priceRight = priceRight;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.weekLeft = weekLeft;
    this.weekRight = weekRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the card's own root instead of
    // parent. When parent is given it only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_month_save_money_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthSaveMoneyCardBinding bind(@NonNull View rootView) {
    // Each id is stored here before its lookup, so after a break the variable still holds the id
    // of the child that was missing.
    int id;
    missingId: {
      id = R.id.condition_left;
      TextView conditionLeft = ViewBindings.findChildViewById(rootView, id);
      if (conditionLeft == null) {
        break missingId;
      }

      id = R.id.condition_right;
      TextView conditionRight = ViewBindings.findChildViewById(rootView, id);
      if (conditionRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.price_left;
      TextView priceLeft = ViewBindings.findChildViewById(rootView, id);
      if (priceLeft == null) {
        break missingId;
      }

      id = R.id.price_right;
      TextView priceRight = ViewBindings.findChildViewById(rootView, id);
      if (priceRight == null) {
        break missingId;
      }

      id = R.id.view_left;
      FrameLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      FrameLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.week_left;
      TextView weekLeft = ViewBindings.findChildViewById(rootView, id);
      if (weekLeft == null) {
        break missingId;
      }

      id = R.id.week_right;
      TextView weekRight = ViewBindings.findChildViewById(rootView, id);
      if (weekRight == null) {
        break missingId;
      }

      return new ItemMonthSaveMoneyCardBinding((LinearLayout) rootView, conditionLeft,
          conditionRight, container, priceLeft, priceRight, viewLeft, viewRight, weekLeft,
          weekRight);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing price_left
    // child yields a message ending in id/price_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
