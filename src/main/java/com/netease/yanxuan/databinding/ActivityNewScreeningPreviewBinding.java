/*
 * Gives typed access to the views of the activity_new_screening_preview layout, whose root must be
 * a RelativeLayout. The inflate overloads inflate that layout and hand the result to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks thirteen child ids one by one
 * and builds the instance only when all of them resolve, so every public field is non-null. The
 * root itself doubles as the previewContainer field rather than being found by id. A missing child
 * aborts the call with a NullPointerException naming the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.HorizontalSwipeRefreshLayout;

public final class ActivityNewScreeningPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final HorizontalSwipeRefreshLayout discoveryNewScreeningSideTipLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final PhotoViewViewPager imageFullscreenPager;

  @NonNull
  public final TextView mTvNumIndicator;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView originPrice;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView seeAndLook;

  @NonNull
  public final LinearLayout shoppingcartContainer;

  @NonNull
  public final SimpleDraweeView smallGoodsPic;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * Only bind calls this, once all thirteen lookups have succeeded; rootView and previewContainer
   * receive the same reference.
   */
  private ActivityNewScreeningPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomContainer,
      @NonNull HorizontalSwipeRefreshLayout discoveryNewScreeningSideTipLayout,
      @NonNull TextView goodsName, @NonNull PhotoViewViewPager imageFullscreenPager,
      @NonNull TextView mTvNumIndicator, @NonNull LinearLayout middleLayout,
      @NonNull TextView originPrice, @NonNull RelativeLayout previewContainer,
      @NonNull TextView salePrice, @NonNull TextView seeAndLook,
      @NonNull LinearLayout shoppingcartContainer, @NonNull SimpleDraweeView smallGoodsPic,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.discoveryNewScreeningSideTipLayout = discoveryNewScreeningSideTipLayout;
    this.goodsName = goodsName;
    this.imageFullscreenPager = imageFullscreenPager;
    this.mTvNumIndicator = mTvNumIndicator;
    this.middleLayout = middleLayout;
    this.originPrice = originPrice;
    this.previewContainer = previewContainer;
    this.salePrice = salePrice;
    this.seeAndLook = seeAndLook;
    this.shoppingcartContainer = shoppingcartContainer;
    this.smallGoodsPic = smallGoodsPic;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and carries no layout params from
   * any container.
   */
  @NonNull
  public static ActivityNewScreeningPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build the root's layout params. Attaching
   * happens through addView, which needs a non-null parent when attachToParent is true, and the
   * unattached result is what bind receives.
   */
  @NonNull
  public static ActivityNewScreeningPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_screening_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so the thrown message names the
   * earliest missing id in that order. For example, with both goods_name and sale_price absent,
   * the break happens at goods_name and the later ids are never checked.
   */
  @NonNull
  public static ActivityNewScreeningPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.discovery_new_screening_side_tip_layout;
      HorizontalSwipeRefreshLayout discoveryNewScreeningSideTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoveryNewScreeningSideTipLayout == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.image_fullscreen_pager;
      PhotoViewViewPager imageFullscreenPager = ViewBindings.findChildViewById(rootView, id);
      if (imageFullscreenPager == null) {
        break missingId;
      }

      id = R.id.mTvNumIndicator;
      TextView mTvNumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumIndicator == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // No lookup happens here: the root is the preview container, and this cast throws
      // ClassCastException if the root is not a RelativeLayout. No break follows, so id still
      // holding R.id.origin_price at this point never reaches an error message.
      RelativeLayout previewContainer = (RelativeLayout) rootView;

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.see_and_look;
      TextView seeAndLook = ViewBindings.findChildViewById(rootView, id);
      if (seeAndLook == null) {
        break missingId;
      }

      id = R.id.shoppingcart_container;
      LinearLayout shoppingcartContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartContainer == null) {
        break missingId;
      }

      id = R.id.small_goods_pic;
      SimpleDraweeView smallGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (smallGoodsPic == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the private
      // root field.
      return new ActivityNewScreeningPreviewBinding((RelativeLayout) rootView, back, bottomContainer,
          discoveryNewScreeningSideTipLayout, goodsName, imageFullscreenPager, mTvNumIndicator,
          middleLayout, originPrice, previewContainer, salePrice, seeAndLook, shoppingcartContainer,
          smallGoodsPic, titleContainer);
    }
    // Every break in the labelled block lands here with id set to the lookup that failed.
    // getResourceName converts that id to a readable name and throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
