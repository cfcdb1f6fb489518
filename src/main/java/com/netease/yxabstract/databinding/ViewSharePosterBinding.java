/*
 * Wraps the view_share_poster layout: a LinearLayout root holding a cover frame with its close
 * image, a SimpleDraweeView, a hint row, two text views and a row of share icons. inflate builds
 * the layout and passes its root to bind. bind looks up the seven children by id in turn, takes
 * the root itself as sharePosterLl and builds the holder. Any absent child stops binding with a
 * NullPointerException that names it.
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

public final class ViewSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout coverGroup;

  @NonNull
  public final ImageView coverTipClose;

  @NonNull
  public final HorizontalShareIconsView horizontalShareIcons;

  @NonNull
  public final LinearLayout llShareHint;

  @NonNull
  public final SimpleDraweeView sdvCover;

  /**
   * This is the root view, not a child, and the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout sharePosterLl;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvSaveToAlbum;

  private ViewSharePosterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout coverGroup,
      @NonNull ImageView coverTipClose, @NonNull HorizontalShareIconsView horizontalShareIcons,
      @NonNull LinearLayout llShareHint, @NonNull SimpleDraweeView sdvCover,
      @NonNull LinearLayout sharePosterLl, @NonNull TextView tvCopyText,
      @NonNull TextView tvSaveToAlbum) {
    this.rootView = rootView;
    this.coverGroup = coverGroup;
    this.coverTipClose = coverTipClose;
    this.horizontalShareIcons = horizontalShareIcons;
    this.llShareHint = llShareHint;
    this.sdvCover = sdvCover;
    this.sharePosterLl = sharePosterLl;
    this.tvCopyText = tvCopyText;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root instead of parent, and bind needs
    // that root. parent only supplies layout params here. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePosterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each id is set before its lookup, so a break leaves it naming the absent view. For example,
    // a layout lacking both sdv_cover and tv_copy_text reports only sdv_cover.
    missingId: {
      id = R.id.cover_group;
      FrameLayout coverGroup = ViewBindings.findChildViewById(rootView, id);
      if (coverGroup == null) {
        break missingId;
      }

      id = R.id.cover_tip_close;
      ImageView coverTipClose = ViewBindings.findChildViewById(rootView, id);
      if (coverTipClose == null) {
        break missingId;
      }

      id = R.id.horizontal_share_icons;
      HorizontalShareIconsView horizontalShareIcons = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShareIcons == null) {
        break missingId;
      }

      id = R.id.ll_share_hint;
      LinearLayout llShareHint = ViewBindings.findChildViewById(rootView, id);
      if (llShareHint == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      // This is taken between the lookups without a null check, because the root is the view with
      // this id. A root that is not a LinearLayout throws ClassCastException here, before
      // tv_copy_text is looked up.
      LinearLayout sharePosterLl = (LinearLayout) rootView;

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

      return new ViewSharePosterBinding((LinearLayout) rootView, coverGroup, coverTipClose,
          horizontalShareIcons, llShareHint, sdvCover, sharePosterLl, tvCopyText, tvSaveToAlbum);
    }
    // getResourceName gives the full resource name for the id, so the message is readable and not
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
