/*
 * Binds the activity_live_layout layout, a FrameLayout root holding a FragmentContainerView and
 * two ViewStubs. bind looks each of the three up by ID in order and builds the binding only if all
 * exist. Otherwise it reports the first missing ID in a NullPointerException. The inflate
 * overloads inflate the layout and pass its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the ViewStub object found at bind time. Inflating a stub replaces it in the hierarchy,
   * so this field keeps pointing to the stub, not to the layout it produced.
   */
  @NonNull
  public final ViewStub statusLayout;

  @NonNull
  public final ViewStub stubLiveNotice;

  private ActivityLiveLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ViewStub statusLayout,
      @NonNull ViewStub stubLiveNotice) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.statusLayout = statusLayout;
    this.stubLiveNotice = stubLiveNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns the view typed as this local variable. A view of another type
      // under this ID therefore throws a ClassCastException here instead of returning null.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ViewStub statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stub_live_notice;
      ViewStub stubLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (stubLiveNotice == null) {
        break missingId;
      }

      return new ActivityLiveLayoutBinding((FrameLayout) rootView, fragmentContainer, statusLayout,
          stubLiveNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
