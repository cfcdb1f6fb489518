/*
 * Wraps a LinearLayout layout holding an ImageView and a TextView, exposed as commonAddButtonImg
 * and commonAddButtonTv. Both inflate overloads lead into bind, which resolves the two children in
 * order. It returns a holder of the root and its views, whose fields are final, or throws if
 * either child is absent.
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

public final class ViewCommonAddButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonAddButtonImg;

  @NonNull
  public final TextView commonAddButtonTv;

  private ViewCommonAddButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonAddButtonImg, @NonNull TextView commonAddButtonTv) {
    this.rootView = rootView;
    this.commonAddButtonImg = commonAddButtonImg;
    this.commonAddButtonTv = commonAddButtonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, which is what bind needs. The root is attached separately below.
    View root = inflater.inflate(R.layout.view_common_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonAddButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image first, then text, so when both ids are absent the exception names only
      // common_add_button_img.
      ImageView commonAddButtonImg = ViewBindings.findChildViewById(rootView, R.id.common_add_button_img);
      if (commonAddButtonImg == null) {
        id = R.id.common_add_button_img;
        break missingId;
      }

      TextView commonAddButtonTv = ViewBindings.findChildViewById(rootView, R.id.common_add_button_tv);
      if (commonAddButtonTv == null) {
        id = R.id.common_add_button_tv;
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ViewCommonAddButtonBinding((LinearLayout) rootView, commonAddButtonImg,
          commonAddButtonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
