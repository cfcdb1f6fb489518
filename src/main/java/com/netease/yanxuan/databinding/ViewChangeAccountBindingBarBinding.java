/*
 * Binds the view_change_account_binding_bar layout to typed fields: a LinearLayout root holding a
 * TextView and a CheckBox. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and constructs the binding only when both are found, so its
 * fields are set once and are never null afterwards.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewChangeAccountBindingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final CheckBox checkBox;

  private ViewChangeAccountBindingBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeTv, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeAccountBindingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeAccountBindingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, since adding happens just below; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_change_account_binding_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeAccountBindingBarBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // Children are checked in declaration order, so if agree_tv is found but check_box is not,
      // id still holds R.id.check_box at the break and the error names check_box.
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new ViewChangeAccountBindingBarBinding((LinearLayout) rootView, agreeTv, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
