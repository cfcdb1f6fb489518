/*
 * Binds a LinearLayout layout holding an ImageView, a FrameLayout, two TextViews and a YxTextView.
 * bind checks the five ids in order (goods_qrcode, imgs_container, read_goods_detail, tv_comment,
 * tv_title). It either returns a holder of all five plus the root, or throws naming the first
 * absent id. The inflate overloads create the root, using the given parent for layout params, and
 * delegate to bind.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewCoverShareNewgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsQrcode;

  @NonNull
  public final FrameLayout imgsContainer;

  @NonNull
  public final TextView readGoodsDetail;

  @NonNull
  public final YxTextView tvComment;

  @NonNull
  public final TextView tvTitle;

  private ViewCoverShareNewgoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsQrcode, @NonNull FrameLayout imgsContainer,
      @NonNull TextView readGoodsDetail, @NonNull YxTextView tvComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goodsQrcode = goodsQrcode;
    this.imgsContainer = imgsContainer;
    this.readGoodsDetail = readGoodsDetail;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverShareNewgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverShareNewgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent is dereferenced, so passing a null parent with true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_cover_share_newgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverShareNewgoodsBinding bind(@NonNull View rootView) {
    int id;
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

      // The view under tv_comment must be a YxTextView, because the assignment casts the lookup
      // result; a different view type there throws ClassCastException.
      YxTextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        id = R.id.tv_comment;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a LinearLayout.
      return new ViewCoverShareNewgoodsBinding((LinearLayout) rootView, goodsQrcode, imgsContainer,
          readGoodsDetail, tvComment, tvTitle);
    }
    // The missing id is reported by name, for instance one ending ':id/imgs_container', not by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
