/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes its twelve required child views
 * as final fields. Either inflate overload inflates the layout and passes its root to bind, which
 * can also be called directly on a view inflated elsewhere. bind calls the private constructor
 * only after every lookup has succeeded, so no public field is ever null, and none is reassigned
 * after construction.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogPriorityCardDetentionDialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView condition;

  @NonNull
  public final Button leftBtn;

  /**
   * This RecyclerView and the FrameLayout singleReContainer are separate required lookups, so
   * removing either view from the layout makes bind throw.
   */
  @NonNull
  public final RecyclerView multiReContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout reContainer;

  /**
   * This field is wired from the ID right_btn, while leftBtn comes from the ID leftBtn, so
   * renaming either ID in the layout must be matched in bind.
   */
  @NonNull
  public final Button rightBtn;

  @NonNull
  public final FrameLayout singleReContainer;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  /**
   * The parameters are positional and several share the type TextView, so swapping two of them in
   * the call at the end of bind still compiles but attaches the wrong views to the fields.
   */
  private DialogPriorityCardDetentionDialogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull TextView close, @NonNull TextView condition,
      @NonNull Button leftBtn, @NonNull RecyclerView multiReContainer, @NonNull TextView name,
      @NonNull ConstraintLayout reContainer, @NonNull Button rightBtn,
      @NonNull FrameLayout singleReContainer, @NonNull TextView taskDesc, @NonNull TextView title,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.close = close;
    this.condition = condition;
    this.leftBtn = leftBtn;
    this.multiReContainer = multiReContainer;
    this.name = name;
    this.reContainer = reContainer;
    this.rightBtn = rightBtn;
    this.singleReContainer = singleReContainer;
    this.taskDesc = taskDesc;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater builds layout parameters from parent but returns the
    // layout's own root rather than parent, which is the view bind needs; attaching is done on the
    // next step instead.
    View root = inflater.inflate(R.layout.dialog_priority_card_detention_dialog_info, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding exactly the
    // view not found; because the order is fixed, if close and title are both absent, the error
    // names close.
    missingId: {
      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.multi_re_container;
      RecyclerView multiReContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiReContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.re_container;
      ConstraintLayout reContainer = ViewBindings.findChildViewById(rootView, id);
      if (reContainer == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.single_re_container;
      FrameLayout singleReContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleReContainer == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The unchecked cast requires the root itself to be a LinearLayout; any other root passes
      // the lookups and then fails here with ClassCastException.
      return new DialogPriorityCardDetentionDialogInfoBinding((LinearLayout) rootView, btnContainer,
          close, condition, leftBtn, multiReContainer, name, reContainer, rightBtn,
          singleReContainer, taskDesc, title, totalPrice);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing title view
    // is reported with a name ending in id/title rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
