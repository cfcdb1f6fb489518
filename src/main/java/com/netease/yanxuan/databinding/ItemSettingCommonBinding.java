/*
 * Wraps one inflated layout as a ConstraintLayout root plus a View, a TextView and an ImageView,
 * each found by id. inflate only creates the tree and forwards it to bind. bind is the only path
 * to the private constructor, so a failed lookup never yields a half-filled object.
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

public final class ItemSettingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemRightArrowIcon;

  private ItemSettingCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull TextView itemName, @NonNull ImageView itemRightArrowIcon) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemRightArrowIcon = itemRightArrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and then added by hand, so its layout params come
   * from the parent even when it is not attached. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      id = R.id.item_right_arrow_icon;
      // Besides being present, the found view must be an ImageView: the generic lookup result is
      // cast on assignment, so a different view type under this id throws ClassCastException.
      ImageView itemRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRightArrowIcon == null) {
        break missingId;
      }

      return new ItemSettingCommonBinding((ConstraintLayout) rootView, itemLine, itemName,
          itemRightArrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
