/*
 * Binds the view_shoppingcart_reward_guide_tips layout, a FrameLayout root holding an ImageView, a
 * FrameLayout, a Fresco SimpleDraweeView and a YxTextView, to a typed holder. inflate builds the
 * layout and forwards its root to bind, and bind can also wrap a root inflated elsewhere. Each id
 * is looked up in a fixed order and binding throws at the first missing one, so callers get either
 * a fully populated holder or an exception.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewShoppingcartRewardGuideTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flvClickArea;

  @NonNull
  public final SimpleDraweeView sdvLogo;

  @NonNull
  public final YxTextView tvGuideTips;

  private ViewShoppingcartRewardGuideTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout flvClickArea,
      @NonNull SimpleDraweeView sdvLogo, @NonNull YxTextView tvGuideTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flvClickArea = flvClickArea;
    this.sdvLogo = sdvLogo;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no layout parameters derived from a parent.
   */
  @NonNull
  public static ViewShoppingcartRewardGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingcartRewardGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout parameters without adding
    // the view. Attaching happens in the addView call below, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.view_shoppingcart_reward_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingcartRewardGuideTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Any failed lookup jumps past the return with id still set. If btn_close is missing, the
    // error names btn_close and the other three ids are never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.flv_click_area;
      FrameLayout flvClickArea = ViewBindings.findChildViewById(rootView, id);
      if (flvClickArea == null) {
        break missingId;
      }

      id = R.id.sdv_logo;
      SimpleDraweeView sdvLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvLogo == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      YxTextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type.
      return new ViewShoppingcartRewardGuideTipsBinding((FrameLayout) rootView, btnClose,
          flvClickArea, sdvLogo, tvGuideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
