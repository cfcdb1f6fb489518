/*
 * Binds the item_discovery_look_video layout, a Discovery4dpRoundLayout root containing twelve
 * required views. They are a LookVideoView, a thumbnail, a seek bar, two duration texts, an
 * ArcProgressbar, play and sound controls, and two ConstraintLayout groups. The inflate overloads
 * create the view and hand it to bind, which looks up the twelve ids one after another and throws
 * on the first missing one. Because of that, an instance is never returned with a null field.
 * Callers reach each view through the public final fields and the root through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.synolor.view.Discovery4dpRoundLayout;
import com.netease.yanxuan.module.synolor.view.LookVideoView;

public final class ItemDiscoveryLookVideoBinding implements ViewBinding {
  /**
   * The root is typed as Discovery4dpRoundLayout, so getRoot returns it without the caller having
   * to cast.
   */
  @NonNull
  private final Discovery4dpRoundLayout rootView;

  @NonNull
  public final CheckBox cbSoundYxLook;

  /**
   * Found by id below the root, so it is a distinct view from rootView, unlike the root-backed
   * fields in some sibling bindings.
   */
  @NonNull
  public final ConstraintLayout clContainerYxLook;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing this
   * field or groupPlayingYxLook therefore affects a whole set of views rather than a single one.
   */
  @NonNull
  public final Group groupPausedYxLook;

  @NonNull
  public final Group groupPlayingYxLook;

  @NonNull
  public final ImageView ivPlayYxLook;

  @NonNull
  public final ArcProgressbar pbYxLook;

  @NonNull
  public final SimpleDraweeView sdvThumbnail;

  @NonNull
  public final SeekBar seekBarYxLook;

  @NonNull
  public final TextView tvDuration1YxLook;

  @NonNull
  public final TextView tvDuration2YxLook;

  @NonNull
  public final LookVideoView videoYxLook;

  @NonNull
  public final View viewSoundBackgroundYxLook;

  private ItemDiscoveryLookVideoBinding(@NonNull Discovery4dpRoundLayout rootView,
      @NonNull CheckBox cbSoundYxLook, @NonNull ConstraintLayout clContainerYxLook,
      @NonNull Group groupPausedYxLook, @NonNull Group groupPlayingYxLook,
      @NonNull ImageView ivPlayYxLook, @NonNull ArcProgressbar pbYxLook,
      @NonNull SimpleDraweeView sdvThumbnail, @NonNull SeekBar seekBarYxLook,
      @NonNull TextView tvDuration1YxLook, @NonNull TextView tvDuration2YxLook,
      @NonNull LookVideoView videoYxLook, @NonNull View viewSoundBackgroundYxLook) {
    this.rootView = rootView;
    this.cbSoundYxLook = cbSoundYxLook;
    this.clContainerYxLook = clContainerYxLook;
    this.groupPausedYxLook = groupPausedYxLook;
    this.groupPlayingYxLook = groupPlayingYxLook;
    this.ivPlayYxLook = ivPlayYxLook;
    this.pbYxLook = pbYxLook;
    this.sdvThumbnail = sdvThumbnail;
    this.seekBarYxLook = seekBarYxLook;
    this.tvDuration1YxLook = tvDuration1YxLook;
    this.tvDuration2YxLook = tvDuration2YxLook;
    this.videoYxLook = videoYxLook;
    this.viewSoundBackgroundYxLook = viewSoundBackgroundYxLook;
  }

  @Override
  @NonNull
  public Discovery4dpRoundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honored by the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_look_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookVideoBinding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up, so when a check fails, the break leaves exactly
    // the first absent id. For example, if every view up to seek_bar_yx_look exists but
    // tv_duration1_yx_look does not, the three later lookups are skipped and the message names
    // tv_duration1_yx_look.
    int id;
    missingId: {
      id = R.id.cb_sound_yx_look;
      // findChildViewById returns the requested type through an unchecked cast. A view with the
      // right id but the wrong class therefore fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      CheckBox cbSoundYxLook = ViewBindings.findChildViewById(rootView, id);
      if (cbSoundYxLook == null) {
        break missingId;
      }

      id = R.id.cl_container_yx_look;
      ConstraintLayout clContainerYxLook = ViewBindings.findChildViewById(rootView, id);
      if (clContainerYxLook == null) {
        break missingId;
      }

      id = R.id.group_paused_yx_look;
      Group groupPausedYxLook = ViewBindings.findChildViewById(rootView, id);
      if (groupPausedYxLook == null) {
        break missingId;
      }

      id = R.id.group_playing_yx_look;
      Group groupPlayingYxLook = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayingYxLook == null) {
        break missingId;
      }

      id = R.id.iv_play_yx_look;
      ImageView ivPlayYxLook = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayYxLook == null) {
        break missingId;
      }

      id = R.id.pb_yx_look;
      ArcProgressbar pbYxLook = ViewBindings.findChildViewById(rootView, id);
      if (pbYxLook == null) {
        break missingId;
      }

      id = R.id.sdv_thumbnail;
      SimpleDraweeView sdvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdvThumbnail == null) {
        break missingId;
      }

      id = R.id.seek_bar_yx_look;
      SeekBar seekBarYxLook = ViewBindings.findChildViewById(rootView, id);
      if (seekBarYxLook == null) {
        break missingId;
      }

      id = R.id.tv_duration1_yx_look;
      TextView tvDuration1YxLook = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration1YxLook == null) {
        break missingId;
      }

      id = R.id.tv_duration2_yx_look;
      TextView tvDuration2YxLook = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration2YxLook == null) {
        break missingId;
      }

      id = R.id.video_yx_look;
      LookVideoView videoYxLook = ViewBindings.findChildViewById(rootView, id);
      if (videoYxLook == null) {
        break missingId;
      }

      id = R.id.view_sound_background_yx_look;
      View viewSoundBackgroundYxLook = ViewBindings.findChildViewById(rootView, id);
      if (viewSoundBackgroundYxLook == null) {
        break missingId;
      }

      // Only reached after all twelve lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a Discovery4dpRoundLayout.
      return new ItemDiscoveryLookVideoBinding((Discovery4dpRoundLayout) rootView, cbSoundYxLook,
          clContainerYxLook, groupPausedYxLook, groupPlayingYxLook, ivPlayYxLook, pbYxLook,
          sdvThumbnail, seekBarYxLook, tvDuration1YxLook, tvDuration2YxLook, videoYxLook,
          viewSoundBackgroundYxLook);
    }
    // The label break skips the return, so this path always ends in the exception naming the
    // unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
