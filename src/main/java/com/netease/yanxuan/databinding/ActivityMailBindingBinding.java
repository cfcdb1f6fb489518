/*
 * Binds the activity_mail_binding layout, a LinearLayout with a password EditText, an ImageButton,
 * a tips text, a Button and a second control held as a TextView. bind looks up all five by ID in
 * order. The private constructor runs only after every lookup succeeds; otherwise the first
 * missing ID produces a NullPointerException with its resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityMailBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final TextView btnNoBinding;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageButton passwordClearBtn;

  @NonNull
  public final TextView tvTips;

  private ActivityMailBindingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBinding,
      @NonNull TextView btnNoBinding, @NonNull EditText editPwd,
      @NonNull ImageButton passwordClearBtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnBinding = btnBinding;
    this.btnNoBinding = btnNoBinding;
    this.editPwd = editPwd;
    this.passwordClearBtn = passwordClearBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the parent only provides layout parameters. The root is
   * added to the parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mail_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: lookups stop at the first null. btn_binding is checked
      // first, so it is the one named if several views are missing.
      id = R.id.btn_binding;
      Button btnBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnBinding == null) {
        break missingId;
      }

      id = R.id.btn_no_binding;
      // Typed as TextView, not Button. Because Button extends TextView, either kind of view under
      // this ID fits the variable.
      TextView btnNoBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBinding == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.password_clear_btn;
      ImageButton passwordClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityMailBindingBinding((LinearLayout) rootView, btnBinding, btnNoBinding,
          editPwd, passwordClearBtn, tvTips);
    }
    // id is the value assigned just before the failed lookup. For example, it is R.id.tv_tips when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
