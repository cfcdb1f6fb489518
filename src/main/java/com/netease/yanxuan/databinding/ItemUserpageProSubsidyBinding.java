/*
 * Binds the pro-subsidy item layout, whose LinearLayout root is itself exposed as
 * proSubsidyLayout, to typed fields for one image and two price text views. inflate creates the
 * view tree and passes it to bind. bind casts the root, then looks up the children in a fixed
 * order. It either returns a fully populated holder or throws naming the first child not found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemUserpageProSubsidyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout proSubsidyLayout;

  @NonNull
  public final SimpleDraweeView subsidyPic;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginPrice;

  private ItemUserpageProSubsidyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout proSubsidyLayout, @NonNull SimpleDraweeView subsidyPic,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.proSubsidyLayout = proSubsidyLayout;
    this.subsidyPic = subsidyPic;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_pro_subsidy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProSubsidyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before a missing child could be reported.
      LinearLayout proSubsidyLayout = (LinearLayout) rootView;

      // Lookups run in the order picture, current price, original price. If the picture is present
      // but tv_now_price is not, id still holds R.id.tv_now_price when the block is left, and that
      // name goes into the exception.
      id = R.id.subsidy_pic;
      SimpleDraweeView subsidyPic = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPic == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // rootView and proSubsidyLayout are the same object; the holder keeps both so the root can
      // be reached under its layout name.
      return new ItemUserpageProSubsidyBinding((LinearLayout) rootView, proSubsidyLayout,
          subsidyPic, tvNowPrice, tvOriginPrice);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
