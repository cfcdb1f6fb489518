/*
 * Binds the try-search grid layout: a LinearLayout root with a RecyclerView and a title TextView.
 * inflate inflates the layout and calls bind, which finds both views by id, throws a
 * NullPointerException naming the first missing one, and returns a binding only when both exist.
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

public final class ViewTrySearchGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTrySearch;

  @NonNull
  public final TextView tvTitle;

  private ViewTrySearchGridLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewTrySearchGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrySearchGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; addView below attaches it when requested and needs parent non-null.
    View root = inflater.inflate(R.layout.view_try_search_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrySearchGridLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // rv_try_search is checked before tvTitle, so it is the one reported when both are absent.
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

      // The root is cast last, after both lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewTrySearchGridLayoutBinding((LinearLayout) rootView, rvTrySearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
