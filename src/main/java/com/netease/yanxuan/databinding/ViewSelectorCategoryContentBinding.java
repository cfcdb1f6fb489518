/*
 * Gives typed access to the three views of the category content layout: the flow layout, its
 * shadow view and the limited scroll container. Unlike the other bindings, inflate adds the
 * layout's views straight into a required parent and then passes that parent to bind, so the
 * parent itself becomes the root. bind looks up each child by ID in a fixed order and fails on the
 * first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.module.selectorview.view.LimitedScrollView;

/** View selector category content for ViewBinding. */
public final class ViewSelectorCategoryContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final View flowShadow;

  @NonNull
  public final LimitedScrollView svFlowContainer;

  private ViewSelectorCategoryContentBinding(
      @NonNull View rootView,
      @NonNull FlowLayout flow,
      @NonNull View flowShadow,
      @NonNull LimitedScrollView svFlowContainer) {
    this.rootView = rootView;
    this.flow = flow;
    this.flowShadow = flowShadow;
    this.svFlowContainer = svFlowContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it then serves as
    // the root, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_selector_category_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectorCategoryContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // to the error path with id still set to the ID that was not found.
    missingId: {
      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_shadow;
      View flowShadow = ViewBindings.findChildViewById(rootView, id);
      if (flowShadow == null) {
        break missingId;
      }

      id = R.id.sv_flow_container;
      LimitedScrollView svFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (svFlowContainer == null) {
        break missingId;
      }

      return new ViewSelectorCategoryContentBinding(rootView, flow, flowShadow, svFlowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
