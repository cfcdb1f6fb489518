/*
 * Binds the seven views of the comment browse slider's video controller to typed fields. inflate
 * adds the layout's views directly to the caller's parent and binds that parent, so getRoot
 * returns the parent rather than a fresh view. bind finds each required child in declaration order
 * and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. No binding is ever built with a missing view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ControllerCommentBrowseSliderBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ArcProgressbar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final FrameLayout volumeContainer;

  private ControllerCommentBrowseSliderBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView play,
      @NonNull ArcProgressbar progressBar, @NonNull SeekBar seekBar, @NonNull TextView timeTv,
      @NonNull ImageView volume, @NonNull FrameLayout volumeContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.play = play;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.timeTv = timeTv;
    this.volume = volume;
    this.volumeContainer = volumeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCommentBrowseSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this explicit check fails fast
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes inflate attach the inflated views to parent; the call's return value
    // is parent, so bind(parent) sees the new children.
    inflater.inflate(R.layout.controller_comment_browse_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerCommentBrowseSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; id always holds the last ID
    // tried, which on a break is the missing one.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ArcProgressbar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_container;
      FrameLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null views.
      return new ControllerCommentBrowseSliderBinding(rootView, bottomContainer, play, progressBar,
          seekBar, timeTv, volume, volumeContainer);
    }
    // Converts the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
