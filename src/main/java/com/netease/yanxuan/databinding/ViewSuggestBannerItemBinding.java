/*
 * Binds the view_suggest_banner_item layout, a FrameLayout root holding one SimpleDraweeView. The
 * inflate overloads create the layout and pass it to bind. bind looks up the image by id and
 * builds the binding only if it exists. Otherwise it throws with the id's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewSuggestBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  /**
   * Private, so the only path in is bind, which guarantees sdvBanner is non-null.
   */
  private ViewSuggestBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBanner) {
    this.rootView = rootView;
    this.sdvBanner = sdvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only contributes layout params; the view is not added by this
    // call.
    View root = inflater.inflate(R.layout.view_suggest_banner_item, parent, false);
    // Attaching with a null parent throws here, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, this block has one break, leading to the error path below.
    missingId: {
      id = R.id.sdv_banner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; another root class throws ClassCastException.
      return new ViewSuggestBannerItemBinding((FrameLayout) rootView, sdvBanner);
    }
    // Reached only when sdv_banner is absent, giving a name of the form package:id/sdv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
