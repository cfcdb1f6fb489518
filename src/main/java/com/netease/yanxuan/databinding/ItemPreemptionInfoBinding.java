/*
 * Binds the item_preemption_info layout, a LinearLayout root holding an image view and four text
 * views, so callers reach each child through a final field instead of repeated lookups. inflate
 * builds the layout and forwards the root to bind. bind resolves the five children in a fixed
 * order and either returns a complete binding or throws, so no binding is ever built with a null
 * field.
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

public final class ItemPreemptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgPreemption;

  @NonNull
  public final TextView tvPreemptionDesc;

  @NonNull
  public final TextView tvPreemptionName;

  @NonNull
  public final TextView tvPreemptionPrice;

  @NonNull
  public final TextView tvPreemptionTime;

  private ItemPreemptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgPreemption, @NonNull TextView tvPreemptionDesc,
      @NonNull TextView tvPreemptionName, @NonNull TextView tvPreemptionPrice,
      @NonNull TextView tvPreemptionTime) {
    this.rootView = rootView;
    this.imgPreemption = imgPreemption;
    this.tvPreemptionDesc = tvPreemptionDesc;
    this.tvPreemptionName = tvPreemptionName;
    this.tvPreemptionPrice = tvPreemptionPrice;
    this.tvPreemptionTime = tvPreemptionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up below rootView, not on rootView itself. The first id not found is the
   * one reported: a layout lacking both tv_preemption_name and tv_preemption_time reports only
   * tv_preemption_name.
   */
  @NonNull
  public static ItemPreemptionInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.img_preemption;
      SimpleDraweeView imgPreemption = ViewBindings.findChildViewById(rootView, id);
      if (imgPreemption == null) {
        break missingId;
      }

      id = R.id.tv_preemption_desc;
      TextView tvPreemptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_preemption_name;
      TextView tvPreemptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionName == null) {
        break missingId;
      }

      id = R.id.tv_preemption_price;
      TextView tvPreemptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_preemption_time;
      TextView tvPreemptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when all five children were found.
      return new ItemPreemptionInfoBinding((LinearLayout) rootView, imgPreemption,
          tvPreemptionDesc, tvPreemptionName, tvPreemptionPrice, tvPreemptionTime);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreemptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreemptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_preemption_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
