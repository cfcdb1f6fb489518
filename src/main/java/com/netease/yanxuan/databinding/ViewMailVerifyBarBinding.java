/*
 * Binds the mail-verify bar, a FrameLayout whose only required child is the btnMailVerify text
 * view. inflate creates the layout and passes it to bind, which checks for that child before
 * building the object. If the child is absent, bind throws with its resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewMailVerifyBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMailVerify;

  private ViewMailVerifyBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnMailVerify) {
    this.rootView = rootView;
    this.btnMailVerify = btnMailVerify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMailVerifyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMailVerifyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mail_verify_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMailVerifyBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call records the id before the lookup, so the failure path below
      // can still name it.
      TextView btnMailVerify = ViewBindings.findChildViewById(rootView, id = R.id.btn_mail_verify);
      if (btnMailVerify == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new ViewMailVerifyBarBinding((FrameLayout) rootView, btnMailVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
