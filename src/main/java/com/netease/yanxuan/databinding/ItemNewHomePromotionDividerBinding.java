/*
 * Exposes the item_new_home_promotion_divider layout, whose FrameLayout root holds a single image
 * view used as the background. inflate creates the view tree and hands it to bind, which requires
 * that one child and throws when it is absent.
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

public final class ItemNewHomePromotionDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  private ItemNewHomePromotionDividerBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomePromotionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomePromotionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The parent, if one
    // is given, only supplies layout params until the optional addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_home_promotion_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomePromotionDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      return new ItemNewHomePromotionDividerBinding((FrameLayout) rootView, sdvBackground);
    }
    // This line is reached only when the lookup above found nothing. id still holds that lookup's
    // id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
