/*
 * Binds an item whose FrameLayout root wraps a single BannerView. inflate builds the tree and
 * passes it to bind, which looks up that one child. bind either wraps the root and the banner or
 * throws naming the missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;

public final class ItemNewGoodsResourceBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView resourceBanner;

  private ItemNewGoodsResourceBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView resourceBanner) {
    this.rootView = rootView;
    this.resourceBanner = resourceBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodsResourceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodsResourceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent makes the root be added to parent below, so parent may be null only
    // when the flag is false.
    View root = inflater.inflate(R.layout.item_new_goods_resource_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodsResourceBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only ID the failure message can name is resource_banner.
      id = R.id.resource_banner;
      BannerView resourceBanner = ViewBindings.findChildViewById(rootView, id);
      if (resourceBanner == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a FrameLayout.
      return new ItemNewGoodsResourceBannerLayoutBinding((FrameLayout) rootView, resourceBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
