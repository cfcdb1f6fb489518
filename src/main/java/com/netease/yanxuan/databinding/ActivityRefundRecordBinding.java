/*
 * Binds the refund record layout: a LinearLayout root holding a RecyclerView, a TextView and a
 * pull-to-refresh recycler. Inflation without attaching, the optional addView and bind run in that
 * order. bind resolves the three children by id and constructs the holder only once all of them
 * are found.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView entranceList;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final HTRefreshRecyclerView rvRecordRefund;

  private ActivityRefundRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView entranceList, @NonNull TextView recordTitle,
      @NonNull HTRefreshRecyclerView rvRecordRefund) {
    this.rootView = rootView;
    this.entranceList = entranceList;
    this.recordTitle = recordTitle;
    this.rvRecordRefund = rvRecordRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflater returns the inflated root rather
    // than parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with the failing id kept in id. For example, if
    // record_title is absent, entrance_list is found first, then id becomes R.id.record_title and
    // the break lands at the exception with that id.
    missingId: {
      id = R.id.entrance_list;
      RecyclerView entranceList = ViewBindings.findChildViewById(rootView, id);
      if (entranceList == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.rv_record_refund;
      HTRefreshRecyclerView rvRecordRefund = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordRefund == null) {
        break missingId;
      }

      return new ActivityRefundRecordBinding((LinearLayout) rootView, entranceList, recordTitle,
          rvRecordRefund);
    }
    // Resolves the int id to its resource name for the error text, so the failure names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
