/*
 * Binds R.layout.fragment_trans_webview, a FrameLayout root with two required FrameLayout
 * children, trans_cancel and trans_cancel_center. Both inflate overloads end in bind, which
 * searches the root's descendants for each id in turn. The first id not found stops the search and
 * is reported by resource name in a NullPointerException; otherwise the private constructor stores
 * both children and the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class FragmentTransWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout transCancel;

  @NonNull
  public final FrameLayout transCancelCenter;

  private FragmentTransWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout transCancel, @NonNull FrameLayout transCancelCenter) {
    this.rootView = rootView;
    this.transCancel = transCancel;
    this.transCancelCenter = transCancelCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the return value, which bind needs; the
    // parent, if given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_trans_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransWebviewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // Searched first, so when both children are absent the error names trans_cancel and
      // trans_cancel_center is never looked up.
      id = R.id.trans_cancel;
      FrameLayout transCancel = ViewBindings.findChildViewById(rootView, id);
      if (transCancel == null) {
        break missingId;
      }

      // id is overwritten here, so a failure on this lookup reports trans_cancel_center, not the
      // earlier id.
      id = R.id.trans_cancel_center;
      FrameLayout transCancelCenter = ViewBindings.findChildViewById(rootView, id);
      if (transCancelCenter == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast still fails if the
      // layout root is not a FrameLayout.
      return new FragmentTransWebviewBinding((FrameLayout) rootView, transCancel, transCancelCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
