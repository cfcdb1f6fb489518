/*
 * View binding for a dialog layout rooted in a ConstraintLayout. It exposes a cancel button, two
 * LinearLayout entrance views, a RecyclerView list and a description TextView. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, then call bind, which
 * resolves each child by id in a fixed order. The root is exposed twice, through getRoot and as
 * rvContainer. Lookup stops at the first missing id and raises NullPointerException naming it, so
 * a partial binding is never built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogGoodDetailCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCommodityChooseCancel;

  @NonNull
  public final LinearLayout lvActivityEntrance;

  @NonNull
  public final LinearLayout lvActivityEntranceContent;

  @NonNull
  public final RecyclerView rcyActivityList;

  @NonNull
  public final ConstraintLayout rvContainer;

  @NonNull
  public final TextView tvDes;

  private DialogGoodDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCommodityChooseCancel, @NonNull LinearLayout lvActivityEntrance,
      @NonNull LinearLayout lvActivityEntranceContent, @NonNull RecyclerView rcyActivityList,
      @NonNull ConstraintLayout rvContainer, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ibCommodityChooseCancel = ibCommodityChooseCancel;
    this.lvActivityEntrance = lvActivityEntrance;
    this.lvActivityEntranceContent = lvActivityEntranceContent;
    this.rcyActivityList = rcyActivityList;
    this.rvContainer = rvContainer;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_good_detail_common, parent, false);
    // attachToParent with a null parent throws NullPointerException; the view is added with the
    // layout params inflate produced from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodDetailCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so after a null result and the labeled break, id names
    // the missing view for the error below.
    missingId: {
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

      id = R.id.rcy_activity_list;
      RecyclerView rcyActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rcyActivityList == null) {
        break missingId;
      }

      // rvContainer is the root view, not a lookup, so it needs no null check; rootView must be a
      // ConstraintLayout for this cast and the constructor's.
      ConstraintLayout rvContainer = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the constructor arguments follow the field
      // declarations.
      return new DialogGoodDetailCommonBinding((ConstraintLayout) rootView,
          ibCommodityChooseCancel, lvActivityEntrance, lvActivityEntranceContent,
          rcyActivityList, rvContainer, tvDes);
    }
    // Example: if rcy_activity_list is absent, the three earlier lookups succeeded, id was last
    // set to R.id.rcy_activity_list, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
