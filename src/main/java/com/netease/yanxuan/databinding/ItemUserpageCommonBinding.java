/*
 * Binds the item_userpage_common layout, a LinearLayout root with one ImageView and one TextView
 * looked up by ID. inflate builds the view tree and hands the root to bind. bind returns a holder
 * only when both children exist and otherwise throws with the missing ID's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

/**
 * item_userpage_common.xml generated binding.
 *
 * Fields: @NonNull LinearLayout rootView; @NonNull ImageView itemIcon; @NonNull TextView itemName
 *
 * Views: itemIcon, itemName
 */
public final class ItemUserpageCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * Only bind calls this, after confirming both children are non-null.
   */
  private ItemUserpageCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root that bind expects; attaching, if
    // requested, follows with parent.addView.
    View root = inflater.inflate(R.layout.item_userpage_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_icon is checked before item_name, so when both are absent only item_icon is reported.
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemUserpageCommonBinding((LinearLayout) rootView, itemIcon, itemName);
    }
    // getResourceName maps the ID kept from the failed lookup to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
