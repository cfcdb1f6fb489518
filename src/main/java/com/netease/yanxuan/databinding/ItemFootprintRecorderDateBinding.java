/*
 * Binds the date header row of the footprint list: a selection checkbox, its FrameLayout
 * container, a divider and the date text, under a LinearLayout root. inflate builds
 * R.layout.item_footprint_recorder_date and calls bind, which looks up the four children in order.
 * It returns the holder only if all are found, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemFootprintRecorderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dateSelectCb;

  @NonNull
  public final FrameLayout dateSelectCbContainer;

  /**
   * Typed as plain View, so any view class with the divider_half ID satisfies this binding, unlike
   * the commodity row, which needs an ImageView.
   */
  @NonNull
  public final View dividerHalf;

  @NonNull
  public final TextView tvFootprintDate;

  private ItemFootprintRecorderDateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dateSelectCb, @NonNull FrameLayout dateSelectCbContainer,
      @NonNull View dividerHalf, @NonNull TextView tvFootprintDate) {
    this.rootView = rootView;
    this.dateSelectCb = dateSelectCb;
    this.dateSelectCbContainer = dateSelectCbContainer;
    this.dividerHalf = dividerHalf;
    this.tvFootprintDate = tvFootprintDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintRecorderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintRecorderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested, which keeps the
    // returned root the row itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_footprint_recorder_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintRecorderDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_select_cb;
      CheckBox dateSelectCb = ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup jumps past the constructor with id left at the view being searched for.
      if (dateSelectCb == null) {
        break missingId;
      }

      id = R.id.date_select_cb_container;
      FrameLayout dateSelectCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectCbContainer == null) {
        break missingId;
      }

      id = R.id.divider_half;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.tv_footprint_date;
      TextView tvFootprintDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprintDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the checks above ensure no null
      // reaches the constructor.
      return new ItemFootprintRecorderDateBinding((LinearLayout) rootView, dateSelectCb,
          dateSelectCbContainer, dividerHalf, tvFootprintDate);
    }
    // For example, with tv_footprint_date missing, three lookups pass and the message names that
    // fourth ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
