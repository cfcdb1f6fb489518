/*
 * Inflates or wraps the product-story dialog layout and exposes its close icon, logo image,
 * divider and story web view as typed fields. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order and throws with the resource name of the first one
 * not found. The container field is the root view itself, not a looked-up child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.goods.view.storypanel.GoodStoryWebView;

public final class DialogFragmentProductStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPanelClose;

  @NonNull
  public final RelativeLayout rvStoryContainer;

  @NonNull
  public final SimpleDraweeView sdvPanelLogo;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final GoodStoryWebView webviewGoodStory;

  private DialogFragmentProductStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPanelClose, @NonNull RelativeLayout rvStoryContainer,
      @NonNull SimpleDraweeView sdvPanelLogo, @NonNull View viewDivider,
      @NonNull GoodStoryWebView webviewGoodStory) {
    this.rootView = rootView;
    this.ivPanelClose = ivPanelClose;
    this.rvStoryContainer = rvStoryContainer;
    this.sdvPanelLogo = sdvPanelLogo;
    this.viewDivider = viewDivider;
    this.webviewGoodStory = webviewGoodStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProductStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProductStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and attaching
    // by hand below keeps the inflated root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.dialog_fragment_product_story, parent, false);
    // Asking for attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProductStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_panel_close;
      ImageView ivPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelClose == null) {
        break missingId;
      }

      // This field is cast without a lookup, so it can never be reported missing; a root of
      // another type throws ClassCastException here.
      RelativeLayout rvStoryContainer = (RelativeLayout) rootView;

      id = R.id.sdv_panel_logo;
      SimpleDraweeView sdvPanelLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvPanelLogo == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.webview_good_story;
      GoodStoryWebView webviewGoodStory = ViewBindings.findChildViewById(rootView, id);
      if (webviewGoodStory == null) {
        break missingId;
      }

      return new DialogFragmentProductStoryBinding((RelativeLayout) rootView, ivPanelClose,
          rvStoryContainer, sdvPanelLogo, viewDivider, webviewGoodStory);
    }
    // id holds the lookup that failed. If the logo and the divider are both absent, the logo is
    // checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
