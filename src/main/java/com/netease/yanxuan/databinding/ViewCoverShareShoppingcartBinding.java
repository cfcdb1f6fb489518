/*
 * Collects the six child views of a LinearLayout layout into one holder with final fields: an
 * ImageView, a FrameLayout, a SimpleDraweeView and three TextViews. Control always ends in bind,
 * because both inflate overloads create the root and pass it there. bind resolves ids in
 * declaration order and builds the holder only if none is missing. A missing id ends the search at
 * once and the exception reports that id's resource name, so later ids are not checked.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewCoverShareShoppingcartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsQrcode;

  @NonNull
  public final FrameLayout imgsContainer;

  @NonNull
  public final TextView readGoodsDetail;

  /**
   * Typed as SimpleDraweeView, so the view under sdv_portrait must be that class or binding throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvPortrait;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private ViewCoverShareShoppingcartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsQrcode, @NonNull FrameLayout imgsContainer,
      @NonNull TextView readGoodsDetail, @NonNull SimpleDraweeView sdvPortrait,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.goodsQrcode = goodsQrcode;
    this.imgsContainer = imgsContainer;
    this.readGoodsDetail = readGoodsDetail;
    this.sdvPortrait = sdvPortrait;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverShareShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverShareShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is this layout's root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.view_cover_share_shoppingcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverShareShoppingcartBinding bind(@NonNull View rootView) {
    int id;
    // Entered once per bind call. The block is left either by returning the finished holder or by
    // a break after id is set to the failed lookup.
    missingId: {
      ImageView goodsQrcode = ViewBindings.findChildViewById(rootView, R.id.goods_qrcode);
      if (goodsQrcode == null) {
        id = R.id.goods_qrcode;
        break missingId;
      }

      FrameLayout imgsContainer = ViewBindings.findChildViewById(rootView, R.id.imgs_container);
      if (imgsContainer == null) {
        id = R.id.imgs_container;
        break missingId;
      }

      TextView readGoodsDetail = ViewBindings.findChildViewById(rootView, R.id.read_goods_detail);
      if (readGoodsDetail == null) {
        id = R.id.read_goods_detail;
        break missingId;
      }

      // Checked fourth, so a missing portrait is reported only if the first three ids were
      // present.
      SimpleDraweeView sdvPortrait = ViewBindings.findChildViewById(rootView, R.id.sdv_portrait);
      if (sdvPortrait == null) {
        id = R.id.sdv_portrait;
        break missingId;
      }

      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        id = R.id.tv_comment;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ViewCoverShareShoppingcartBinding((LinearLayout) rootView, goodsQrcode,
          imgsContainer, readGoodsDetail, sdvPortrait, tvComment, tvName);
    }
    // Runs only after a break, so id is set. For example, a missing tv_name yields a message
    // ending ':id/tv_name'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
