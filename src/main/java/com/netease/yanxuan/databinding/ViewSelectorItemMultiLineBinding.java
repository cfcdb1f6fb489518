/*
 * Holds typed references to the five named child views of the view_selector_item_multi_line
 * layout, so callers use fields instead of repeated lookups. inflate builds the layout and passes
 * its root to bind, and bind can also take a root inflated elsewhere. bind looks the ids up in a
 * fixed order and throws at the first one that is absent, so any returned instance has every field
 * set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewSelectorItemMultiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AverageFlowLayout flUnitContainer;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final YxTextView tvFilterDesc;

  @NonNull
  public final YxTextView tvFilterTitleName;

  @NonNull
  public final View viewName;

  private ViewSelectorItemMultiLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageFlowLayout flUnitContainer, @NonNull ImageView ivFilterArrow,
      @NonNull YxTextView tvFilterDesc, @NonNull YxTextView tvFilterTitleName, @NonNull View viewName) {
    this.rootView = rootView;
    this.flUnitContainer = flUnitContainer;
    this.ivFilterArrow = ivFilterArrow;
    this.tvFilterDesc = tvFilterDesc;
    this.tvFilterTitleName = tvFilterTitleName;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout parameters from a container and
   * stays detached.
   */
  @NonNull
  public static ViewSelectorItemMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout parameters come from it. Attaching
   * happens afterwards through addView, and attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ViewSelectorItemMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_selector_item_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorItemMultiLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path. For example,
    // if fl_unit_container is found but iv_filter_arrow is not, id is left at R.id.iv_filter_arrow
    // and the message names that entry.
    missingId: {
      id = R.id.fl_unit_container;
      AverageFlowLayout flUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnitContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.tv_filter_desc;
      YxTextView tvFilterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDesc == null) {
        break missingId;
      }

      id = R.id.tv_filter_title_name;
      YxTextView tvFilterTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitleName == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewSelectorItemMultiLineBinding((ConstraintLayout) rootView, flUnitContainer,
          ivFilterArrow, tvFilterDesc, tvFilterTitleName, viewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
