/*
 * Binds the medium-risk confirm dialog layout and exposes its input field, status image and
 * description text as typed fields. inflate builds the view tree and passes its root to bind. bind
 * looks up each child id and only then calls the private constructor, so every instance holds all
 * three views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogMediumRiskConfirmContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editConfirm;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDesc;

  private DialogMediumRiskConfirmContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editConfirm, @NonNull ImageView ivStatus, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.editConfirm = editConfirm;
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediumRiskConfirmContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediumRiskConfirmContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than the parent, and
    // bind must receive that root. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_medium_risk_confirm_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediumRiskConfirmContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if edit_confirm is found but iv_status and
    // tv_desc are both absent, id still holds iv_status when the block is left.
    missingId: {
      id = R.id.edit_confirm;
      EditText editConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editConfirm == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogMediumRiskConfirmContentBinding((LinearLayout) rootView, editConfirm,
          ivStatus, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
