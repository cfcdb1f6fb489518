/*
 * Inflates or wraps a layout whose root is a FrameLayout and exposes its one SlideFlowRecyclerView
 * child as a final field. Both inflate overloads go through bind, which looks the child up by id
 * and either builds the binding or throws with the resource name of the missing view.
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
import com.netease.yanxuan.module.synolor.view.coverflowview.SlideFlowRecyclerView;

public final class ViewDiscoveryLookCollectionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlideFlowRecyclerView slideFlowView;

  private ViewDiscoveryLookCollectionViewBinding(@NonNull FrameLayout rootView,
      @NonNull SlideFlowRecyclerView slideFlowView) {
    this.rootView = rootView;
    this.slideFlowView = slideFlowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryLookCollectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoveryLookCollectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_discovery_look_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoveryLookCollectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the exception, with id still
    // set to the lookup that failed.
    missingId: {
      SlideFlowRecyclerView slideFlowView = ViewBindings.findChildViewById(rootView, id = R.id.slide_flow_view);
      if (slideFlowView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewDiscoveryLookCollectionViewBinding((FrameLayout) rootView, slideFlowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
