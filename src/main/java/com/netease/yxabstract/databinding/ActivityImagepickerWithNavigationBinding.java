/*
 * Gives typed access to the views of the activity_imagepicker_with_navigation layout: a
 * LinearLayout root holding two FrameLayout children, content_view and navigation_bar_container.
 * inflate inflates the layout without attaching it, adds it to the parent only on request, then
 * hands the root to bind. bind resolves each required child in turn and throws on the first one
 * that is missing, so a returned binding always has every field set.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ActivityImagepickerWithNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final LinearLayout rootView;

  /**
   * bind supplies the same LinearLayout for rootView_ and rootView, so the private root returned
   * by getRoot and the public field are one object.
   */
  private ActivityImagepickerWithNavigationBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout contentView, @NonNull FrameLayout navigationBarContainer,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.navigationBarContainer = navigationBarContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityImagepickerWithNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an unparented layout: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepickerWithNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root, which bind needs. Attaching is
    // done separately with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_imagepicker_with_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepickerWithNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, and each one overwrites id first. A break therefore
    // leaves id naming exactly the first view that was not found.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding is built.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityImagepickerWithNavigationBinding((LinearLayout) rootView, contentView, navigationBarContainer, rootView_);
    }
    // Reached only by a break. The ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
