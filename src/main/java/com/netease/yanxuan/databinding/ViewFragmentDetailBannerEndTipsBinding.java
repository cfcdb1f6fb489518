/*
 * Binds the banner end-tips layout, whose FrameLayout root holds a single SimpleDraweeView for the
 * gift logo. inflate builds the root and passes it to bind, which returns the binding or throws an
 * exception naming gift_logo when that view is absent.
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

public final class ViewFragmentDetailBannerEndTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView giftLogo;

  private ViewFragmentDetailBannerEndTipsBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView giftLogo) {
    this.rootView = rootView;
    this.giftLogo = giftLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentDetailBannerEndTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentDetailBannerEndTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lends layout params, and the attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_detail_banner_end_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentDetailBannerEndTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one view to find, the only id the exception can name is R.id.gift_logo.
    missingId: {
      id = R.id.gift_logo;
      SimpleDraweeView giftLogo = ViewBindings.findChildViewById(rootView, id);
      if (giftLogo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after giftLogo is found.
      return new ViewFragmentDetailBannerEndTipsBinding((FrameLayout) rootView, giftLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
