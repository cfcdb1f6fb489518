/*
 * Wraps the pay_activity_wxpay layout, exposing only its LinearLayout root, since no child views
 * are bound. inflate builds the tree and passes it to bind, which checks the root for null and
 * casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class PayActivityWxpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PayActivityWxpayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityWxpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityWxpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; it is added to parent by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_activity_wxpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityWxpayBinding bind(@NonNull View rootView) {
    // The parameter is marked NonNull, but this runtime check still throws a NullPointerException
    // whose message is the word rootView when a null slips through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new PayActivityWxpayBinding((LinearLayout) rootView);
  }
}
