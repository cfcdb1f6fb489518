/*
 * Binds item_detail_banner_img_operation_info, whose root is a BannerOperationInfoView, to its
 * image view and two TextViews. inflate builds the tree and passes it to bind, or callers can bind
 * an existing root. bind checks each child in a fixed order and throws on the first absent one, so
 * no instance is ever built with a partial set of views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BannerOperationInfoView;

public final class ItemDetailBannerImgOperationInfoBinding implements ViewBinding {
  @NonNull
  private final BannerOperationInfoView rootView;

  @NonNull
  public final SimpleDraweeView ivLeftPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRightDesc;

  private ItemDetailBannerImgOperationInfoBinding(@NonNull BannerOperationInfoView rootView,
      @NonNull SimpleDraweeView ivLeftPic, @NonNull TextView tvDesc,
      @NonNull TextView tvRightDesc) {
    this.rootView = rootView;
    this.ivLeftPic = ivLeftPic;
    this.tvDesc = tvDesc;
    this.tvRightDesc = tvRightDesc;
  }

  @Override
  @NonNull
  public BannerOperationInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerImgOperationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerImgOperationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching happens only in the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_banner_img_operation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerImgOperationInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The checks run in the order iv_left_pic, tv_desc, tv_right_desc. For example, if tv_desc and
    // tv_right_desc are both absent, id still holds R.id.tv_desc at the break, and the exception
    // reports only tv_desc.
    missingId: {
      id = R.id.iv_left_pic;
      SimpleDraweeView ivLeftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      // The root is cast to BannerOperationInfoView. A layout whose root has a different type
      // throws ClassCastException here, after all lookups succeed.
      return new ItemDetailBannerImgOperationInfoBinding((BannerOperationInfoView) rootView,
          ivLeftPic, tvDesc, tvRightDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
