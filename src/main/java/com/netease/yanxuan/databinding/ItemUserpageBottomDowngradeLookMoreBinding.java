/*
 * Binds the item_userpage_bottom_downgrade_look__more layout: a LinearLayout root with two
 * TextViews and an ImageView found by ID. inflate creates the layout and passes its root to bind.
 * bind looks up the three children in order and returns a binding only when all are present;
 * otherwise it throws, naming the first missing ID.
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
 * item_userpage_bottom_downgrade_look__more.xml generated binding.
 *
 * Fields: @NonNull LinearLayout rootView; @NonNull TextView blankBtn; @NonNull TextView blankDesc; @NonNull ImageView blankPic
 *
 * Views: blankBtn, blankDesc, blankPic
 */
public final class ItemUserpageBottomDowngradeLookMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blankBtn;

  @NonNull
  public final TextView blankDesc;

  @NonNull
  public final ImageView blankPic;

  private ItemUserpageBottomDowngradeLookMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blankBtn, @NonNull TextView blankDesc, @NonNull ImageView blankPic) {
    this.rootView = rootView;
    this.blankBtn = blankBtn;
    this.blankDesc = blankDesc;
    this.blankPic = blankPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageBottomDowngradeLookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageBottomDowngradeLookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned; a non-null parent still
    // supplies LayoutParams, and the root is added to parent by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_userpage_bottom_downgrade_look__more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageBottomDowngradeLookMoreBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break out of the labeled block leaves it on the ID that
    // returned null.
    int id;
    missingId: {
      id = R.id.blank_btn;
      TextView blankBtn = ViewBindings.findChildViewById(rootView, id);
      if (blankBtn == null) {
        break missingId;
      }

      id = R.id.blank_desc;
      TextView blankDesc = ViewBindings.findChildViewById(rootView, id);
      if (blankDesc == null) {
        break missingId;
      }

      id = R.id.blank_pic;
      ImageView blankPic = ViewBindings.findChildViewById(rootView, id);
      if (blankPic == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups, so a root of another type that
      // does contain the children fails here with ClassCastException.
      return new ItemUserpageBottomDowngradeLookMoreBinding((LinearLayout) rootView, blankBtn,
          blankDesc, blankPic);
    }
    // Example: if blank_desc is missing, blank_btn is found, the second lookup breaks, and the
    // message ends with id/blank_desc; blank_pic is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
