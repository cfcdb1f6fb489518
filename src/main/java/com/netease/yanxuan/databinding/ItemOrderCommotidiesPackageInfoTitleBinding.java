/*
 * Binds the item_order_commotidies_package_info_title layout, whose root is a RelativeLayout, to
 * typed fields for a LinearLayout, two TextViews and a SimpleDraweeView. inflate builds the tree
 * with the parent used only for LayoutParams and attaches it by hand if asked. bind then resolves
 * the four ids in declaration order and builds the binding, or stops at the first missing id and
 * throws a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderCommotidiesPackageInfoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind gives this its type, so the view under R.id.divider_half must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout dividerHalf;

  @NonNull
  public final TextView orderPackageDeliveryTime;

  @NonNull
  public final TextView orderPackageName;

  /**
   * The lookup in bind assigns this Fresco image view, so the view under
   * R.id.sdv_order_package_tag must be a SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView sdvOrderPackageTag;

  private ItemOrderCommotidiesPackageInfoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dividerHalf, @NonNull TextView orderPackageDeliveryTime,
      @NonNull TextView orderPackageName, @NonNull SimpleDraweeView sdvOrderPackageTag) {
    this.rootView = rootView;
    this.dividerHalf = dividerHalf;
    this.orderPackageDeliveryTime = orderPackageDeliveryTime;
    this.orderPackageName = orderPackageName;
    this.sdvOrderPackageTag = sdvOrderPackageTag;
  }

  /**
   * Returns the RelativeLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; attaching
    // happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_order_commotidies_package_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order. If order_package_name were missing, the first two would
    // succeed, id would be R.id.order_package_name at the break, and sdv_order_package_tag would
    // never be searched.
    missingId: {
      id = R.id.divider_half;
      LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.order_package_delivery_time;
      TextView orderPackageDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDeliveryTime == null) {
        break missingId;
      }

      id = R.id.order_package_name;
      TextView orderPackageName = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageName == null) {
        break missingId;
      }

      id = R.id.sdv_order_package_tag;
      SimpleDraweeView sdvOrderPackageTag = ViewBindings.findChildViewById(rootView, id);
      if (sdvOrderPackageTag == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked, so bind throws ClassCastException for any other
      // root type, after all four children were found.
      return new ItemOrderCommotidiesPackageInfoTitleBinding((RelativeLayout) rootView, dividerHalf,
          orderPackageDeliveryTime, orderPackageName, sdvOrderPackageTag);
    }
    // Converts the int id left by the break into its resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
