/*
 * Binds the activity_preemption_activate layout, which has a LinearLayout root, to a confirm text
 * view, a code input field and a failure tip text view. inflate creates the view tree and passes
 * it to bind. bind looks up the three views in the order confirm, code input, tip. The first null
 * result ends the search, and its id is the one named in the thrown NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityPreemptionActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtPreemptionCode;

  @NonNull
  public final TextView tvAuthFailureTip;

  private ActivityPreemptionActivateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtPreemptionCode,
      @NonNull TextView tvAuthFailureTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtPreemptionCode = edtPreemptionCode;
    this.tvAuthFailureTip = tvAuthFailureTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreemptionActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreemptionActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view. It is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preemption_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreemptionActivateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This runs only after btn_confirm was found, so a failure here reports edt_preemption_code
      // even if tv_auth_failure_tip is also absent.
      id = R.id.edt_preemption_code;
      EditText edtPreemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPreemptionCode == null) {
        break missingId;
      }

      id = R.id.tv_auth_failure_tip;
      TextView tvAuthFailureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthFailureTip == null) {
        break missingId;
      }

      return new ActivityPreemptionActivateBinding((LinearLayout) rootView, btnConfirm,
          edtPreemptionCode, tvAuthFailureTip);
    }
    // This String shares its name with the block label. Java keeps labels in a separate namespace,
    // so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
