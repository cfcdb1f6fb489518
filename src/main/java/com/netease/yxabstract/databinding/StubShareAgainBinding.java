/*
 * Wraps the stub_share_again layout, whose root is a ShareAgainView, with no child lookups.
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

import com.netease.talnolor.share.view.ShareAgainView;
import com.netease.yxabstract.R;

public final class StubShareAgainBinding implements ViewBinding {
  @NonNull
  private final ShareAgainView rootView;

  private StubShareAgainBinding(@NonNull ShareAgainView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShareAgainView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubShareAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubShareAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to parent at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.stub_share_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubShareAgainBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView, before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ShareAgainView.
    return new StubShareAgainBinding((ShareAgainView) rootView);
  }
}
