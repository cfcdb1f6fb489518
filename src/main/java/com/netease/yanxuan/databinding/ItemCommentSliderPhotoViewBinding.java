/*
 * Binds the item_comment_slider_photo_view layout, whose views are inflated directly into a
 * caller-supplied parent. There is only one inflate overload: it inflates into parent, then binds
 * parent itself, so getRoot returns that parent and the photo view and arc progress bar are looked
 * up beneath it. bind checks photo_view before progress_bar and reports the first missing one by
 * resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.frescophotoview.transition.FrescoTransitionPhotoView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ItemCommentSliderPhotoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrescoTransitionPhotoView photoView;

  @NonNull
  public final ArcProgressbar progressBar;

  private ItemCommentSliderPhotoViewBinding(@NonNull View rootView,
      @NonNull FrescoTransitionPhotoView photoView, @NonNull ArcProgressbar progressBar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSliderPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached to parent, so a null parent is rejected up front with a
    // NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why parent, not the return value, is bound.
    inflater.inflate(R.layout.item_comment_slider_photo_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCommentSliderPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      FrescoTransitionPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ArcProgressbar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, so bind accepts any root type.
      return new ItemCommentSliderPhotoViewBinding(rootView, photoView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
