/*
 * Binds the view_splash_guide_view layout, which is inflated directly into a caller-supplied
 * parent. The binding's root is therefore that parent, not a view of its own. bind finds the
 * GuidePageIndicator and GuideViewPager below the root by id, and throws with the name of the
 * first one not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.guidewidget.GuidePageIndicator;
import com.netease.yanxuan.module.splash.guidewidget.GuideViewPager;

public final class ViewSplashGuideViewBinding implements ViewBinding {
  /**
   * Typed View because it is whatever bind received, stored without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GuidePageIndicator guideIndicator;

  @NonNull
  public final GuideViewPager guideViewPager;

  private ViewSplashGuideViewBinding(@NonNull View rootView,
      @NonNull GuidePageIndicator guideIndicator, @NonNull GuideViewPager guideViewPager) {
    this.rootView = rootView;
    this.guideIndicator = guideIndicator;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout's views must be placed inside an
   * existing container.
   */
  @NonNull
  public static ViewSplashGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent.
    // bind then searches parent itself.
    inflater.inflate(R.layout.view_splash_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSplashGuideViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_indicator;
      GuidePageIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.guide_view_pager;
      GuideViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      // No cast: the root is kept as the plain View that was passed in.
      return new ViewSplashGuideViewBinding(rootView, guideIndicator, guideViewPager);
    }
    // id holds the failed lookup. A missing guide_view_pager gives a name of the form
    // package:id/guide_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
