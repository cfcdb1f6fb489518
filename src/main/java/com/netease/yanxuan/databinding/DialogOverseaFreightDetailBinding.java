/*
 * Holds typed references to the views of the oversea freight detail dialog layout, so callers read
 * fields instead of looking views up by hand. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind finds each required child by ID in a fixed order and throws on
 * the first one that is absent; otherwise it returns one instance wrapping the root LinearLayout.
 * Only bind can call the private constructor, so every field of an instance is set once and is
 * non-null. getRoot returns the same root view that bind received.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogOverseaFreightDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button overseaFreightConfirmBtn;

  @NonNull
  public final TextView overseaFreightDeliveryMethod;

  @NonNull
  public final TextView overseaFreightDestination;

  @NonNull
  public final TextView overseaFreightPrice;

  @NonNull
  public final TextView overseaFreightTip;

  @NonNull
  public final TextView overseaFreightTitle;

  @NonNull
  public final TextView overseaFreightWeight;

  /**
   * Private, so instances come only from bind after all seven lookups have passed; each reference
   * is stored as given.
   */
  private DialogOverseaFreightDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button overseaFreightConfirmBtn, @NonNull TextView overseaFreightDeliveryMethod,
      @NonNull TextView overseaFreightDestination, @NonNull TextView overseaFreightPrice,
      @NonNull TextView overseaFreightTip, @NonNull TextView overseaFreightTitle,
      @NonNull TextView overseaFreightWeight) {
    this.rootView = rootView;
    this.overseaFreightConfirmBtn = overseaFreightConfirmBtn;
    this.overseaFreightDeliveryMethod = overseaFreightDeliveryMethod;
    this.overseaFreightDestination = overseaFreightDestination;
    this.overseaFreightPrice = overseaFreightPrice;
    this.overseaFreightTip = overseaFreightTip;
    this.overseaFreightTitle = overseaFreightTitle;
    this.overseaFreightWeight = overseaFreightWeight;
  }

  /**
   * Returns the top of the inflated tree, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the layout's root element have no parent to
   * resolve against, so the root gets no layout params from them.
   */
  @NonNull
  public static DialogOverseaFreightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverseaFreightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type
    // while leaving the add to the step below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_oversea_freight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverseaFreightDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check fails and control breaks out of the labeled
    // block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.oversea_freight_confirm_btn;
      // The return type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException at this assignment rather than reaching the null check.
      Button overseaFreightConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightConfirmBtn == null) {
        break missingId;
      }

      id = R.id.oversea_freight_delivery_method;
      TextView overseaFreightDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.oversea_freight_destination;
      TextView overseaFreightDestination = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightDestination == null) {
        break missingId;
      }

      // Checks run in declaration order, so only the first missing view is reported: if price and
      // tip were both absent, the three earlier lookups pass, the break happens here with id equal
      // to R.id.oversea_freight_price, and tip is never checked.
      id = R.id.oversea_freight_price;
      TextView overseaFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightPrice == null) {
        break missingId;
      }

      id = R.id.oversea_freight_tip;
      TextView overseaFreightTip = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightTip == null) {
        break missingId;
      }

      id = R.id.oversea_freight_title;
      TextView overseaFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightTitle == null) {
        break missingId;
      }

      id = R.id.oversea_freight_weight;
      TextView overseaFreightWeight = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightWeight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogOverseaFreightDetailBinding((LinearLayout) rootView,
          overseaFreightConfirmBtn, overseaFreightDeliveryMethod, overseaFreightDestination,
          overseaFreightPrice, overseaFreightTip, overseaFreightTitle, overseaFreightWeight);
    }
    // getResourceName turns the int ID into package:type/name form, so in the case above the
    // message ends with id/oversea_freight_price; the exception type is NullPointerException even
    // though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
