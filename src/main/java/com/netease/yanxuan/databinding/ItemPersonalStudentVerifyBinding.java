/*
 * Binds the personal student-verification item layout, whose ConstraintLayout root holds a divider
 * line, a name label, a right arrow icon and a description label. Both inflate overloads build the
 * layout and pass the root to bind, so every path ends in bind. bind looks up each child by id and
 * builds the holder only when all four are found. The fields are final, so each lookup happens
 * once per root and later code reads the fields directly.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPersonalStudentVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemRightArrowIcon;

  @NonNull
  public final TextView itemStudentDescInfo;

  private ItemPersonalStudentVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemLine, @NonNull TextView itemName, @NonNull ImageView itemRightArrowIcon,
      @NonNull TextView itemStudentDescInfo) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemRightArrowIcon = itemRightArrowIcon;
    this.itemStudentDescInfo = itemStudentDescInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalStudentVerifyBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so that after a break out of the labeled block the message can
    // name the view that was not found.
    int id;
    missingId: {
      id = R.id.item_line;
      // findChildViewById searches below rootView and yields null when no view has the id. Each
      // lookup is checked before the next, so the first absent view stops binding.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_right_arrow_icon;
      ImageView itemRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRightArrowIcon == null) {
        break missingId;
      }

      id = R.id.item_student_desc_info;
      TextView itemStudentDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentDescInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPersonalStudentVerifyBinding((ConstraintLayout) rootView, itemLine, itemName,
          itemRightArrowIcon, itemStudentDescInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPersonalStudentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalStudentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it, and the
    // attach is done separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_personal_student_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
