/*
 * Holds typed references into the layaway layout: a LinearLayout root containing a RecyclerView
 * list and a tip text view. inflate loads R.layout.view_good_layaway and passes the root to bind.
 * bind requires both child ids and throws, naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodLayawayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference. bind sets no adapter or layout manager, so code using the binding must set
   * both before the list can show rows.
   */
  @NonNull
  public final RecyclerView rcvLayawayList;

  @NonNull
  public final TextView tvEntranceTips;

  private ViewGoodLayawayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvLayawayList, @NonNull TextView tvEntranceTips) {
    this.rootView = rootView;
    this.rcvLayawayList = rcvLayawayList;
    this.tvEntranceTips = tvEntranceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodLayawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodLayawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout root rather than the parent, so bind receives
    // the view it casts.
    View root = inflater.inflate(R.layout.view_good_layaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodLayawayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // There are two checks, rcv_layaway_list first and then tv_entrance_tips. If both views are
    // absent, only rcv_layaway_list is reported.
    missingId: {
      id = R.id.rcv_layaway_list;
      RecyclerView rcvLayawayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLayawayList == null) {
        break missingId;
      }

      id = R.id.tv_entrance_tips;
      TextView tvEntranceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTips == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ViewGoodLayawayBinding((LinearLayout) rootView, rcvLayawayList, tvEntranceTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
