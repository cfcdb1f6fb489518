/*
 * Binds the activity_search layout: a LinearLayout root holding a FrameLayout content container, a
 * YXSearchViewBar and a status view. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an already inflated root to bind. Both paths run the same lookups in field order
 * and yield a binding only when all three views are present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.YXSearchViewBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final YXSearchViewBar searchBar;

  /**
   * Typed only as View, so any view class may carry the view_status id.
   */
  @NonNull
  public final View viewStatus;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull YXSearchViewBar searchBar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.searchBar = searchBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so the root itself reaches bind either way;
    // passing attachToParent true with no parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      YXSearchViewBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, contentContainer, searchBar,
          viewStatus);
    }
    // Example: if content_container is found but search_bar is not, id still holds R.id.search_bar
    // at the break, so the message names that id as a resource name of the form
    // package:id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
