/*
 * Binds item_header_pay_complete, whose root is itself a TextView. No child lookup happens: bind
 * casts the root once and stores it both in the root field and in tvHeaderPayComplete.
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

public final class ItemHeaderPayCompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final TextView tvHeaderPayComplete;

  private ItemHeaderPayCompleteBinding(@NonNull TextView rootView,
      @NonNull TextView tvHeaderPayComplete) {
    this.rootView = rootView;
    this.tvHeaderPayComplete = tvHeaderPayComplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderPayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderPayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_pay_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderPayCompleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the named text view; this cast throws ClassCastException if the
    // root is not a TextView.
    TextView tvHeaderPayComplete = (TextView) rootView;

    // Both arguments are the same instance.
    return new ItemHeaderPayCompleteBinding((TextView) rootView, tvHeaderPayComplete);
  }
}
