/*
 * Binds the view_good_detail_desc layout, a ConstraintLayout root, to typed fields for three
 * LinearLayouts and three TextViews found beneath it. Both inflate overloads produce a detached
 * root and pass it to bind, or callers hand bind a root they already have. bind searches below the
 * root for each of the six ids in turn, stops at the first that is absent and throws a
 * NullPointerException naming it. A returned binding therefore has every field non-null. The root
 * is exposed only through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lvComment;

  @NonNull
  public final LinearLayout lvSalesVolume;

  @NonNull
  public final LinearLayout salesVolumeAndComment;

  @NonNull
  public final TextView tvCommodityDescription;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSalesVolume;

  private ViewGoodDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lvComment, @NonNull LinearLayout lvSalesVolume,
      @NonNull LinearLayout salesVolumeAndComment, @NonNull TextView tvCommodityDescription,
      @NonNull TextView tvCount, @NonNull TextView tvSalesVolume) {
    this.rootView = rootView;
    this.lvComment = lvComment;
    this.lvSalesVolume = lvSalesVolume;
    this.salesVolumeAndComment = salesVolumeAndComment;
    this.tvCommodityDescription = tvCommodityDescription;
    this.tvCount = tvCount;
    this.tvSalesVolume = tvSalesVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes this return the layout root rather than the parent, which only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_good_detail_desc, parent, false);
    // The parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailDescBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // Lookups go lv_comment, lv_sales_volume, sales_volume_and_comment, then the three TextViews,
    // and each failure breaks out with id unchanged. If tv_count and tv_sales_volume are both
    // missing, id still holds tv_count's id, so the message names tv_count.
    missingId: {
      id = R.id.lv_comment;
      LinearLayout lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.lv_sales_volume;
      LinearLayout lvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (lvSalesVolume == null) {
        break missingId;
      }

      id = R.id.sales_volume_and_comment;
      LinearLayout salesVolumeAndComment = ViewBindings.findChildViewById(rootView, id);
      if (salesVolumeAndComment == null) {
        break missingId;
      }

      id = R.id.tv_commodity_description;
      TextView tvCommodityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityDescription == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ViewGoodDetailDescBinding((ConstraintLayout) rootView, lvComment, lvSalesVolume,
          salesVolumeAndComment, tvCommodityDescription, tvCount, tvSalesVolume);
    }
    // The resource name is looked up only on this failure path, keeping the success path to id
    // lookups alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
