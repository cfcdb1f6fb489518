/*
 * Wraps an inflated view_share_again layout and exposes its LinearLayout root plus nine child
 * views as typed final fields. Among them are a HorizontalShareIconsView and a SimpleDraweeView,
 * which are not platform widgets. Each inflate overload builds the tree and hands it to bind, the
 * only caller of the private constructor. bind resolves all nine ids in a fixed order and throws
 * on the first it cannot find, so a binding is either complete or not created. The fields never
 * change after construction.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.share.view.HorizontalShareIconsView;
import com.netease.yxabstract.R;

public final class ViewShareAgainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cmdTipClose;

  @NonNull
  public final FrameLayout groupImgTip;

  @NonNull
  public final FrameLayout groupTxtTip;

  @NonNull
  public final HorizontalShareIconsView horizontalShareIcons;

  @NonNull
  public final LinearLayout llShareHint;

  @NonNull
  public final ImageView qrcodeTipClose;

  @NonNull
  public final SimpleDraweeView sdvQrcodeTip;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvSaveToAlbum;

  /**
   * Stores the views bind found, in the order bind looked them up. Since bind is the only caller
   * and rejects nulls, no argument here is null.
   */
  private ViewShareAgainBinding(@NonNull LinearLayout rootView, @NonNull ImageView cmdTipClose,
      @NonNull FrameLayout groupImgTip, @NonNull FrameLayout groupTxtTip,
      @NonNull HorizontalShareIconsView horizontalShareIcons,
      @NonNull LinearLayout llShareHint, @NonNull ImageView qrcodeTipClose,
      @NonNull SimpleDraweeView sdvQrcodeTip, @NonNull TextView tvCopyText,
      @NonNull TextView tvSaveToAlbum) {
    this.rootView = rootView;
    this.cmdTipClose = cmdTipClose;
    this.groupImgTip = groupImgTip;
    this.groupTxtTip = groupTxtTip;
    this.horizontalShareIcons = horizontalShareIcons;
    this.llShareHint = llShareHint;
    this.qrcodeTipClose = qrcodeTipClose;
    this.sdvQrcodeTip = sdvQrcodeTip;
    this.tvCopyText = tvCopyText;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller places
    // the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; a parent, when given, contributes layout
    // params only.
    View root = inflater.inflate(R.layout.view_share_again, parent, false);
    // When the flag is true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run top to bottom and stop at the first failure. For example, if tv_copy_text
   * and cmd_tip_close were both absent, the first check already fails and the error names
   * cmd_tip_close.
   */
  @NonNull
  public static ViewShareAgainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.cmd_tip_close;
      ImageView cmdTipClose = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipClose == null) {
        break missingId;
      }

      id = R.id.group_img_tip;
      FrameLayout groupImgTip = ViewBindings.findChildViewById(rootView, id);
      if (groupImgTip == null) {
        break missingId;
      }

      id = R.id.group_txt_tip;
      FrameLayout groupTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtTip == null) {
        break missingId;
      }

      id = R.id.horizontal_share_icons;
      // If a view of another type sat under this id, this assignment would throw a
      // ClassCastException instead of reporting the view as missing.
      HorizontalShareIconsView horizontalShareIcons = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShareIcons == null) {
        break missingId;
      }

      id = R.id.ll_share_hint;
      LinearLayout llShareHint = ViewBindings.findChildViewById(rootView, id);
      if (llShareHint == null) {
        break missingId;
      }

      id = R.id.qrcode_tip_close;
      ImageView qrcodeTipClose = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTipClose == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode_tip;
      SimpleDraweeView sdvQrcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcodeTip == null) {
        break missingId;
      }

      id = R.id.tv_copy_text;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tv_save_to_album;
      TextView tvSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToAlbum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException, even though
      // all nine children were found.
      return new ViewShareAgainBinding((LinearLayout) rootView, cmdTipClose, groupImgTip,
          groupTxtTip, horizontalShareIcons, llShareHint, qrcodeTipClose, sdvQrcodeTip, tvCopyText,
          tvSaveToAlbum);
    }
    // getResourceName gives the readable package:type/entry name of the id that was not found, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
