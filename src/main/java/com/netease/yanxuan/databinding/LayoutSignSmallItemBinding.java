/*
 * Maps the small sign item layout, a FrameLayout root with five required children: a
 * RoundFrameLayout, a SimpleDraweeView, two TextViews and a LinearLayout. Both inflate overloads
 * delegate to bind, which looks the children up one by one and only then calls the private
 * constructor. Every public field is therefore non-null for the binding's whole life. A layout
 * missing any of these children never yields a binding; bind throws instead.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.RoundFrameLayout;

@SuppressWarnings("all")
public final class LayoutSignSmallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout bg;

  @NonNull
  public final SimpleDraweeView bottom;

  @NonNull
  public final TextView style1;

  @NonNull
  public final LinearLayout style2;

  @NonNull
  public final TextView top;

  private LayoutSignSmallItemBinding(@NonNull FrameLayout rootView, @NonNull RoundFrameLayout bg,
      @NonNull SimpleDraweeView bottom, @NonNull TextView style1, @NonNull LinearLayout style2,
      @NonNull TextView top) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.style1 = style1;
    this.style2 = style2;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root the parent's layout params while returning
    // the root itself rather than parent. addView follows only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.layout_sign_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignSmallItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bg, bottom, style1, style2, top, and id is overwritten before each one. When the
    // break leaves the block, id therefore holds the first missing view. If style2 were missing,
    // three lookups succeed, the exception names style2, and top is never searched.
    missingId: {
      id = com.netease.yanxuan.R.id.bg;
      RoundFrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.bottom;
      SimpleDraweeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.style1;
      TextView style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.style2;
      LinearLayout style2 = ViewBindings.findChildViewById(rootView, id);
      if (style2 == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new LayoutSignSmallItemBinding((FrameLayout) rootView, bg, bottom, style1, style2, top
          );
    }
    // getResourceName converts the leftover numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
