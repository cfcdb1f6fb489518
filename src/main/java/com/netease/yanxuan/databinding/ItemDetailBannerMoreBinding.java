/*
 * Binds item_detail_banner_more, whose root is a BannerItemMore, to an arrow ImageView and a
 * TextView. inflate builds the tree and passes it to bind; an existing root can also be bound
 * directly. bind looks up both children by ID and builds the binding only if both exist, so its
 * fields are non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BannerItemMore;

public final class ItemDetailBannerMoreBinding implements ViewBinding {
  @NonNull
  private final BannerItemMore rootView;

  @NonNull
  public final ImageView ivViewArrow;

  @NonNull
  public final TextView tvViewMore;

  private ItemDetailBannerMoreBinding(@NonNull BannerItemMore rootView,
      @NonNull ImageView ivViewArrow, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivViewArrow = ivViewArrow;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public BannerItemMore getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_banner_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // iv_view_arrow is checked first. If it and tv_view_more are both absent, the exception names
    // iv_view_arrow.
    missingId: {
      id = R.id.iv_view_arrow;
      ImageView ivViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivViewArrow == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // A root that is not a BannerItemMore throws ClassCastException here, after both lookups
      // succeed.
      return new ItemDetailBannerMoreBinding((BannerItemMore) rootView, ivViewArrow, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
