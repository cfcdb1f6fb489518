/*
 * Binds the item_userpage_bottom_look_more layout: a LinearLayout root holding a
 * RadiusLinearLayout and a TextView, each found by ID. Either inflate overload inflates the layout
 * and delegates to bind, which checks both children before building the holder with final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.RadiusLinearLayout;

/**
 * item_userpage_bottom_look_more.xml generated binding.
 *
 * Fields: @NonNull LinearLayout rootView; @NonNull RadiusLinearLayout lookForMoreLayout; @NonNull TextView moreDescTv
 *
 * Views: lookForMoreLayout, moreDescTv
 */
public final class ItemUserpageBottomLookMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RadiusLinearLayout, so the view under this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusLinearLayout lookForMoreLayout;

  @NonNull
  public final TextView moreDescTv;

  private ItemUserpageBottomLookMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusLinearLayout lookForMoreLayout, @NonNull TextView moreDescTv) {
    this.rootView = rootView;
    this.lookForMoreLayout = lookForMoreLayout;
    this.moreDescTv = moreDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageBottomLookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageBottomLookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach scheme: a given parent sets LayoutParams, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_userpage_bottom_look_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageBottomLookMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so if both children are missing the error names
      // look_for_more_layout.
      id = R.id.look_for_more_layout;
      RadiusLinearLayout lookForMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookForMoreLayout == null) {
        break missingId;
      }

      id = R.id.more_desc_tv;
      TextView moreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (moreDescTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children were found.
      return new ItemUserpageBottomLookMoreBinding((LinearLayout) rootView, lookForMoreLayout,
          moreDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
