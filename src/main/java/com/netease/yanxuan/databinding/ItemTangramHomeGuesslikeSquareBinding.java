/*
 * Gives typed access to the views of the item_tangram_home_guesslike_square layout: a title row
 * and a RecyclerView list. The inflate overloads build the tree and defer to bind, which finds
 * five children by id and constructs the binding. bind throws if any of them is missing. The root
 * ConstraintLayout is also exposed as viewSuggestTime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemTangramHomeGuesslikeSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references, so hiding
   * it hides all of its members together.
   */
  @NonNull
  public final Group groupSquareTitle;

  @NonNull
  public final RecyclerView rvSquareList;

  @NonNull
  public final TextView tvSquareTitle;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Set by bind to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewSuggestTime;

  private ItemTangramHomeGuesslikeSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSquareTitle, @NonNull RecyclerView rvSquareList,
      @NonNull TextView tvSquareTitle, @NonNull View viewLineLeft, @NonNull View viewLineRight,
      @NonNull ConstraintLayout viewSuggestTime) {
    this.rootView = rootView;
    this.groupSquareTitle = groupSquareTitle;
    this.rvSquareList = rvSquareList;
    this.tvSquareTitle = tvSquareTitle;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
    this.viewSuggestTime = viewSuggestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramHomeGuesslikeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramHomeGuesslikeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is this layout's root; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_tangram_home_guesslike_square, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramHomeGuesslikeSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The group is checked first, so it is reported even if later children are also missing.
      id = R.id.group_square_title;
      Group groupSquareTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSquareTitle == null) {
        break missingId;
      }

      id = R.id.rv_square_list;
      RecyclerView rvSquareList = ViewBindings.findChildViewById(rootView, id);
      if (rvSquareList == null) {
        break missingId;
      }

      id = R.id.tv_square_title;
      TextView tvSquareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTitle == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root is not searched for as a child; it is reused directly as this field.
      ConstraintLayout viewSuggestTime = (ConstraintLayout) rootView;

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemTangramHomeGuesslikeSquareBinding((ConstraintLayout) rootView, groupSquareTitle,
          rvSquareList, tvSquareTitle, viewLineLeft, viewLineRight, viewSuggestTime);
    }
    // Reached only by a break, with id naming the child that was not found, for example
    // R.id.rv_square_list if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
