/*
 * Binds the try-search list layout, a LinearLayout holding a RecyclerView and a title TextView,
 * into one holder object. Both inflate overloads end in bind, and bind can also take a root that
 * was inflated elsewhere. bind looks up each child by id and builds the holder only when every
 * child is found; otherwise it throws an exception that names the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewTrySearchListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTrySearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so a holder only comes from bind after every lookup has succeeded,
   * which is what backs the non-null fields.
   */
  private ViewTrySearchListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTrySearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTrySearch = rvTrySearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrySearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrySearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_try_search_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrySearchListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_try_search;
      RecyclerView rvTrySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTrySearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewTrySearchListLayoutBinding((LinearLayout) rootView, rvTrySearch, tvTitle);
    }
    // id still holds the lookup that failed. If the RecyclerView is found but the title is not,
    // the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
