/*
 * Binds the item_order_extra_service layout, whose LinearLayout root holds an arrow ImageView and
 * two TextViews. inflate builds the tree and passes it to bind. bind resolves each required child
 * by id in a fixed order and, rather than build a partial binding, throws a NullPointerException
 * naming the first missing id.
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
import com.netease.yanxuan.R;

public final class ItemOrderExtraServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgServiceArrow;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvServiceTitle;

  private ItemOrderExtraServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgServiceArrow, @NonNull LinearLayout llService,
      @NonNull TextView tvServiceDesc, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.imgServiceArrow = imgServiceArrow;
    this.llService = llService;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the inflated root that
    // bind expects. Attaching is a separate, optional addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderExtraServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_service_arrow;
      ImageView imgServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceArrow == null) {
        break missingId;
      }

      // llService is the root itself rather than a child lookup, so llService and getRoot() return
      // the same LinearLayout. It has no id check and can never be the reported missing view.
      LinearLayout llService = (LinearLayout) rootView;

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new ItemOrderExtraServiceBinding((LinearLayout) rootView, imgServiceArrow, llService,
          tvServiceDesc, tvServiceTitle);
    }
    // Reached only by a break. For example, with the arrow present but tv_service_desc absent, id
    // still equals R.id.tv_service_desc, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
