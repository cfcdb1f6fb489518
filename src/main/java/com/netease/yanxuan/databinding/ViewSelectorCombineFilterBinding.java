/*
 * Gives typed access to the combine filter layout, whose root is a FrameLayout holding a content
 * container, a container for more filter options, a list, and confirm and reset text views.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a view that is
 * already inflated. bind resolves the children in a fixed order and throws on the first one that
 * is missing, naming its resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/** View selector combine filter for ViewBinding. */
public final class ViewSelectorCombineFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final FrameLayout moreFilterOptionsContainer;

  @NonNull
  public final TextView rvCombineFilterConfirm;

  @NonNull
  public final RecyclerView rvCombineFilterList;

  @NonNull
  public final TextView rvCombineFilterReset;

  private ViewSelectorCombineFilterBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView,
      @NonNull FrameLayout flMask,
      @NonNull FrameLayout moreFilterOptionsContainer,
      @NonNull TextView rvCombineFilterConfirm,
      @NonNull RecyclerView rvCombineFilterList,
      @NonNull TextView rvCombineFilterReset) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flMask = flMask;
    this.moreFilterOptionsContainer = moreFilterOptionsContainer;
    this.rvCombineFilterConfirm = rvCombineFilterConfirm;
    this.rvCombineFilterList = rvCombineFilterList;
    this.rvCombineFilterReset = rvCombineFilterReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorCombineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorCombineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // The view is added to the parent below only when that is asked for, and the returned root is
    // the inflated view in both cases.
    View root = inflater.inflate(R.layout.view_selector_combine_filter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorCombineFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // flMask is not looked up by ID. It is the root view cast to FrameLayout, so flMask and
      // getRoot() return the same view, and a root of any other type fails here with a
      // ClassCastException.
      FrameLayout flMask = (FrameLayout) rootView;

      id = R.id.more_filter_options_container;
      FrameLayout moreFilterOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreFilterOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rv_combine_filter_confirm;
      TextView rvCombineFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineFilterConfirm == null) {
        break missingId;
      }

      id = R.id.rv_combine_filter_list;
      RecyclerView rvCombineFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineFilterList == null) {
        break missingId;
      }

      id = R.id.rv_combine_filter_reset;
      TextView rvCombineFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineFilterReset == null) {
        break missingId;
      }

      return new ViewSelectorCombineFilterBinding((FrameLayout) rootView, contentView, flMask,
          moreFilterOptionsContainer, rvCombineFilterConfirm, rvCombineFilterList,
          rvCombineFilterReset);
    }
    // id holds the lookup that failed. For example, if content_view is found but
    // more_filter_options_container is not, the message names more_filter_options_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
