/*
 * Binds an inflated row layout to typed fields for its title text and linear container, so callers
 * reach both children without their own lookups. Either inflate overload builds the view tree and
 * passes it to bind, which confirms every required child is present before storing references.
 * Views inflated elsewhere can be passed straight to bind.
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

public final class ItemOrderDetialPatientStateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPatientStateInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderDetialPatientStateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPatientStateInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPatientStateInfo = llPatientStateInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetialPatientStateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetialPatientStateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params for the root. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detial_patient_state_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetialPatientStateInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_patient_state_info;
      LinearLayout llPatientStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemOrderDetialPatientStateInfoBinding((LinearLayout) rootView, llPatientStateInfo,
          tvTitle);
    }
    // id holds the last id tried, so the message names the first child not found, for example
    // tv_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
