/*
 * Binds the layout item_order_detail_consignee_special_price_item_info to typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up seven child views by id and
 * passes them, with the root, to the private constructor. Callers then reach those views through
 * the public final fields and the FrameLayout returned by getRoot. A binding is never created with
 * a view missing; bind throws instead.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailConsigneeSpecialPriceItemInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout helpIcon;

  @NonNull
  public final TextView ocaPricePrefix;

  @NonNull
  public final LinearLayout priceHelpLl;

  @NonNull
  public final ImageView specialPriceFlag;

  @NonNull
  public final LinearLayout specialPriceLeftKey;

  @NonNull
  public final TextView specialPriceName;

  @NonNull
  public final TextView specialPriceNum;

  private ItemOrderDetailConsigneeSpecialPriceItemInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout helpIcon, @NonNull TextView ocaPricePrefix,
      @NonNull LinearLayout priceHelpLl, @NonNull ImageView specialPriceFlag,
      @NonNull LinearLayout specialPriceLeftKey, @NonNull TextView specialPriceName,
      @NonNull TextView specialPriceNum) {
    this.rootView = rootView;
    this.helpIcon = helpIcon;
    this.ocaPricePrefix = ocaPricePrefix;
    this.priceHelpLl = priceHelpLl;
    this.specialPriceFlag = specialPriceFlag;
    this.specialPriceLeftKey = specialPriceLeftKey;
    this.specialPriceName = specialPriceName;
    this.specialPriceNum = specialPriceNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailConsigneeSpecialPriceItemInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailConsigneeSpecialPriceItemInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // which is what bind needs. The parent, when given, still supplies layout params, and
    // attaching is done by addView below. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_consignee_special_price_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailConsigneeSpecialPriceItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below with id
    // still holding the lookup that failed. Lookups run in field order, and only the first missing
    // view is reported.
    missingId: {
      id = R.id.help_icon;
      FrameLayout helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.oca_price_prefix;
      TextView ocaPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (ocaPricePrefix == null) {
        break missingId;
      }

      id = R.id.price_help_ll;
      LinearLayout priceHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (priceHelpLl == null) {
        break missingId;
      }

      id = R.id.special_price_flag;
      ImageView specialPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceFlag == null) {
        break missingId;
      }

      id = R.id.special_price_left_key;
      LinearLayout specialPriceLeftKey = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceLeftKey == null) {
        break missingId;
      }

      id = R.id.special_price_name;
      TextView specialPriceName = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceName == null) {
        break missingId;
      }

      id = R.id.special_price_num;
      TextView specialPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceNum == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; a root of another type fails here
      // with a ClassCastException.
      return new ItemOrderDetailConsigneeSpecialPriceItemInfoBinding((FrameLayout) rootView,
          helpIcon, ocaPricePrefix, priceHelpLl, specialPriceFlag, specialPriceLeftKey,
          specialPriceName, specialPriceNum);
    }
    // Example: if only special_price_name is absent, id is R.id.special_price_name, and the
    // message ends with that full resource name in package:id/special_price_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
