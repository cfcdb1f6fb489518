/*
 * Binds the view_special_time_bottom layout, a RelativeLayout root, to typed fields. The fields
 * are three Fresco SimpleDraweeView images, a YxTextView and a SpecialTimeMoreAvatarView. Both
 * inflate overloads create the layout and hand it to bind. bind looks up the five children by id
 * in order and builds the binding only when all are found. Otherwise it throws an exception naming
 * the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.synolor.view.SpecialTimeMoreAvatarView;

public final class ViewSpecialTimeBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar1;

  @NonNull
  public final SimpleDraweeView avatar2;

  @NonNull
  public final SimpleDraweeView avatar3;

  @NonNull
  public final YxTextView joinCount;

  @NonNull
  public final SpecialTimeMoreAvatarView moreAvatar;

  /**
   * Private; only bind calls it, after confirming each of the five children exists.
   */
  private ViewSpecialTimeBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatar1, @NonNull SimpleDraweeView avatar2,
      @NonNull SimpleDraweeView avatar3, @NonNull YxTextView joinCount,
      @NonNull SpecialTimeMoreAvatarView moreAvatar) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.joinCount = joinCount;
    this.moreAvatar = moreAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialTimeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialTimeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_special_time_bottom, parent, false);
    // attachToParent true with a null parent throws here, so it needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialTimeBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in this order. If avatar2 and more_avatar are both missing, the message names
      // avatar2.
      id = R.id.avatar1;
      SimpleDraweeView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      SimpleDraweeView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      SimpleDraweeView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.join_count;
      YxTextView joinCount = ViewBindings.findChildViewById(rootView, id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.more_avatar;
      // The generic lookup casts to SpecialTimeMoreAvatarView here. A same-id view of another
      // class throws ClassCastException rather than reaching the null check.
      SpecialTimeMoreAvatarView moreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moreAvatar == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; otherwise the cast throws.
      return new ViewSpecialTimeBottomBinding((RelativeLayout) rootView, avatar1, avatar2, avatar3,
          joinCount, moreAvatar);
    }
    // id still holds the failed lookup. A missing join_count yields a name of the form
    // package:id/join_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
