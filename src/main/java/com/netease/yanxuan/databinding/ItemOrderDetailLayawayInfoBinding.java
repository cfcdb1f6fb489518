/*
 * Holds direct references to the views of the item_order_detail_layaway_info layout: a
 * RelativeLayout root with a name text, a spec text, a snapshot frame and image, two status texts
 * and an arrow icon. Both inflate methods end in bind, and callers can also call bind on a view
 * they already have. bind looks up all seven child views once and stores them in final fields.
 * After that, callers reach the views through the fields instead of repeated id lookups, and
 * getRoot returns the top view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderDetailLayawayInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to RelativeLayout, so binding a view
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final TextView commodityInfoSpecTv;

  @NonNull
  public final FrameLayout commoditySnapshotContainer;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatus;

  @NonNull
  public final TextView commodityStatusTagTv;

  @NonNull
  public final ImageView iconArrow;

  private ItemOrderDetailLayawayInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commodityInfoNameTv, @NonNull TextView commodityInfoSpecTv,
      @NonNull FrameLayout commoditySnapshotContainer, @NonNull SimpleDraweeView commoditySnapshotIv,
      @NonNull TextView commodityStatus, @NonNull TextView commodityStatusTagTv,
      @NonNull ImageView iconArrow) {
    this.rootView = rootView;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTv = commodityInfoSpecTv;
    this.commoditySnapshotContainer = commoditySnapshotContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatus = commodityStatus;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.iconArrow = iconArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached anywhere nor given layout params from
   * a container.
   */
  @NonNull
  public static ItemOrderDetailLayawayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailLayawayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_order_detail_layaway_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that is already inflated. Each required id is looked up under rootView in a fixed
   * order, and the first one missing stops the search.
   */
  @NonNull
  public static ItemOrderDetailLayawayInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below, so only a
    // complete set of seven views reaches the constructor.
    missingId: {
      id = R.id.commodity_info_name_tv;
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_info_spec_tv;
      TextView commodityInfoSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecTv == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_container;
      FrameLayout commoditySnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotContainer == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_iv;
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      id = R.id.commodity_status;
      TextView commodityStatus = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatus == null) {
        break missingId;
      }

      id = R.id.commodity_status_tag_tv;
      TextView commodityStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatusTagTv == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout.
      return new ItemOrderDetailLayawayInfoBinding((RelativeLayout) rootView, commodityInfoNameTv,
          commodityInfoSpecTv, commoditySnapshotContainer, commoditySnapshotIv, commodityStatus,
          commodityStatusTagTv, iconArrow);
    }
    // id still holds the lookup that failed. For example, if the name, spec, container and image
    // are found but commodity_status is not, id equals R.id.commodity_status here and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
