/*
 * Exposes a ConstraintLayout root and five children found by id: a View, two TextViews and two
 * ImageViews. inflate produces the tree and hands it to bind. bind resolves the five ids in order
 * and calls the private constructor only when all are found. The result has no state beyond these
 * final, non-null references.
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

public final class ItemSettingPushswitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPushInfo;

  @NonNull
  public final ImageView itemRightArrowIcon;

  @NonNull
  public final ImageView pushHelp;

  private ItemSettingPushswitchBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull TextView itemName, @NonNull TextView itemPushInfo,
      @NonNull ImageView itemRightArrowIcon, @NonNull ImageView pushHelp) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemPushInfo = itemPushInfo;
    this.itemRightArrowIcon = itemRightArrowIcon;
    this.pushHelp = pushHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPushswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false gives the root layout params from that parent
   * without adding it. The root is added afterwards only if attachToParent is true, so that case
   * needs a non-null parent.
   */
  @NonNull
  public static ItemSettingPushswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_pushswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPushswitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run item_line, item_name, item_push_info, item_right_arrow_icon, then push_help. The
    // first one not found exits with id still set to it, so a layout lacking item_push_info and
    // push_help reports only item_push_info.
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_push_info;
      TextView itemPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPushInfo == null) {
        break missingId;
      }

      id = R.id.item_right_arrow_icon;
      ImageView itemRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRightArrowIcon == null) {
        break missingId;
      }

      id = R.id.push_help;
      // A view found under push_help that is not an ImageView fails the assignment cast with
      // ClassCastException instead of reaching the missing-view message.
      ImageView pushHelp = ViewBindings.findChildViewById(rootView, id);
      if (pushHelp == null) {
        break missingId;
      }

      return new ItemSettingPushswitchBinding((ConstraintLayout) rootView, itemLine, itemName,
          itemPushInfo, itemRightArrowIcon, pushHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
