/*
 * Binds the activity_goods_details layout to typed, non-null fields, so callers reach the tab bar,
 * scroll container, cart and top and bottom views without repeated lookups. The inflate overloads
 * create the layout and pass its root to bind. bind looks up all ten child views by ID in a fixed
 * order and only then calls the private constructor. A binding therefore either holds every view
 * or is never created, because the first missing ID aborts bind with an exception naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.scrollviewcontainer.ScrollViewContainer;
import com.netease.yanxuan.module.goods.view.TabToggleLayout;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailBottomCrmView;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailTopCrmView;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout contentAboveDetailCart;

  @NonNull
  public final ImageView imgScrollToTop;

  @NonNull
  public final TabToggleLayout isolatingTabLayout;

  @NonNull
  public final TextView moutaiCountdown;

  @NonNull
  public final ScrollViewContainer svcContainer;

  @NonNull
  public final TextView tvAutoShelfTime;

  @NonNull
  public final GoodsDetailBottomCrmView viewGoodsDetailBottomCrm;

  @NonNull
  public final ShoppingCartView viewGoodsDetailCart;

  @NonNull
  public final GoodsDetailTopCrmView viewGoodsDetailTopCrm;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the ten
   * child views is null.
   */
  private ActivityGoodsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout contentAboveDetailCart, @NonNull ImageView imgScrollToTop,
      @NonNull TabToggleLayout isolatingTabLayout, @NonNull TextView moutaiCountdown,
      @NonNull ScrollViewContainer svcContainer, @NonNull TextView tvAutoShelfTime,
      @NonNull GoodsDetailBottomCrmView viewGoodsDetailBottomCrm,
      @NonNull ShoppingCartView viewGoodsDetailCart,
      @NonNull GoodsDetailTopCrmView viewGoodsDetailTopCrm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentAboveDetailCart = contentAboveDetailCart;
    this.imgScrollToTop = imgScrollToTop;
    this.isolatingTabLayout = isolatingTabLayout;
    this.moutaiCountdown = moutaiCountdown;
    this.svcContainer = svcContainer;
    this.tvAutoShelfTime = tvAutoShelfTime;
    this.viewGoodsDetailBottomCrm = viewGoodsDetailBottomCrm;
    this.viewGoodsDetailCart = viewGoodsDetailCart;
    this.viewGoodsDetailTopCrm = viewGoodsDetailTopCrm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a non-null parent only supplies layout parameters.
   * The root is added to the parent only when attachToParent is true, and passing true with a null
   * parent fails on addView.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a break leaves the block it still names the
    // missing view, and the error code after the block relies on that.
    int id;
    // Labeled block used as a single failure exit: each null lookup breaks to the shared throw
    // below. Lookups run in this order and stop at the first null, so if both bottom_line and
    // svc_container were absent, the message would name bottom_line.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_above_detail_cart;
      RelativeLayout contentAboveDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (contentAboveDetailCart == null) {
        break missingId;
      }

      id = R.id.img_scroll_to_top;
      ImageView imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      id = R.id.isolating_tab_layout;
      TabToggleLayout isolatingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (isolatingTabLayout == null) {
        break missingId;
      }

      id = R.id.moutai_countdown;
      TextView moutaiCountdown = ViewBindings.findChildViewById(rootView, id);
      if (moutaiCountdown == null) {
        break missingId;
      }

      id = R.id.svc_container;
      ScrollViewContainer svcContainer = ViewBindings.findChildViewById(rootView, id);
      if (svcContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_shelf_time;
      TextView tvAutoShelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShelfTime == null) {
        break missingId;
      }

      id = R.id.view_goods_detail_bottom_crm;
      GoodsDetailBottomCrmView viewGoodsDetailBottomCrm = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsDetailBottomCrm == null) {
        break missingId;
      }

      id = R.id.view_goods_detail_cart;
      ShoppingCartView viewGoodsDetailCart = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsDetailCart == null) {
        break missingId;
      }

      id = R.id.view_goods_detail_top_crm;
      GoodsDetailTopCrmView viewGoodsDetailTopCrm = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsDetailTopCrm == null) {
        break missingId;
      }

      return new ActivityGoodsDetailsBinding((RelativeLayout) rootView, bottomLine,
          contentAboveDetailCart, imgScrollToTop, isolatingTabLayout, moutaiCountdown,
          svcContainer, tvAutoShelfTime, viewGoodsDetailBottomCrm, viewGoodsDetailCart,
          viewGoodsDetailTopCrm);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. No partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
