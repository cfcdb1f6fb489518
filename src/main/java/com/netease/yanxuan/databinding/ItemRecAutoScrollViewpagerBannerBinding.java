/*
 * Binds the item_rec_auto_scroll_viewpager_banner layout, a FrameLayout root around a single
 * BannerView that is exposed as vAutoScrollBanner. Both inflate overloads build the tree and pass
 * its root to bind. bind finds the banner among the root's descendants and either returns the
 * binding or throws naming v_auto_scroll_banner.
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

public final class ItemRecAutoScrollViewpagerBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView vAutoScrollBanner;

  private ItemRecAutoScrollViewpagerBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView vAutoScrollBanner) {
    this.rootView = rootView;
    this.vAutoScrollBanner = vAutoScrollBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecAutoScrollViewpagerBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.v_auto_scroll_banner;
      // The same id is bound under a RelativeLayout root in ItemRecGoodsItemTitleBinding, so each
      // of the two bindings accepts only a root of its own type.
      BannerView vAutoScrollBanner = ViewBindings.findChildViewById(rootView, id);
      if (vAutoScrollBanner == null) {
        break missingId;
      }

      return new ItemRecAutoScrollViewpagerBannerBinding((FrameLayout) rootView, vAutoScrollBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecAutoScrollViewpagerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecAutoScrollViewpagerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attachment to the addView call below, so the root is attached at
    // most once.
    View root = inflater.inflate(R.layout.item_rec_auto_scroll_viewpager_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
