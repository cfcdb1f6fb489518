/*
 * Binds the activity_order_detail layout, a LinearLayout root holding an OrderDetailOperatorView
 * and an HTRefreshRecyclerView that are found by id. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up both children and builds the instance only when both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.OrderDetailOperatorView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailOperatorView odaOperatorView;

  @NonNull
  public final HTRefreshRecyclerView rvReviewDetail;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailOperatorView odaOperatorView,
      @NonNull HTRefreshRecyclerView rvReviewDetail) {
    this.rootView = rootView;
    this.odaOperatorView = odaOperatorView;
    this.rvReviewDetail = rvReviewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that bind receives the layout
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookup order decides the error: with both views absent, id is still R.id.oda_operator_view
    // at the break.
    missingId: {
      id = R.id.oda_operator_view;
      OrderDetailOperatorView odaOperatorView = ViewBindings.findChildViewById(rootView, id);
      if (odaOperatorView == null) {
        break missingId;
      }

      id = R.id.rv_review_detail;
      HTRefreshRecyclerView rvReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewDetail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, odaOperatorView, rvReviewDetail);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
