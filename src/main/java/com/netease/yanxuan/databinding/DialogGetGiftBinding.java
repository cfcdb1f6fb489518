/*
 * Inflates or wraps the get-gift dialog layout and exposes its image view and two text views as
 * typed fields. Both inflate overloads delegate to bind, which resolves the three children by id
 * one after another and throws a NullPointerException naming the first id it could not find.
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

public final class DialogGetGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdGetGift;

  @NonNull
  public final TextView tvGetGifClose;

  @NonNull
  public final TextView tvShareGetGift;

  private DialogGetGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdGetGift, @NonNull TextView tvGetGifClose,
      @NonNull TextView tvShareGetGift) {
    this.rootView = rootView;
    this.sdGetGift = sdGetGift;
    this.tvGetGifClose = tvGetGifClose;
    this.tvShareGetGift = tvShareGetGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens below so that bind
    // gets the new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_get_gift, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sd_get_gift;
      SimpleDraweeView sdGetGift = ViewBindings.findChildViewById(rootView, id);
      if (sdGetGift == null) {
        break missingId;
      }

      id = R.id.tv_get_gif_close;
      TextView tvGetGifClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGifClose == null) {
        break missingId;
      }

      id = R.id.tv_share_get_gift;
      TextView tvShareGetGift = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGetGift == null) {
        break missingId;
      }

      return new DialogGetGiftBinding((ConstraintLayout) rootView, sdGetGift, tvGetGifClose,
          tvShareGetGift);
    }
    // For example, a layout with sd_get_gift but without tv_get_gif_close stops at the second
    // check, and that name is reported even if tv_share_get_gift is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
