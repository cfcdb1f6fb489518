/*
 * Gives typed access to the three children of the item_tangram_icon_text_banner layout: an icon, a
 * title and a button text. The inflate overloads create the tree and call bind, which looks each
 * child up by id and then builds the binding through the private constructor. A missing child
 * makes bind throw instead of returning.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramIconTextBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvLeadingIcon;

  @NonNull
  public final TextView tvBannerBtn;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Only bind creates instances, so none of these fields can be null.
   */
  private ItemTangramIconTextBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvLeadingIcon, @NonNull TextView tvBannerBtn,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.sdvLeadingIcon = sdvLeadingIcon;
    this.tvBannerBtn = tvBannerBtn;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramIconTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramIconTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the banner's own root view.
    View root = inflater.inflate(R.layout.item_tangram_icon_text_banner, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramIconTextBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in this order: if both the icon and the title are absent, the icon's id is the one
      // reported.
      id = R.id.sdv_leading_icon;
      SimpleDraweeView sdvLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvLeadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_banner_btn;
      TextView tvBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerBtn == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; anything else throws ClassCastException here.
      return new ItemTangramIconTextBannerBinding((ConstraintLayout) rootView, sdvLeadingIcon,
          tvBannerBtn, tvBannerTitle);
    }
    // id still holds the lookup that returned null, for example R.id.tv_banner_btn if the button
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
