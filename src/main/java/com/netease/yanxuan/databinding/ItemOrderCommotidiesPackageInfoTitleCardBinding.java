/*
 * Binds the item_order_commotidies_package_info_title_card layout, whose root is a RelativeLayout,
 * to the same four ids and view types that the PackageInfoTitle binding uses. Because each binding
 * reads only its own layout, each layout must contain all four ids on its own. inflate builds the
 * tree and optionally attaches it, then bind resolves the children in order. A missing child ends
 * in a NullPointerException that names its id.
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

public final class ItemOrderCommotidiesPackageInfoTitleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the divider_half lookup in bind, so that view must be a LinearLayout in this
   * layout too.
   */
  @NonNull
  public final LinearLayout dividerHalf;

  @NonNull
  public final TextView orderPackageDeliveryTime;

  @NonNull
  public final TextView orderPackageName;

  @NonNull
  public final SimpleDraweeView sdvOrderPackageTag;

  /**
   * Private and only called from bind, after all four views have been found.
   */
  private ItemOrderCommotidiesPackageInfoTitleCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dividerHalf, @NonNull TextView orderPackageDeliveryTime,
      @NonNull TextView orderPackageName, @NonNull SimpleDraweeView sdvOrderPackageTag) {
    this.rootView = rootView;
    this.dividerHalf = dividerHalf;
    this.orderPackageDeliveryTime = orderPackageDeliveryTime;
    this.orderPackageName = orderPackageName;
    this.sdvOrderPackageTag = sdvOrderPackageTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this card layout rather than the plain title layout; parent only supplies
    // LayoutParams, since attachToRoot is false.
    View root = inflater.inflate(R.layout.item_order_commotidies_package_info_title_card, parent, false);
    // Attaching by hand keeps root as the returned view; a true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommotidiesPackageInfoTitleCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id set to that view's id, so later lookups and
    // the constructor are skipped; for example, a missing sdv_order_package_tag is reported only
    // after the other three were found.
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

      // rootView must be a RelativeLayout here, or the cast throws ClassCastException.
      return new ItemOrderCommotidiesPackageInfoTitleCardBinding((RelativeLayout) rootView,
          dividerHalf, orderPackageDeliveryTime, orderPackageName, sdvOrderPackageTag);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // shows which view the card layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
