/*
 * Binds the featured-bar layout, a LinearLayout root with one SimpleDraweeView child. inflate
 * routes through bind, which treats the root itself as fvFeaturedBar and looks up only
 * view_background, throwing a NullPointerException with its resource name when it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewGoodsDetailFeaturedBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout fvFeaturedBar;

  @NonNull
  public final SimpleDraweeView viewBackground;

  private ViewGoodsDetailFeaturedBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fvFeaturedBar, @NonNull SimpleDraweeView viewBackground) {
    this.rootView = rootView;
    this.fvFeaturedBar = fvFeaturedBar;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailFeaturedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailFeaturedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below when attachToParent is true, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_featured_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailFeaturedBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout fvFeaturedBar = (LinearLayout) rootView;

      id = R.id.view_background;
      // findChildViewById searches under the root, not the root itself, so view_background is
      // found only as a descendant.
      SimpleDraweeView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewGoodsDetailFeaturedBarBinding((LinearLayout) rootView, fvFeaturedBar,
          viewBackground);
    }
    // Only reached through the break, so id here is always R.id.view_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
