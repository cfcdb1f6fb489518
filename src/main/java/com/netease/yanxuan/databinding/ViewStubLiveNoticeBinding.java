/*
 * Gives typed access to the view_stub_live_notice layout, whose root is itself a LiveNoticeView.
 * The inflate overloads create it and pass it to bind. bind casts the root and stores the same
 * object both as rootView and as liveNoticeView.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.notice.LiveNoticeView;

public final class ViewStubLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final LiveNoticeView rootView;

  @NonNull
  public final LiveNoticeView liveNoticeView;

  private ViewStubLiveNoticeBinding(@NonNull LiveNoticeView rootView,
      @NonNull LiveNoticeView liveNoticeView) {
    this.rootView = rootView;
    this.liveNoticeView = liveNoticeView;
  }

  @Override
  @NonNull
  public LiveNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stub_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubLiveNoticeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root fails here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LiveNoticeView throws ClassCastException.
    LiveNoticeView liveNoticeView = (LiveNoticeView) rootView;

    return new ViewStubLiveNoticeBinding((LiveNoticeView) rootView, liveNoticeView);
  }
}
