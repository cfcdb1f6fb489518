/*
 * Binds a small list-item layout with a LinearLayout root holding one ImageView and one TextView.
 * inflate always delegates to bind. bind checks both children in order and throws
 * NullPointerException naming the first missing id; otherwise it returns a binding whose fields
 * are non-null.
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

public final class ItemUserpageIconListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemUserpageIcon;

  @NonNull
  public final TextView itemUserpgaeTitle;

  private ItemUserpageIconListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemUserpageIcon, @NonNull TextView itemUserpgaeTitle) {
    this.rootView = rootView;
    this.itemUserpageIcon = itemUserpageIcon;
    this.itemUserpgaeTitle = itemUserpgaeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageIconListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks to the throw after the block; the icon is checked before
    // the title, so if both are missing the icon id is named.
    missingId: {
      ImageView itemUserpageIcon = ViewBindings.findChildViewById(rootView, R.id.item_userpage_icon);
      if (itemUserpageIcon == null) {
        id = R.id.item_userpage_icon;
        break missingId;
      }

      TextView itemUserpgaeTitle = ViewBindings.findChildViewById(rootView, R.id.item_userpgae_title);
      if (itemUserpgaeTitle == null) {
        id = R.id.item_userpgae_title;
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a root that is not a
      // LinearLayout.
      return new ItemUserpageIconListBinding((LinearLayout) rootView, itemUserpageIcon,
          itemUserpgaeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserpageIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_userpage_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
