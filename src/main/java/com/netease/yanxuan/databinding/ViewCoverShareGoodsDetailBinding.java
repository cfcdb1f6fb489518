/*
 * Gathers nine views from one LinearLayout layout: three ImageViews (avatar, goodsImg,
 * goodsQrcode) and six TextViews. bind looks each id up in declaration order and leaves the
 * labeled block at the first one that is absent, so only that id is reported. Otherwise it passes
 * all nine to the private constructor. Both inflate overloads delegate to bind after creating the
 * root, so a holder from either route has every field set, and the fields are final.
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

public final class ViewCoverShareGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsQrcode;

  @NonNull
  public final TextView goodsTag;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments is null.
   */
  private ViewCoverShareGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView goodsDesc, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice, @NonNull ImageView goodsQrcode,
      @NonNull TextView goodsTag, @NonNull TextView shareDesc, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goodsDesc = goodsDesc;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsQrcode = goodsQrcode;
    this.goodsTag = goodsTag;
    this.shareDesc = shareDesc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverShareGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverShareGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params. Passing false here and attaching afterward keeps
    // root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.view_cover_share_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverShareGoodsDetailBinding bind(@NonNull View rootView) {
    // id is set just before each break, so the code after the block knows which lookup failed.
    // Java's definite-assignment rule accepts the read there because every break is preceded by an
    // assignment.
    int id;
    missingId: {
      // The order of these nine lookups decides which id is reported: if avatar and user_name were
      // both absent, the message would name only avatar.
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      TextView goodsDesc = ViewBindings.findChildViewById(rootView, R.id.goods_desc);
      if (goodsDesc == null) {
        id = R.id.goods_desc;
        break missingId;
      }

      ImageView goodsImg = ViewBindings.findChildViewById(rootView, R.id.goods_img);
      if (goodsImg == null) {
        id = R.id.goods_img;
        break missingId;
      }

      TextView goodsName = ViewBindings.findChildViewById(rootView, R.id.goods_name);
      if (goodsName == null) {
        id = R.id.goods_name;
        break missingId;
      }

      TextView goodsPrice = ViewBindings.findChildViewById(rootView, R.id.goods_price);
      if (goodsPrice == null) {
        id = R.id.goods_price;
        break missingId;
      }

      ImageView goodsQrcode = ViewBindings.findChildViewById(rootView, R.id.goods_qrcode);
      if (goodsQrcode == null) {
        id = R.id.goods_qrcode;
        break missingId;
      }

      TextView goodsTag = ViewBindings.findChildViewById(rootView, R.id.goods_tag);
      if (goodsTag == null) {
        id = R.id.goods_tag;
        break missingId;
      }

      TextView shareDesc = ViewBindings.findChildViewById(rootView, R.id.share_desc);
      if (shareDesc == null) {
        id = R.id.share_desc;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }

      return new ViewCoverShareGoodsDetailBinding((LinearLayout) rootView, avatar, goodsDesc,
          goodsImg, goodsName, goodsPrice, goodsQrcode, goodsTag, shareDesc, userName);
    }
    // Turns the numeric id into its resource name, for example one ending ':id/goods_price', for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
