/*
 * Binds the view_good_detail_common_line layout, a LinearLayout root holding a plain TextView and
 * a YxTextView, to typed fields. bind finds the two views once by id. It returns a full binding or
 * throws a NullPointerException naming the missing id, so callers never see a null field.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodDetailCommonLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonAdditionalDes;

  @NonNull
  public final YxTextView tvCommonTitle;

  private ViewGoodDetailCommonLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonAdditionalDes, @NonNull YxTextView tvCommonTitle) {
    this.rootView = rootView;
    this.tvCommonAdditionalDes = tvCommonAdditionalDes;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailCommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own root, still detached; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_good_detail_common_line, parent, false);
    // Calls addView on parent, so a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailCommonLineBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // tv_common_additional_des is checked before tv_common_title. If both are missing, the
    // exception names the first, because the break leaves id at its value.
    missingId: {
      id = R.id.tv_common_additional_des;
      TextView tvCommonAdditionalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAdditionalDes == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      YxTextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException at this
      // cast, after both lookups succeeded.
      return new ViewGoodDetailCommonLineBinding((LinearLayout) rootView, tvCommonAdditionalDes,
          tvCommonTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
