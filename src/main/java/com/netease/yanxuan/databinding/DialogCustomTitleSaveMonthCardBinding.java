/*
 * Wraps the dialog_custom_title_save_month_card layout, whose root is a single TextView with no
 * children to look up. Both inflate methods end in bind, which only checks for null and casts the
 * root.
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

public final class DialogCustomTitleSaveMonthCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogCustomTitleSaveMonthCardBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTitleSaveMonthCardBinding bind(@NonNull View rootView) {
    // Since no child lookup runs, this null check is the only way bind fails before the cast. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new DialogCustomTitleSaveMonthCardBinding((TextView) rootView);
  }

  @NonNull
  public static DialogCustomTitleSaveMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleSaveMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.dialog_custom_title_save_month_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
