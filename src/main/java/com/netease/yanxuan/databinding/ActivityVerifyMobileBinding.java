/*
 * Binds the activity_verify_mobile layout: a LinearLayout root holding a StepBar, a TextView, a
 * plain divider View and a VerifyMobileView. The inflate overloads build the tree and hand it to
 * bind. bind looks up the four children by id in field order and, on the first miss, throws a
 * NullPointerException naming that id. Otherwise it builds the binding from the cast root and the
 * four views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

public final class ActivityVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepBar layoutBindProgress;

  @NonNull
  public final TextView tvAccountSecurityTip;

  /**
   * Bound as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View vBindProgressDevideLine;

  @NonNull
  public final VerifyMobileView viewVerifyMobile;

  private ActivityVerifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull StepBar layoutBindProgress, @NonNull TextView tvAccountSecurityTip,
      @NonNull View vBindProgressDevideLine, @NonNull VerifyMobileView viewVerifyMobile) {
    this.rootView = rootView;
    this.layoutBindProgress = layoutBindProgress;
    this.tvAccountSecurityTip = tvAccountSecurityTip;
    this.vBindProgressDevideLine = vBindProgressDevideLine;
    this.viewVerifyMobile = viewVerifyMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so this returns the root. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if both the StepBar and the
      // VerifyMobileView are absent, only layout_bind_progress is named.
      id = R.id.layout_bind_progress;
      StepBar layoutBindProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindProgress == null) {
        break missingId;
      }

      id = R.id.tv_account_security_tip;
      TextView tvAccountSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurityTip == null) {
        break missingId;
      }

      id = R.id.v_bind_progress_devide_line;
      // Typed as View, so this lookup can fail only if the id is absent, never on the kind of
      // view.
      View vBindProgressDevideLine = ViewBindings.findChildViewById(rootView, id);
      if (vBindProgressDevideLine == null) {
        break missingId;
      }

      id = R.id.view_verify_mobile;
      // A view with this id that is not a VerifyMobileView fails here with ClassCastException
      // rather than the missing-view message.
      VerifyMobileView viewVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyMobile == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all four lookups succeed.
      return new ActivityVerifyMobileBinding((LinearLayout) rootView, layoutBindProgress,
          tvAccountSecurityTip, vBindProgressDevideLine, viewVerifyMobile);
    }
    // id still holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
