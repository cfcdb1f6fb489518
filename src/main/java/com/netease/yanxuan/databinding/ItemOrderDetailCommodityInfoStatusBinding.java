/*
 * Holds typed references to the nine required views of the item_order_detail_commodity_info_status
 * layout, one of them a Fresco SimpleDraweeView. inflate builds the layout from its resource and
 * hands the root to bind. bind finds each child by id in declaration order and returns an instance
 * only when all nine are present. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id it could not find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderDetailCommodityInfoStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind, which must be a LinearLayout or
   * the cast in bind throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout combineOrderContainer;

  @NonNull
  public final LinearLayout combineOrderHelpLl;

  @NonNull
  public final SimpleDraweeView packageTagIcon;

  @NonNull
  public final LinearLayout saleInfoLayout;

  @NonNull
  public final TextView tvCombineOrderDesc;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePreSaleInfo;

  @NonNull
  public final TextView tvPackageSaleInfoTag;

  @NonNull
  public final TextView tvPackageStatus;

  /**
   * Reachable only from bind, after all nine lookups returned non-null views, so no field of an
   * instance is ever null.
   */
  private ItemOrderDetailCommodityInfoStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combineOrderContainer, @NonNull LinearLayout combineOrderHelpLl,
      @NonNull SimpleDraweeView packageTagIcon, @NonNull LinearLayout saleInfoLayout,
      @NonNull TextView tvCombineOrderDesc, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePreSaleInfo, @NonNull TextView tvPackageSaleInfoTag,
      @NonNull TextView tvPackageStatus) {
    this.rootView = rootView;
    this.combineOrderContainer = combineOrderContainer;
    this.combineOrderHelpLl = combineOrderHelpLl;
    this.packageTagIcon = packageTagIcon;
    this.saleInfoLayout = saleInfoLayout;
    this.tvCombineOrderDesc = tvCombineOrderDesc;
    this.tvPackageName = tvPackageName;
    this.tvPackagePreSaleInfo = tvPackagePreSaleInfo;
    this.tvPackageSaleInfoTag = tvPackageSaleInfoTag;
    this.tvPackageStatus = tvPackageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailCommodityInfoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until some caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailCommodityInfoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only supplies layout params; the explicit addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_commodity_info_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailCommodityInfoStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it names the failing view. With
      // both package_tag_icon and tv_package_status absent, the message names package_tag_icon,
      // because it is checked first.
      id = R.id.combine_order_container;
      LinearLayout combineOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (combineOrderContainer == null) {
        break missingId;
      }

      id = R.id.combine_order_help_ll;
      LinearLayout combineOrderHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (combineOrderHelpLl == null) {
        break missingId;
      }

      id = R.id.package_tag_icon;
      // The generic lookup result is cast to SimpleDraweeView on assignment, so the layout must
      // give this id a SimpleDraweeView or subclass; otherwise ClassCastException is thrown before
      // the null check.
      SimpleDraweeView packageTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageTagIcon == null) {
        break missingId;
      }

      id = R.id.sale_info_layout;
      LinearLayout saleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_combine_order_desc;
      TextView tvCombineOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_pre_sale_info;
      TextView tvPackagePreSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePreSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_package_sale_info_tag;
      TextView tvPackageSaleInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSaleInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_package_status;
      TextView tvPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageStatus == null) {
        break missingId;
      }

      // Reached only when none of the nine checks broke out of the block, so every argument here
      // is non-null. The root view is cast to LinearLayout at this point.
      return new ItemOrderDetailCommodityInfoStatusBinding((LinearLayout) rootView,
          combineOrderContainer, combineOrderHelpLl, packageTagIcon, saleInfoLayout,
          tvCombineOrderDesc, tvPackageName, tvPackagePreSaleInfo, tvPackageSaleInfoTag,
          tvPackageStatus);
    }
    // Converts the int id left over from the break into its package:type/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
