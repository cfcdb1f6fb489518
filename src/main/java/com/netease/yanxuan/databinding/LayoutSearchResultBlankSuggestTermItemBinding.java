/*
 * Maps the blank-suggest-term search item, a LinearLayout root with a single BlankSuggestTermView
 * child, to typed fields. Both inflate overloads finish in bind, which finds the child or fails at
 * once, so every binding holds a non-null child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.search.view.BlankSuggestTermView;

@SuppressWarnings("all")
public final class LayoutSearchResultBlankSuggestTermItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankSuggestTermView viewBlankSuggestTerm;

  private LayoutSearchResultBlankSuggestTermItemBinding(@NonNull LinearLayout rootView,
      @NonNull BlankSuggestTermView viewBlankSuggestTerm) {
    this.rootView = rootView;
    this.viewBlankSuggestTerm = viewBlankSuggestTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBlankSuggestTermItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBlankSuggestTermItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params while inflate
    // returns the root itself. addView then runs only on request, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_search_result_blank_suggest_term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBlankSuggestTermItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing view_blank_suggest_term is the only path to the exception
    // below, whose message carries that resource's name. A root that is not a LinearLayout fails
    // at the cast instead.
    missingId: {
      id = com.netease.yanxuan.R.id.view_blank_suggest_term;
      BlankSuggestTermView viewBlankSuggestTerm = ViewBindings.findChildViewById(rootView, id);
      if (viewBlankSuggestTerm == null) {
        break missingId;
      }

      return new LayoutSearchResultBlankSuggestTermItemBinding((LinearLayout) rootView,
          viewBlankSuggestTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
