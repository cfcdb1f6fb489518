/*
 * Binds item_detail_banner_img_rcmd, whose root is a BannerRcmdView, to a TextView and a
 * LinearLayout container. inflate creates the tree and delegates to bind. bind resolves both
 * children by ID and throws if either is absent, so both fields are non-null on any returned
 * binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.BannerRcmdView;

public final class ItemDetailBannerImgRcmdBinding implements ViewBinding {
  @NonNull
  private final BannerRcmdView rootView;

  @NonNull
  public final TextView desc;

  /**
   * Only the container itself is bound. Views added into it at run time are not tracked by this
   * binding.
   */
  @NonNull
  public final LinearLayout rcmdItemsContainer;

  private ItemDetailBannerImgRcmdBinding(@NonNull BannerRcmdView rootView, @NonNull TextView desc,
      @NonNull LinearLayout rcmdItemsContainer) {
    this.rootView = rootView;
    this.desc = desc;
    this.rcmdItemsContainer = rcmdItemsContainer;
  }

  @Override
  @NonNull
  public BannerRcmdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerImgRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerImgRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only supplies layout params. When attachToParent
    // is true, addView on parent requires it to be non-null.
    View root = inflater.inflate(R.layout.item_detail_banner_img_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerImgRcmdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // desc is checked before rcmd_items_container. If both are absent, the exception names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rcmd_items_container;
      LinearLayout rcmdItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcmdItemsContainer == null) {
        break missingId;
      }

      // The root must be a BannerRcmdView, or this cast throws ClassCastException.
      return new ItemDetailBannerImgRcmdBinding((BannerRcmdView) rootView, desc, rcmdItemsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
