/*
 * Gives typed access to the views of the video and image gallery screen layout. Either inflate
 * method loads the layout and passes its root to bind. bind looks up the back button, the share
 * button, the gallery view and the pager by id, in that order, and wraps them with the root. The
 * fields are final and set once in the constructor, so a binding never points at views from
 * another inflation.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.AutoScaleViewPagerGallery;

public final class ActivityVideoImgGalleryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to FrameLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final AutoScaleViewPagerGallery cvVpg;

  @NonNull
  public final ViewPager vp;

  private ActivityVideoImgGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnShare, @NonNull AutoScaleViewPagerGallery cvVpg,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.cvVpg = cvVpg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoImgGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoImgGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but still passing parent lets the parent supply layout
    // params. Because attaching is done by hand afterwards, parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_video_img_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoImgGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block ends at the first lookup that returns null, and only a full set of views
    // reaches the return, so a binding never holds a null field.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cv_vpg;
      AutoScaleViewPagerGallery cvVpg = ViewBindings.findChildViewById(rootView, id);
      if (cvVpg == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityVideoImgGalleryBinding((FrameLayout) rootView, btnBack, btnShare, cvVpg,
          vp);
    }
    // getResourceName turns the id left in id into its full resource name, so a missing share
    // button is reported by its btn_share entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
