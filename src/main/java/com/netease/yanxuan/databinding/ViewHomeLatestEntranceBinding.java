/*
 * Binds view_home_latest_entrance, a FrameLayout root with a header and a background view. It
 * shares ViewHomeLatestEntranceHeaderBinding with ViewHomeLatestContentBinding, so the header must
 * pass that class's checks here too.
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

public final class ViewHomeLatestEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound through the nested header binding, so its close, date and title views are reached as
   * clHeader.ivClose and the like.
   */
  @NonNull
  public final ViewHomeLatestEntranceHeaderBinding clHeader;

  @NonNull
  public final View viewBackground;

  private ViewHomeLatestEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHomeLatestEntranceHeaderBinding clHeader, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLatestEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLatestEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.view_home_latest_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLatestEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views before view_background is searched, and
      // those errors name the inner ID rather than cl_header.
      ViewHomeLatestEntranceHeaderBinding binding_clHeader = ViewHomeLatestEntranceHeaderBinding.bind(clHeader);

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root type is checked only here, after both lookups succeed; a non-FrameLayout root
      // then throws ClassCastException.
      return new ViewHomeLatestEntranceBinding((FrameLayout) rootView, binding_clHeader,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
