/*
 * Binds the view_good_detail_adv layout, whose root is itself a BannerView, so the binding needs
 * no child lookups. bind casts the root and exposes it both through getRoot and as
 * advAutoScrollBanner.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;

/**
 * A view binding class for the view_good_detail_adv layout file.
 */
public final class ViewGoodDetailAdvBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  /**
   * Same object as rootView, taken from the root rather than searched for among its children.
   */
  @NonNull
  public final BannerView advAutoScrollBanner;

  private ViewGoodDetailAdvBinding(@NonNull BannerView rootView,
      @NonNull BannerView advAutoScrollBanner) {
    this.rootView = rootView;
    this.advAutoScrollBanner = advAutoScrollBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_good_detail_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailAdvBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming the parameter before the casts
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerView fails here with ClassCastException.
    BannerView advAutoScrollBanner = (BannerView) rootView;

    return new ViewGoodDetailAdvBinding((BannerView) rootView, advAutoScrollBanner);
  }
}
