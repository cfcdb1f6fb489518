/*
 * Maps the large sign item layout, a FrameLayout root holding a RoundFrameLayout, a
 * SimpleDraweeView and a TextView, to typed fields. Inflation goes through bind, which checks the
 * three children in a fixed order. The binding is built only when all three are found, so no field
 * is ever null.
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
import com.netease.yanxuan.module.pay.viewholder.view.RoundFrameLayout;

@SuppressWarnings("all")
public final class LayoutSignBigItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout bg;

  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final TextView style1;

  private LayoutSignBigItemBinding(@NonNull FrameLayout rootView, @NonNull RoundFrameLayout bg,
      @NonNull SimpleDraweeView imgBg, @NonNull TextView style1) {
    this.rootView = rootView;
    this.bg = bg;
    this.imgBg = imgBg;
    this.style1 = style1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while still sizing it from the
    // parent's layout params. Attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignBigItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search, so on a break it names the missing view. With
    // imgBg absent, for example, the first lookup passes and the message reports imgBg.
    missingId: {
      id = com.netease.yanxuan.R.id.bg;
      RoundFrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.imgBg;
      SimpleDraweeView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.style1;
      TextView style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutSignBigItemBinding((FrameLayout) rootView, bg, imgBg, style1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
