/*
 * Binds the fragment_discovery layout, a FrameLayout root holding two pagers, to typed fields.
 * inflate builds the view tree and hands it to bind, which looks up vp_discovery and then
 * vp_discovery_split. It throws a NullPointerException naming the first id it cannot find, so a
 * returned binding holds both pagers.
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
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPagerForAutoFillSlider vpDiscovery;

  @NonNull
  public final ViewPagerForSlider vpDiscoverySplit;

  private FragmentDiscoveryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerForAutoFillSlider vpDiscovery,
      @NonNull ViewPagerForSlider vpDiscoverySplit) {
    this.rootView = rootView;
    this.vpDiscovery = vpDiscovery;
    this.vpDiscoverySplit = vpDiscoverySplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.vp_discovery;
      // Checked first, so if both pagers are absent the exception names vp_discovery.
      ViewPagerForAutoFillSlider vpDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscovery == null) {
        break missingId;
      }

      id = R.id.vp_discovery_split;
      // Each lookup searches the whole tree under rootView, so this pager need not sit directly
      // beside the first.
      ViewPagerForSlider vpDiscoverySplit = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscoverySplit == null) {
        break missingId;
      }

      // Casts only after both lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentDiscoveryBinding((FrameLayout) rootView, vpDiscovery, vpDiscoverySplit);
    }
    // Example: if only vp_discovery_split is absent, id was last set to it and the message ends
    // with package:id/vp_discovery_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
