/*
 * Wraps the view_message_time layout, whose root is itself the single TextView it exposes, so
 * rootView and tvTimeMessage refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewMessageTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimeMessage;

  private ViewMessageTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTimeMessage) {
    this.rootView = rootView;
    this.tvTimeMessage = tvTimeMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageTimeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed: the root is cast directly, which throws ClassCastException if the
    // layout root is not a TextView.
    TextView tvTimeMessage = (TextView) rootView;

    return new ViewMessageTimeBinding((TextView) rootView, tvTimeMessage);
  }
}
