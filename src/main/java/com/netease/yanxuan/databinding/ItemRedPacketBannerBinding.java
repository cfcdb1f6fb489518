/*
 * Binds item_red_packet_banner to its FrameLayout root and four looked-up children: two
 * SimpleDraweeView images and two TextViews. bind resolves the ids in field order, except that
 * rpBannerRootView is taken straight from the root rather than looked up. The first missing child
 * ends the block, and its id is reported in a NullPointerException. Both inflate overloads end in
 * bind, so any binding they return has all fields set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRedPacketBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBannerBg;

  @NonNull
  public final SimpleDraweeView ivIcon;

  /**
   * Same object as the private rootView, as bind assigns it, so getRoot and this field can be used
   * interchangeably.
   */
  @NonNull
  public final FrameLayout rpBannerRootView;

  @NonNull
  public final TextView titleBtn;

  @NonNull
  public final TextView titleDesc;

  private ItemRedPacketBannerBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBannerBg, @NonNull SimpleDraweeView ivIcon,
      @NonNull FrameLayout rpBannerRootView, @NonNull TextView titleBtn,
      @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
    this.ivIcon = ivIcon;
    this.rpBannerRootView = rpBannerRootView;
    this.titleBtn = titleBtn;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_packet_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = com.netease.yanxuan.R.id.iv_banner_bg;
      @Nullable SimpleDraweeView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.iv_icon;
      @Nullable SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast sits between the image lookups and the title lookups. A missing image is
      // therefore reported first, and a root that is not a FrameLayout fails with
      // ClassCastException only when both images are present.
      FrameLayout rpBannerRootView = (FrameLayout) rootView;

      id = com.netease.yanxuan.R.id.title_btn;
      @Nullable TextView titleBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtn == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.title_desc;
      @Nullable TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // rpBannerRootView.
      return new ItemRedPacketBannerBinding((FrameLayout) rootView, ivBannerBg, ivIcon,
          rpBannerRootView, titleBtn, titleDesc);
    }
    // For example, with both images and title_btn present but title_desc absent, id is
    // R.id.title_desc at the break, and the message names title_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
