/*
 * Binds the views of the change-email layout to typed final fields: an email field, a password
 * field, a confirm button, a step bar, a mail verification bar, a tip text and a divider. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up each child by id
 * and returns a binding only when all seven are found; otherwise it throws. Callers then use
 * getRoot as the screen's view and reach the children through the public fields, with no further
 * lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.login.view.MailAccountVerifyBar;

public final class ActivityChangeEmailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
   * to fill it, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyCodeConfirm;

  @NonNull
  public final EditText editVerifyEmail;

  @NonNull
  public final EditText editVerifyPassword;

  @NonNull
  public final StepBar layoutBindProgress;

  @NonNull
  public final MailAccountVerifyBar lvMailVerify;

  @NonNull
  public final TextView tvAccountSecurityTip;

  @NonNull
  public final View vBindProgressDevideLine;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling it.
   */
  private ActivityChangeEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerifyCodeConfirm, @NonNull EditText editVerifyEmail,
      @NonNull EditText editVerifyPassword, @NonNull StepBar layoutBindProgress,
      @NonNull MailAccountVerifyBar lvMailVerify, @NonNull TextView tvAccountSecurityTip,
      @NonNull View vBindProgressDevideLine) {
    this.rootView = rootView;
    this.btnVerifyCodeConfirm = btnVerifyCodeConfirm;
    this.editVerifyEmail = editVerifyEmail;
    this.editVerifyPassword = editVerifyPassword;
    this.layoutBindProgress = layoutBindProgress;
    this.lvMailVerify = lvMailVerify;
    this.tvAccountSecurityTip = tvAccountSecurityTip;
    this.vBindProgressDevideLine = vBindProgressDevideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching stays
    // false here so that inflate returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_change_email_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error below. The
    // lookups run in the order listed, so only the first missing id is reported.
    missingId: {
      id = R.id.btn_verify_code_confirm;
      Button btnVerifyCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCodeConfirm == null) {
        break missingId;
      }

      id = R.id.edit_verify_email;
      EditText editVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyEmail == null) {
        break missingId;
      }

      id = R.id.edit_verify_password;
      EditText editVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyPassword == null) {
        break missingId;
      }

      id = R.id.layout_bind_progress;
      StepBar layoutBindProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindProgress == null) {
        break missingId;
      }

      id = R.id.lv_mail_verify;
      MailAccountVerifyBar lvMailVerify = ViewBindings.findChildViewById(rootView, id);
      if (lvMailVerify == null) {
        break missingId;
      }

      id = R.id.tv_account_security_tip;
      TextView tvAccountSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurityTip == null) {
        break missingId;
      }

      id = R.id.v_bind_progress_devide_line;
      View vBindProgressDevideLine = ViewBindings.findChildViewById(rootView, id);
      if (vBindProgressDevideLine == null) {
        break missingId;
      }

      return new ActivityChangeEmailLayoutBinding((LinearLayout) rootView, btnVerifyCodeConfirm,
          editVerifyEmail, editVerifyPassword, layoutBindProgress, lvMailVerify,
          tvAccountSecurityTip, vBindProgressDevideLine);
    }
    // Resolves the numeric id to its resource name, such as one ending in id/edit_verify_email, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
