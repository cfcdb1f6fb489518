/*
 * Keeps typed references to the seven views of the item_userpage_pro_good_opend layout, whose root
 * is a RoundCornerContainer. inflate creates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind checks each child id in turn and throws a
 * NullPointerException naming the first one that is absent.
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
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ItemUserpageProGoodOpendBinding implements ViewBinding {
  @NonNull
  private final RoundCornerContainer rootView;

  @NonNull
  public final SimpleDraweeView bgPic;

  @NonNull
  public final SimpleDraweeView cornerUrImgPro;

  @NonNull
  public final LinearLayout proSubsidyLayout;

  @NonNull
  public final SimpleDraweeView subsidyPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginPrice;

  private ItemUserpageProGoodOpendBinding(@NonNull RoundCornerContainer rootView,
      @NonNull SimpleDraweeView bgPic, @NonNull SimpleDraweeView cornerUrImgPro,
      @NonNull LinearLayout proSubsidyLayout, @NonNull SimpleDraweeView subsidyPic,
      @NonNull TextView tvName, @NonNull TextView tvNowPrice, @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.bgPic = bgPic;
    this.cornerUrImgPro = cornerUrImgPro;
    this.proSubsidyLayout = proSubsidyLayout;
    this.subsidyPic = subsidyPic;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public RoundCornerContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProGoodOpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProGoodOpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because that would return the parent rather
    // than the item root that bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_userpage_pro_good_opend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProGoodOpendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_pic;
      SimpleDraweeView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      // This reuses the same id name, cornerUr_img_pro, that ItemUserpageProBinding looks up. Each
      // binding searches only below its own root.
      id = R.id.cornerUr_img_pro;
      SimpleDraweeView cornerUrImgPro = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgPro == null) {
        break missingId;
      }

      id = R.id.pro_subsidy_layout;
      LinearLayout proSubsidyLayout = ViewBindings.findChildViewById(rootView, id);
      if (proSubsidyLayout == null) {
        break missingId;
      }

      id = R.id.subsidy_pic;
      SimpleDraweeView subsidyPic = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. A root of any other type fails here with
      // ClassCastException, not the missing-view error.
      return new ItemUserpageProGoodOpendBinding((RoundCornerContainer) rootView, bgPic,
          cornerUrImgPro, proSubsidyLayout, subsidyPic, tvName, tvNowPrice, tvOriginPrice);
    }
    // id still holds the failed lookup. For example, a missing tv_now_price produces a message
    // ending in id/tv_now_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
