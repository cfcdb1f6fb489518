/*
 * Binds the VIP banner layout, whose root is a ProBannerView, to typed references for its button,
 * two images and two text views. inflate loads R.layout.view_good_detail_vip_banner and passes the
 * root to bind, which checks the five child ids in a fixed order and throws on the first one
 * absent. The root also fills lvVipContainer, so that field and getRoot return the same
 * ProBannerView.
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
import com.netease.yanxuan.module.goods.view.commidityinfo.ProBannerView;

public final class ViewGoodDetailVipBannerBinding implements ViewBinding {
  @NonNull
  private final ProBannerView rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as the root, because bind fills this field by casting rather than by id lookup.
   */
  @NonNull
  public final ProBannerView lvVipContainer;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipPrice;

  private ViewGoodDetailVipBannerBinding(@NonNull ProBannerView rootView, @NonNull TextView button,
      @NonNull ImageView infoIcon, @NonNull ImageView logo, @NonNull ProBannerView lvVipContainer,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.button = button;
    this.infoIcon = infoIcon;
    this.logo = logo;
    this.lvVipContainer = lvVipContainer;
    this.tvVipDesc = tvVipDesc;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ProBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and makes it return the banner root
    // itself, which bind then casts to ProBannerView.
    View root = inflater.inflate(R.layout.view_good_detail_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailVipBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The lookup order decides which id is reported when several are missing: button is checked
    // first and tv_vip_price last.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // If the layout root is not a ProBannerView, this cast throws ClassCastException before
      // tv_vip_desc and tv_vip_price are looked up.
      ProBannerView lvVipContainer = (ProBannerView) rootView;

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      return new ViewGoodDetailVipBannerBinding((ProBannerView) rootView, button, infoIcon, logo,
          lvVipContainer, tvVipDesc, tvVipPrice);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
