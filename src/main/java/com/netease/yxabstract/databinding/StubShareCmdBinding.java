/*
 * Wraps the stub_share_cmd layout, whose root is a ShareCmdView, without looking up any children.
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

import com.netease.talnolor.share.view.ShareCmdView;
import com.netease.yxabstract.R;

public final class StubShareCmdBinding implements ViewBinding {
  @NonNull
  private final ShareCmdView rootView;

  private StubShareCmdBinding(@NonNull ShareCmdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShareCmdView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubShareCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubShareCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root joins parent only through the addView below, and at
    // most once.
    View root = inflater.inflate(R.layout.stub_share_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubShareCmdBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a ShareCmdView.
    return new StubShareCmdBinding((ShareCmdView) rootView);
  }
}
