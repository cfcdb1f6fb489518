/*
 * Binds the view_good_detail_monthly_saving_card layout, a ConstraintLayout holding two plain
 * Views and three TextViews. bind looks up five children in order and reuses the root as
 * monthlySavingCardContainer. It throws an error naming the first id it cannot find. Both inflate
 * overloads end in bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

/**
 * A view binding class for the view_good_detail_monthly_saving_card layout file.
 */
public final class ViewGoodDetailMonthlySavingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout monthlySavingCardContainer;

  @NonNull
  public final TextView title;

  private ViewGoodDetailMonthlySavingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView button, @NonNull TextView desc,
      @NonNull View divider, @NonNull ConstraintLayout monthlySavingCardContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.desc = desc;
    this.divider = divider;
    this.monthlySavingCardContainer = monthlySavingCardContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, which leaves the root without parent
   * layout params.
   */
  @NonNull
  public static ViewGoodDetailMonthlySavingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailMonthlySavingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_good_detail_monthly_saving_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailMonthlySavingCardBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; its value at a break picks the name shown in the error.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root serves as this field, with no lookup and no update of id, so this step can never
      // be the one named in the error.
      ConstraintLayout monthlySavingCardContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the earlier cast already required the root to
      // be a ConstraintLayout.
      return new ViewGoodDetailMonthlySavingCardBinding((ConstraintLayout) rootView, background,
          button, desc, divider, monthlySavingCardContainer, title);
    }
    // If button were missing, for example, id would still be R.id.button here and the message
    // would carry that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
