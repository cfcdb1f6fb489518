/*
 * Binds an item whose ConstraintLayout root holds a round-corner container and four text views:
 * title, name, tag and description. Inflation goes through bind, which resolves each child by id
 * in turn and refuses to build the binding unless all five are present. The resulting object keeps
 * the root and the five children as final, non-null fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ItemOrderSubmitPatientInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerContainer rlOrderSubmitPatientInfoBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderSubmitPatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerContainer rlOrderSubmitPatientInfoBuy, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlOrderSubmitPatientInfoBuy = rlOrderSubmitPatientInfoBuy;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubmitPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for the root's
    // layout params. Attaching happens via addView only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_submit_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubmitPatientInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rl_order_submit_patient_info_buy;
      // The lookup result is assigned to RoundCornerContainer without a type check, so a view of
      // another class under this id surfaces as ClassCastException rather than as null.
      RoundCornerContainer rlOrderSubmitPatientInfoBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderSubmitPatientInfoBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The title is checked last. When several children are absent, the error names the earliest
      // one in this order: container, description, name, tag, title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemOrderSubmitPatientInfoBinding((ConstraintLayout) rootView,
          rlOrderSubmitPatientInfoBuy, tvDesc, tvName, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
