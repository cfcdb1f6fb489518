/*
 * Binds item_detail_banner_img, whose root is a BannerItemImage. It exposes an image view, a
 * FrameLayout, three ViewStub placeholders and a nested binding for the fv_gift subtree. bind
 * resolves each child in a fixed order and passes the fv_gift view to
 * ViewFragmentDetailBannerEndTipsBinding.bind, so a fault in either layout surfaces as soon as
 * this binding is created. The stub fields hold the placeholders themselves; the views they
 * inflate into are not stored here.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BannerItemImage;

public final class ItemDetailBannerImgBinding implements ViewBinding {
  @NonNull
  private final BannerItemImage rootView;

  /**
   * Refers to the stub placeholder. Once a ViewStub inflates, it replaces itself in the hierarchy,
   * so this field then points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub commentsEntranceStub;

  /**
   * Holds the nested binding built from the view with ID fv_gift, not that view itself.
   */
  @NonNull
  public final ViewFragmentDetailBannerEndTipsBinding fvGift;

  @NonNull
  public final FrameLayout modelEntrance;

  @NonNull
  public final ViewStub operationInfoViewStub;

  @NonNull
  public final ViewStub rcmdViewStub;

  @NonNull
  public final SimpleDraweeView sdvImg;

  private ItemDetailBannerImgBinding(@NonNull BannerItemImage rootView,
      @NonNull ViewStub commentsEntranceStub,
      @NonNull ViewFragmentDetailBannerEndTipsBinding fvGift,
      @NonNull FrameLayout modelEntrance, @NonNull ViewStub operationInfoViewStub,
      @NonNull ViewStub rcmdViewStub, @NonNull SimpleDraweeView sdvImg) {
    this.rootView = rootView;
    this.commentsEntranceStub = commentsEntranceStub;
    this.fvGift = fvGift;
    this.modelEntrance = modelEntrance;
    this.operationInfoViewStub = operationInfoViewStub;
    this.rcmdViewStub = rcmdViewStub;
    this.sdvImg = sdvImg;
  }

  @Override
  @NonNull
  public BannerItemImage getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_banner_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerImgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order of checks decides which ID is reported when several are absent. For example, with
    // both model_entrance and sdv_img missing, the block exits at model_entrance, and only that
    // name appears in the message.
    missingId: {
      id = R.id.comments_entrance_stub;
      ViewStub commentsEntranceStub = ViewBindings.findChildViewById(rootView, id);
      if (commentsEntranceStub == null) {
        break missingId;
      }

      id = R.id.fv_gift;
      // fv_gift is looked up as a plain View because only its presence is checked here. Its own
      // children are checked by the nested bind below.
      View fvGift = ViewBindings.findChildViewById(rootView, id);
      if (fvGift == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the nested layout lacks a required child, that
      // bind throws first, even when model_entrance or later IDs are also absent here.
      ViewFragmentDetailBannerEndTipsBinding fvGiftBinding = ViewFragmentDetailBannerEndTipsBinding.bind(fvGift);

      id = R.id.model_entrance;
      FrameLayout modelEntrance = ViewBindings.findChildViewById(rootView, id);
      if (modelEntrance == null) {
        break missingId;
      }

      id = R.id.operation_info_view_stub;
      ViewStub operationInfoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (operationInfoViewStub == null) {
        break missingId;
      }

      id = R.id.rcmd_view_stub;
      ViewStub rcmdViewStub = ViewBindings.findChildViewById(rootView, id);
      if (rcmdViewStub == null) {
        break missingId;
      }

      id = R.id.sdv_img;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      // The root must be a BannerItemImage, or this cast throws ClassCastException after every
      // child was found.
      return new ItemDetailBannerImgBinding((BannerItemImage) rootView, commentsEntranceStub,
          fvGiftBinding, modelEntrance, operationInfoViewStub, rcmdViewStub, sdvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
