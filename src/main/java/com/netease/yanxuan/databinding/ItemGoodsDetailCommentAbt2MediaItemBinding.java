/*
 * Binds a media tile layout: a FrameLayout root holding an image view, a count label and a flag
 * image. inflate loads the layout and optionally attaches it to a parent. bind then finds the
 * three children by id and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemGoodsDetailCommentAbt2MediaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the one cast root. Changes made
   * through either field affect the same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleDraweeView mediaBg;

  @NonNull
  public final TextView mediaCount;

  @NonNull
  public final ImageView mediaVideoFlag;

  private ItemGoodsDetailCommentAbt2MediaItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SimpleDraweeView mediaBg,
      @NonNull TextView mediaCount, @NonNull ImageView mediaVideoFlag) {
    this.rootView = rootView;
    this.container = container;
    this.mediaBg = mediaBg;
    this.mediaCount = mediaCount;
    this.mediaVideoFlag = mediaVideoFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2MediaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2MediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_comment_abt2_media_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2MediaItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, leaving its id in id.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the missing-id check. container needs no lookup because it is
      // the root itself.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.media_bg;
      SimpleDraweeView mediaBg = ViewBindings.findChildViewById(rootView, id);
      if (mediaBg == null) {
        break missingId;
      }

      id = R.id.media_count;
      TextView mediaCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.media_video_flag;
      ImageView mediaVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoFlag == null) {
        break missingId;
      }

      return new ItemGoodsDetailCommentAbt2MediaItemBinding((FrameLayout) rootView, container,
          mediaBg, mediaCount, mediaVideoFlag);
    }
    // For example, if media_count is absent, id still holds R.id.media_count, and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
