/*
 * Binds the item_discovery_look_viewpager layout: a FrameLayout root, also published as
 * flContainerLook, holding a BannerIndicatorNumLayout, a DiscoveryScrollChangedContainer and a
 * ViewPager. inflate creates the view tree and delegates to bind. bind takes the root by cast,
 * then checks indicator_banner, scroll_changed_view and vp_look in that order, throwing a
 * NullPointerException that names the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorNumLayout;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;

public final class ItemDiscoveryLookViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout flContainerLook;

  @NonNull
  public final BannerIndicatorNumLayout indicatorBanner;

  @NonNull
  public final DiscoveryScrollChangedContainer scrollChangedView;

  @NonNull
  public final ViewPager vpLook;

  private ItemDiscoveryLookViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerLook, @NonNull BannerIndicatorNumLayout indicatorBanner,
      @NonNull DiscoveryScrollChangedContainer scrollChangedView, @NonNull ViewPager vpLook) {
    this.rootView = rootView;
    this.flContainerLook = flContainerLook;
    this.indicatorBanner = indicatorBanner;
    this.scrollChangedView = scrollChangedView;
    this.vpLook = vpLook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only shapes layout params. A true attachToParent
    // adds the view afterwards and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_discovery_look_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before any child lookup runs.
      FrameLayout flContainerLook = (FrameLayout) rootView;

      id = R.id.indicator_banner;
      // id is set before each search so that a break leaves the failing id behind. If
      // indicator_banner is found but scroll_changed_view is not, vp_look is never looked up.
      BannerIndicatorNumLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.scroll_changed_view;
      DiscoveryScrollChangedContainer scrollChangedView = ViewBindings.findChildViewById(rootView, id);
      if (scrollChangedView == null) {
        break missingId;
      }

      id = R.id.vp_look;
      ViewPager vpLook = ViewBindings.findChildViewById(rootView, id);
      if (vpLook == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as flContainerLook.
      return new ItemDiscoveryLookViewpagerBinding((FrameLayout) rootView, flContainerLook,
          indicatorBanner, scrollChangedView, vpLook);
    }
    // Builds the message from the resource name of whichever of the three ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
