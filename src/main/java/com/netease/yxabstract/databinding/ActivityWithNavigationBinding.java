/*
 * Binds the views of the navigation-activity layout: the root FrameLayout plus two child
 * containers found by id. inflate builds the tree from R.layout.activity_with_navigation, and bind
 * resolves the two children, throwing if either is missing. The root is both what getRoot returns
 * and the public rootView field.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ActivityWithNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout navigationBarContainer;

  /**
   * Same object as root; bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityWithNavigationBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentView, @NonNull FrameLayout navigationBarContainer,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.contentView = contentView;
    this.navigationBarContainer = navigationBarContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWithNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout itself; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_with_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithNavigationBinding bind(@NonNull View rootView) {
    int id;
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

      // ViewBindings.findChildViewById searches only inside the children, so the root's own id
      // cannot be matched; this field takes the cast root directly. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ActivityWithNavigationBinding((FrameLayout) rootView, contentView,
          navigationBarContainer, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
