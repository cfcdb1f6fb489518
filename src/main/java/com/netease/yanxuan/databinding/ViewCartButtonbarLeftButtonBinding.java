/*
 * Wraps a layout whose root is itself a single TextView, exposed both as the root and as button.
 * Unlike the other bindings here, bind does no child lookup and fails only on a null or
 * non-TextView view.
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

public final class ViewCartButtonbarLeftButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView button;

  private ViewCartButtonbarLeftButtonBinding(@NonNull TextView rootView,
      @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartButtonbarLeftButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartButtonbarLeftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cart_buttonbar_left_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartButtonbarLeftButtonBinding bind(@NonNull View rootView) {
    // This check stays despite @NonNull, so a null from a caller that ignores the annotation fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button and the root are the same object. The cast throws ClassCastException if the view is
    // not a TextView.
    TextView button = (TextView) rootView;

    return new ViewCartButtonbarLeftButtonBinding((TextView) rootView, button);
  }
}
