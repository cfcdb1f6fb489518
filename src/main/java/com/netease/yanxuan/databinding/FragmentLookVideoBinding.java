/*
 * Binds a layout whose FrameLayout root holds one required video view. The inflate methods create
 * the tree and pass the root to bind. bind builds the binding only if the child is found and
 * throws otherwise.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.AutoSizeVideoView;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentLookVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoSizeVideoView video;

  private FragmentLookVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSizeVideoView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_look_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookVideoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error code after the block can still
    // read which lookup failed.
    int id;
    // With one lookup, the only way to leave this block without returning is a missing video view.
    missingId: {
      id = R.id.video;
      AutoSizeVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other class throws ClassCastException here,
      // after the child lookup has already succeeded.
      return new FragmentLookVideoBinding((FrameLayout) rootView, video);
    }
    // id can only be R.id.video here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
