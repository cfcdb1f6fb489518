/*
 * Holds typed references to the views of the view_latest_sticky_header_category layout under a
 * ConstraintLayout root: five YxTextView category labels, five holder views, four line views and
 * five underline views. The inflate overloads create the tree and hand its root to bind. bind
 * looks up every required child by id in a fixed order and builds the instance only when all
 * nineteen are found. Callers either inflate a fresh tree or bind one they already have; either
 * way every field is final and set once.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewLatestStickyHeaderCategoryBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a ConstraintLayout; bind's cast throws ClassCastException
   * when the layout root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Labels, holders and underlines come in sets of five but lines in a set of four. bind
   * null-checks each one before construction, so none is null on a built instance.
   */
  @NonNull
  public final YxTextView tvCategory1;

  @NonNull
  public final YxTextView tvCategory2;

  @NonNull
  public final YxTextView tvCategory3;

  @NonNull
  public final YxTextView tvCategory4;

  @NonNull
  public final YxTextView tvCategory5;

  @NonNull
  public final View viewHolder1;

  @NonNull
  public final View viewHolder2;

  @NonNull
  public final View viewHolder3;

  @NonNull
  public final View viewHolder4;

  @NonNull
  public final View viewHolder5;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewUnderline1;

  @NonNull
  public final View viewUnderline2;

  @NonNull
  public final View viewUnderline3;

  @NonNull
  public final View viewUnderline4;

  @NonNull
  public final View viewUnderline5;

  /**
   * Private, so bind is the only way to build an instance; it passes exactly the views it found.
   */
  private ViewLatestStickyHeaderCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull YxTextView tvCategory1, @NonNull YxTextView tvCategory2,
      @NonNull YxTextView tvCategory3, @NonNull YxTextView tvCategory4,
      @NonNull YxTextView tvCategory5, @NonNull View viewHolder1, @NonNull View viewHolder2,
      @NonNull View viewHolder3, @NonNull View viewHolder4, @NonNull View viewHolder5,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewUnderline1, @NonNull View viewUnderline2,
      @NonNull View viewUnderline3, @NonNull View viewUnderline4, @NonNull View viewUnderline5) {
    this.rootView = rootView;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvCategory5 = tvCategory5;
    this.viewHolder1 = viewHolder1;
    this.viewHolder2 = viewHolder2;
    this.viewHolder3 = viewHolder3;
    this.viewHolder4 = viewHolder4;
    this.viewHolder5 = viewHolder5;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewUnderline1 = viewUnderline1;
    this.viewUnderline2 = viewUnderline2;
    this.viewUnderline3 = viewUnderline3;
    this.viewUnderline4 = viewUnderline4;
    this.viewUnderline5 = viewUnderline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, and the view stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewLatestStickyHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLatestStickyHeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent instead of the new root; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_latest_sticky_header_category, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewLatestStickyHeaderCategoryBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found;
    // reaching the return means every lookup succeeded.
    missingId: {
      // Search order decides which id the error names: if tv_category3 and view_line2 are both
      // absent, the break happens at tv_category3 and view_line2 is never searched.
      id = R.id.tv_category1;
      // findChildViewById searches rootView's descendants and yields null when none has this id.
      YxTextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_category2;
      YxTextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_category3;
      YxTextView tvCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tv_category4;
      YxTextView tvCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tv_category5;
      YxTextView tvCategory5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory5 == null) {
        break missingId;
      }

      // Holder, line and underline views are read as plain View, so a view of any class with these
      // ids passes.
      id = R.id.view_holder1;
      View viewHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder1 == null) {
        break missingId;
      }

      id = R.id.view_holder2;
      View viewHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder2 == null) {
        break missingId;
      }

      id = R.id.view_holder3;
      View viewHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder3 == null) {
        break missingId;
      }

      id = R.id.view_holder4;
      View viewHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder4 == null) {
        break missingId;
      }

      id = R.id.view_holder5;
      View viewHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder5 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_underline1;
      View viewUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline1 == null) {
        break missingId;
      }

      id = R.id.view_underline2;
      View viewUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline2 == null) {
        break missingId;
      }

      id = R.id.view_underline3;
      View viewUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline3 == null) {
        break missingId;
      }

      id = R.id.view_underline4;
      View viewUnderline4 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline4 == null) {
        break missingId;
      }

      id = R.id.view_underline5;
      View viewUnderline5 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ViewLatestStickyHeaderCategoryBinding((ConstraintLayout) rootView, tvCategory1,
          tvCategory2, tvCategory3, tvCategory4, tvCategory5, viewHolder1, viewHolder2, viewHolder3,
          viewHolder4, viewHolder5, viewLine1, viewLine2, viewLine3, viewLine4, viewUnderline1,
          viewUnderline2, viewUnderline3, viewUnderline4, viewUnderline5);
    }
    // getResourceName turns the int into its package:type/entry form, so a missing tv_category1
    // gives a message ending in id/tv_category1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a full binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
