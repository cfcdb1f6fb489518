/*
 * Binds the shopping cart banner layout's views into typed fields so callers can reach them
 * without repeated lookups. inflate attaches the layout straight into a caller-supplied parent and
 * then binds against that parent, so the parent becomes the binding's root. bind resolves eight
 * children in a fixed order and builds the object only when all are found. The first missing child
 * aborts binding with an exception naming its resource, and getRoot hands back whichever view bind
 * was given.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class FragmentShoppingcartBannerBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; after inflate it is the parent that was
   * passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout btnVipIconTips;

  @NonNull
  public final FrameLayout llYellowBanner;

  @NonNull
  public final RecyclerView rvFreeTry;

  @NonNull
  public final SimpleDraweeView shoppingBannerBgPic;

  @NonNull
  public final ImageView shoppingBannerButtonArrow;

  @NonNull
  public final TextView shoppingBannerButtonDesc;

  @NonNull
  public final TextView shoppingBannerDesc;

  @NonNull
  public final SimpleDraweeView shoppingBannerPic;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found and is non-null.
   */
  private FragmentShoppingcartBannerBinding(@NonNull View rootView,
      @NonNull FrameLayout btnVipIconTips, @NonNull FrameLayout llYellowBanner,
      @NonNull RecyclerView rvFreeTry, @NonNull SimpleDraweeView shoppingBannerBgPic,
      @NonNull ImageView shoppingBannerButtonArrow, @NonNull TextView shoppingBannerButtonDesc,
      @NonNull TextView shoppingBannerDesc, @NonNull SimpleDraweeView shoppingBannerPic) {
    this.rootView = rootView;
    this.btnVipIconTips = btnVipIconTips;
    this.llYellowBanner = llYellowBanner;
    this.rvFreeTry = rvFreeTry;
    this.shoppingBannerBgPic = shoppingBannerBgPic;
    this.shoppingBannerButtonArrow = shoppingBannerButtonArrow;
    this.shoppingBannerButtonDesc = shoppingBannerButtonDesc;
    this.shoppingBannerDesc = shoppingBannerDesc;
    this.shoppingBannerPic = shoppingBannerPic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingcartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes into parent directly, so without a parent there is nothing to inflate into
    // or bind against; this check fails early with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next step
    // binds parent itself rather than a returned child.
    inflater.inflate(R.layout.fragment_shoppingcart_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentShoppingcartBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into the shared variable before searching, so breaking out leaves
    // id pointing at the first view not found. For example, a missing shopping_banner_desc skips
    // the one remaining lookup and reports that id, and the views already found are dropped.
    missingId: {
      id = R.id.btn_vip_icon_tips;
      FrameLayout btnVipIconTips = ViewBindings.findChildViewById(rootView, id);
      if (btnVipIconTips == null) {
        break missingId;
      }

      id = R.id.ll_yellow_banner;
      FrameLayout llYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBanner == null) {
        break missingId;
      }

      id = R.id.rvFreeTry;
      RecyclerView rvFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeTry == null) {
        break missingId;
      }

      id = R.id.shopping_banner_bg_pic;
      SimpleDraweeView shoppingBannerBgPic = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerBgPic == null) {
        break missingId;
      }

      id = R.id.shopping_banner_button_arrow;
      ImageView shoppingBannerButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerButtonArrow == null) {
        break missingId;
      }

      id = R.id.shopping_banner_button_desc;
      TextView shoppingBannerButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerButtonDesc == null) {
        break missingId;
      }

      id = R.id.shopping_banner_desc;
      TextView shoppingBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerDesc == null) {
        break missingId;
      }

      id = R.id.shopping_banner_pic;
      SimpleDraweeView shoppingBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerPic == null) {
        break missingId;
      }

      return new FragmentShoppingcartBannerBinding(rootView, btnVipIconTips, llYellowBanner,
          rvFreeTry, shoppingBannerBgPic, shoppingBannerButtonArrow, shoppingBannerButtonDesc,
          shoppingBannerDesc, shoppingBannerPic);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
