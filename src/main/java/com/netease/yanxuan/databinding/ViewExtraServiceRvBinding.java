/*
 * Binds a FrameLayout-rooted layout whose one looked-up child is a RecyclerView. bind finds it by
 * id under the root and throws naming rv_extra_service if it is absent; otherwise the binding
 * exposes it as a final field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewExtraServiceRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvExtraService;

  private ViewExtraServiceRvBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvExtraService) {
    this.rootView = rootView;
    this.rvExtraService = rvExtraService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraServiceRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraServiceRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. When attachToParent is true the root is added to it
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_extra_service_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraServiceRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only leave id at rv_extra_service, so that is the only
    // name the exception can report.
    missingId: {
      RecyclerView rvExtraService = ViewBindings.findChildViewById(rootView, id = R.id.rv_extra_service);
      if (rvExtraService == null) {
        break missingId;
      }

      // This requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new ViewExtraServiceRvBinding((FrameLayout) rootView, rvExtraService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
