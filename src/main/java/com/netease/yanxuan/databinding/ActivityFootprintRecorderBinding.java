/*
 * Gives typed access to the views of the activity_footprint_recorder layout: a select-all checkbox
 * in a FrameLayout, a delete button, a tip text, a wrapping FrameLayout and an
 * InterceptedRecyclerView list, all under a LinearLayout root. inflate builds the tree and hands
 * it to bind, which looks each child up by id. bind throws, naming the first missing id, rather
 * than returning a partial binding. The fields are final, so a binding stays tied to the tree it
 * was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.footprint.view.InterceptedRecyclerView;

public final class ActivityFootprintRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commoditiesAllSelectedRb;

  @NonNull
  public final Button commoditiesDeleteBtn;

  @NonNull
  public final FrameLayout flAllSelected;

  @NonNull
  public final InterceptedRecyclerView footprintCommodityLsv;

  @NonNull
  public final FrameLayout lvDeleteFootprintView;

  @NonNull
  public final TextView tvSelectTips;

  private ActivityFootprintRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox commoditiesAllSelectedRb, @NonNull Button commoditiesDeleteBtn,
      @NonNull FrameLayout flAllSelected, @NonNull InterceptedRecyclerView footprintCommodityLsv,
      @NonNull FrameLayout lvDeleteFootprintView, @NonNull TextView tvSelectTips) {
    this.rootView = rootView;
    this.commoditiesAllSelectedRb = commoditiesAllSelectedRb;
    this.commoditiesDeleteBtn = commoditiesDeleteBtn;
    this.flAllSelected = flAllSelected;
    this.footprintCommodityLsv = footprintCommodityLsv;
    this.lvDeleteFootprintView = lvDeleteFootprintView;
    this.tvSelectTips = tvSelectTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent layout params;
    // the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootprintRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_footprint_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintRecorderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break from any check leaves the failing id
    // ready for the error message after the block.
    missingId: {
      id = R.id.commodities_all_selected_rb;
      CheckBox commoditiesAllSelectedRb = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesAllSelectedRb == null) {
        break missingId;
      }

      id = R.id.commodities_delete_btn;
      Button commoditiesDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesDeleteBtn == null) {
        break missingId;
      }

      id = R.id.fl_all_selected;
      FrameLayout flAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (flAllSelected == null) {
        break missingId;
      }

      id = R.id.footprint_commodity_lsv;
      // The lookup is generic, so it returns the custom list type directly; a view with this id
      // but of another class fails with ClassCastException rather than null.
      InterceptedRecyclerView footprintCommodityLsv = ViewBindings.findChildViewById(rootView, id);
      if (footprintCommodityLsv == null) {
        break missingId;
      }

      id = R.id.lv_delete_footprint_view;
      FrameLayout lvDeleteFootprintView = ViewBindings.findChildViewById(rootView, id);
      if (lvDeleteFootprintView == null) {
        break missingId;
      }

      id = R.id.tv_select_tips;
      TextView tvSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTips == null) {
        break missingId;
      }

      // Built only after all six children were found. A non-LinearLayout root still fails here on
      // the cast.
      return new ActivityFootprintRecorderBinding((LinearLayout) rootView, commoditiesAllSelectedRb,
          commoditiesDeleteBtn, flAllSelected, footprintCommodityLsv, lvDeleteFootprintView,
          tvSelectTips);
    }
    // Reached only by a break above; the message names the resource, not just its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
