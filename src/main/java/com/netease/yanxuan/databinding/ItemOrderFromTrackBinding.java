/*
 * Holds typed references to the views of one tracking-entry row laid out in a LinearLayout: a mark
 * image, operation and time texts, and a bottom DashedLineView. Both inflate overloads end in
 * bind, which is also the entry point for a view inflated elsewhere. Once bind returns, every
 * field is non-null and stays fixed for the life of the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.DashedLineView;

public final class ItemOrderFromTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final TextView tvCommodityTrackOperation;

  @NonNull
  public final TextView tvCommodityTrackTime;

  @NonNull
  public final DashedLineView viewLineBottom;

  private ItemOrderFromTrackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMark,
      @NonNull TextView tvCommodityTrackOperation, @NonNull TextView tvCommodityTrackTime,
      @NonNull DashedLineView viewLineBottom) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.tvCommodityTrackOperation = tvCommodityTrackOperation;
    this.tvCommodityTrackTime = tvCommodityTrackTime;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the row was bound from, so callers can add it to a container or
    // list item.
    return rootView;
  }

  @NonNull
  public static ItemOrderFromTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFromTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_from_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFromTrackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first, so a break leaves id on the view that
    // failed. For example, if the layout lacks view_line_bottom, three lookups succeed, id holds
    // R.id.view_line_bottom, and the message ends with its full resource name in package:id/name
    // form.
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.tv_commodity_track_operation;
      TextView tvCommodityTrackOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTrackOperation == null) {
        break missingId;
      }

      id = R.id.tv_commodity_track_time;
      TextView tvCommodityTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTrackTime == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      DashedLineView viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout raises
      // ClassCastException here after all lookups have passed.
      return new ItemOrderFromTrackBinding((LinearLayout) rootView, imgMark,
          tvCommodityTrackOperation, tvCommodityTrackTime, viewLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
