/*
 * Binds the mute label, the arc progress bar and the seek bar of the mini detail banner
 * controller. inflate adds the layout's views to the caller's parent and binds that parent as
 * root. bind checks the three views in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ControllerMinidetailBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView muteTv;

  @NonNull
  public final ArcProgressbar progressBar;

  @NonNull
  public final SeekBar seekBar;

  private ControllerMinidetailBannerBinding(@NonNull View rootView, @NonNull TextView muteTv,
      @NonNull ArcProgressbar progressBar, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.muteTv = muteTv;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerMinidetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, inflate attaches the views to it and bind then searches under
    // parent.
    inflater.inflate(R.layout.controller_minidetail_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerMinidetailBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the constructor call, with id left on the missing view.
    missingId: {
      id = R.id.mute_tv;
      TextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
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

      return new ControllerMinidetailBannerBinding(rootView, muteTv, progressBar, seekBar);
    }
    // The error names the view by resource name rather than by its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
