/*
 * Binds the dialog_other_login_types layout and exposes a blank spacer, the login widgets view, a
 * close image and the privacy agreement bar. bind finds the four ids in order, assigning each to
 * its declared view class, and builds the binding only when every one is present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;

public final class DialogOtherLoginTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View blankSpace;

  /**
   * Typed as LoginWidgetsView, so the view with this id in the layout must be of that class.
   * Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LoginWidgetsView cvLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RegisterPrivacyBar lvPrivacyAgree;

  private DialogOtherLoginTypesBinding(@NonNull LinearLayout rootView, @NonNull View blankSpace,
      @NonNull LoginWidgetsView cvLogin, @NonNull ImageView ivClose,
      @NonNull RegisterPrivacyBar lvPrivacyAgree) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.cvLogin = cvLogin;
    this.ivClose = ivClose;
    this.lvPrivacyAgree = lvPrivacyAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherLoginTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherLoginTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. The root is
    // added to parent before bind runs, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_other_login_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherLoginTypesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id reported is the first one missing in the order blankSpace, cvLogin, ivClose,
    // lvPrivacyAgree.
    missingId: {
      id = R.id.blankSpace;
      View blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = R.id.cvLogin;
      LoginWidgetsView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lvPrivacyAgree;
      RegisterPrivacyBar lvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacyAgree == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOtherLoginTypesBinding((LinearLayout) rootView, blankSpace, cvLogin, ivClose,
          lvPrivacyAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
