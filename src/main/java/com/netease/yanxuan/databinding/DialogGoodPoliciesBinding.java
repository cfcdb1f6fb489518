/*
 * Inflates or wraps the goods-policies dialog layout and exposes a content container, a cancel
 * button, two activity-entrance layouts and a description text as typed fields. Both inflate
 * overloads end in bind, which resolves each child by id in declared order and throws a
 * NullPointerException naming the first one it could not find. The container field is the root
 * ConstraintLayout itself, so it is the same object as getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogGoodPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageButton ibCommodityChooseCancel;

  @NonNull
  public final LinearLayout lvActivityEntrance;

  @NonNull
  public final LinearLayout lvActivityEntranceContent;

  @NonNull
  public final ConstraintLayout rvContainer;

  @NonNull
  public final TextView tvDes;

  private DialogGoodPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageButton ibCommodityChooseCancel,
      @NonNull LinearLayout lvActivityEntrance, @NonNull LinearLayout lvActivityEntranceContent,
      @NonNull ConstraintLayout rvContainer, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ibCommodityChooseCancel = ibCommodityChooseCancel;
    this.lvActivityEntrance = lvActivityEntrance;
    this.lvActivityEntranceContent = lvActivityEntranceContent;
    this.rvContainer = rvContainer;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so placing getRoot in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When told to, it returns the parent, and bind must receive the
    // dialog root instead.
    View root = inflater.inflate(R.layout.dialog_good_policies, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodPoliciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ib_commodity_choose_cancel;
      ImageButton ibCommodityChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCommodityChooseCancel == null) {
        break missingId;
      }

      id = R.id.lv_activity_entrance;
      LinearLayout lvActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntrance == null) {
        break missingId;
      }

      id = R.id.lv_activity_entrance_content;
      LinearLayout lvActivityEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntranceContent == null) {
        break missingId;
      }

      // This field is taken from the root by cast rather than lookup, so it sits between two id
      // checks without touching id; a wrong root type throws ClassCastException.
      ConstraintLayout rvContainer = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new DialogGoodPoliciesBinding((ConstraintLayout) rootView, contentContainer,
          ibCommodityChooseCancel, lvActivityEntrance, lvActivityEntranceContent, rvContainer,
          tvDes);
    }
    // If both entrance layouts are absent, the outer one is checked first and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
