/*
 * Wraps the stub_share_poster layout, whose root is a SharePosterView, with no child lookups.
 * inflate builds the tree and optionally attaches it to parent, then bind casts the root into the
 * holder.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.talnolor.share.view.SharePosterView;
import com.netease.yxabstract.R;

public final class StubSharePosterBinding implements ViewBinding {
  @NonNull
  private final SharePosterView rootView;

  private StubSharePosterBinding(@NonNull SharePosterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SharePosterView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root is added to parent only by the addView below, and
    // at most once.
    View root = inflater.inflate(R.layout.stub_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubSharePosterBinding bind(@NonNull View rootView) {
    // A null view is rejected before the cast, with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a SharePosterView.
    return new StubSharePosterBinding((SharePosterView) rootView);
  }
}
