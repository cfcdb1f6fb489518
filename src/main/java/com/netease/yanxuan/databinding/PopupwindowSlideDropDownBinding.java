/*
 * Gives typed access to the popupwindow_slide_drop_down layout: a FrameLayout root and six
 * children, namely two FrameLayouts, an AverageFlowLayout, an ImageView, a TextView and a plain
 * View. The inflate overloads build the tree and pass it to bind. bind looks the ids up in a fixed
 * order and either builds a binding with all six views set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;

public final class PopupwindowSlideDropDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSlideDropDownUpContainer;

  @NonNull
  public final AverageFlowLayout flTitleContainer;

  @NonNull
  public final ImageView ivSlideDropDownUp;

  @NonNull
  public final TextView tvSlideDropDownTitle;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class sits at id v_mask.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final FrameLayout vSlideDropDownTitleContainer;

  private PopupwindowSlideDropDownBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSlideDropDownUpContainer,
      @NonNull AverageFlowLayout flTitleContainer, @NonNull ImageView ivSlideDropDownUp,
      @NonNull TextView tvSlideDropDownTitle, @NonNull View vMask,
      @NonNull FrameLayout vSlideDropDownTitleContainer) {
    this.rootView = rootView;
    this.flSlideDropDownUpContainer = flSlideDropDownUpContainer;
    this.flTitleContainer = flTitleContainer;
    this.ivSlideDropDownUp = ivSlideDropDownUp;
    this.tvSlideDropDownTitle = tvSlideDropDownTitle;
    this.vMask = vMask;
    this.vSlideDropDownTitleContainer = vSlideDropDownTitleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSlideDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSlideDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens through addView only when
    // attachToParent is true, and a null parent there throws.
    View root = inflater.inflate(R.layout.popupwindow_slide_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSlideDropDownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order runs from fl_slide_drop_down_up_container to
      // v_slide_drop_down_title_container, and each failure breaks out immediately with id still
      // naming the view that was not found.
      id = R.id.fl_slide_drop_down_up_container;
      FrameLayout flSlideDropDownUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSlideDropDownUpContainer == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      AverageFlowLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_slide_drop_down_up;
      ImageView ivSlideDropDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideDropDownUp == null) {
        break missingId;
      }

      id = R.id.tv_slide_drop_down_title;
      TextView tvSlideDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideDropDownTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // No cast to a narrower type is involved here, so any view with this id passes; only a
      // missing id fails.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_slide_drop_down_title_container;
      FrameLayout vSlideDropDownTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vSlideDropDownTitleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The two FrameLayout
      // arguments share a type, so the compiler would not catch them being swapped.
      return new PopupwindowSlideDropDownBinding((FrameLayout) rootView,
          flSlideDropDownUpContainer, flTitleContainer, ivSlideDropDownUp, tvSlideDropDownTitle,
          vMask, vSlideDropDownTitleContainer);
    }
    // Reached only through break. For example, if the first four ids resolve but v_mask does not,
    // id holds R.id.v_mask and the message names that resource, without checking
    // v_slide_drop_down_title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
