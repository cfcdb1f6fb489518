/*
 * Binds two TextViews, imNickName and imValue, under a LinearLayout root read from
 * R.layout.view_live_im_item_layout. inflate creates the tree and hands it to bind. bind requires
 * both ids and otherwise throws with the resource name of the first one missing.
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

public final class ViewMivaRiaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imNickName;

  @NonNull
  public final TextView imValue;

  private ViewMivaRiaItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imNickName, @NonNull TextView imValue) {
    this.rootView = rootView;
    this.imNickName = imNickName;
    this.imValue = imValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMivaRiaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMivaRiaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here is view_live_im_item_layout, so the ids bind looks for must exist
    // in that layout.
    View root = inflater.inflate(R.layout.view_live_im_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMivaRiaItemLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // im_nick_name is checked before im_value, so when both are absent the message names only
      // im_nick_name.
      id = R.id.im_nick_name;
      TextView imNickName = ViewBindings.findChildViewById(rootView, id);
      if (imNickName == null) {
        break missingId;
      }

      id = R.id.im_value;
      TextView imValue = ViewBindings.findChildViewById(rootView, id);
      if (imValue == null) {
        break missingId;
      }

      // If that layout's root is another type, this cast fails with ClassCastException rather than
      // the missing-view error.
      return new ViewMivaRiaItemLayoutBinding((LinearLayout) rootView, imNickName, imValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
