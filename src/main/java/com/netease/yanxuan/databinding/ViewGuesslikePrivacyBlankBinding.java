/*
 * Binds a ConstraintLayout-rooted blank layout made of an icon and a description text. Both
 * inflate overloads end in bind, which requires both children and checks the icon before the text.
 * It throws with the first missing resource name instead of returning a partial binding.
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

public final class ViewGuesslikePrivacyBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlankIcon;

  @NonNull
  public final TextView tvBlankDesc;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewGuesslikePrivacyBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlankIcon, @NonNull TextView tvBlankDesc) {
    this.rootView = rootView;
    this.ivBlankIcon = ivBlankIcon;
    this.tvBlankDesc = tvBlankDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuesslikePrivacyBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuesslikePrivacyBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.view_guesslike_privacy_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuesslikePrivacyBlankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_blank_icon;
      // A null here means no descendant of the root carries this id; the root's own id is not
      // checked.
      ImageView ivBlankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlankIcon == null) {
        break missingId;
      }

      id = R.id.tv_blank_desc;
      TextView tvBlankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankDesc == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found.
      return new ViewGuesslikePrivacyBlankBinding((ConstraintLayout) rootView, ivBlankIcon,
          tvBlankDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
