/*
 * Binds a layout rooted at a FrameLayout to three public fields: the root itself, a TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind looks up the two children by
 * id and throws NullPointerException naming the first absent one; otherwise the binding just holds
 * final references.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityExchangeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llRootExchangeInfo;

  @NonNull
  public final TextView refundSubmit;

  @NonNull
  public final RecyclerView rvExchangeInfo;

  private ActivityExchangeInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llRootExchangeInfo, @NonNull TextView refundSubmit,
      @NonNull RecyclerView rvExchangeInfo) {
    this.rootView = rootView;
    this.llRootExchangeInfo = llRootExchangeInfo;
    this.refundSubmit = refundSubmit;
    this.rvExchangeInfo = rvExchangeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root and parent only supplies layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. As a result llRootExchangeInfo and getRoot() return the same object, and a root that
      // is not a FrameLayout throws ClassCastException here before any lookup.
      FrameLayout llRootExchangeInfo = (FrameLayout) rootView;

      id = R.id.refund_submit;
      TextView refundSubmit = ViewBindings.findChildViewById(rootView, id);
      if (refundSubmit == null) {
        break missingId;
      }

      id = R.id.rv_exchange_info;
      RecyclerView rvExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeInfo == null) {
        break missingId;
      }

      return new ActivityExchangeInfoBinding((FrameLayout) rootView, llRootExchangeInfo,
          refundSubmit, rvExchangeInfo);
    }
    // id holds whichever of the two lookups broke out; if refund_submit is absent,
    // rv_exchange_info is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
