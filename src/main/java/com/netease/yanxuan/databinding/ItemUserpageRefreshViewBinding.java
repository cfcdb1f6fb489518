/*
 * Binds the item_userpage_refresh_view layout. Its ConstraintLayout root is exposed both through
 * getRoot and as clUserpageUserInfo, and one ImageView is found by id. Both inflate overloads end
 * in bind, which must find that image view before the private constructor runs.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageRefreshViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserpageUserInfo;

  @NonNull
  public final ImageView movingImageView;

  private ItemUserpageRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserpageUserInfo, @NonNull ImageView movingImageView) {
    this.rootView = rootView;
    this.clUserpageUserInfo = clUserpageUserInfo;
    this.movingImageView = movingImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's layout params, and the explicit addView attaches it. That
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageRefreshViewBinding bind(@NonNull View rootView) {
    // The root layout doubles as clUserpageUserInfo; only the image view is looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clUserpageUserInfo = (ConstraintLayout) rootView;

      id = R.id.moving_image_view;
      ImageView movingImageView = ViewBindings.findChildViewById(rootView, id);
      if (movingImageView == null) {
        break missingId;
      }

      return new ItemUserpageRefreshViewBinding((ConstraintLayout) rootView, clUserpageUserInfo,
          movingImageView);
    }
    // Reached only when moving_image_view is absent, and the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
