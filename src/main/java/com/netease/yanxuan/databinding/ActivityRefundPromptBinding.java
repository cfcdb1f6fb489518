/*
 * Holds the refund prompt layout, whose only view is the pull-to-refresh recycler at its root. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches,
 * then hands the view to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundPromptBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvRefundPrompt;

  private ActivityRefundPromptBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvRefundPrompt) {
    this.rootView = rootView;
    this.rvRefundPrompt = rvRefundPrompt;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated root, not the parent, so bind
    // receives the right view. Attaching happens just below.
    View root = inflater.inflate(R.layout.activity_refund_prompt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundPromptBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root that is not this recycler type throws
    // ClassCastException.
    HTRefreshRecyclerView rvRefundPrompt = (HTRefreshRecyclerView) rootView;

    return new ActivityRefundPromptBinding((HTRefreshRecyclerView) rootView, rvRefundPrompt);
  }
}
