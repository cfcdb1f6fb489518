/*
 * Gives typed access to the activity_change_account layout: a LinearLayout root, two
 * LinearLayouts, a LoginWidgetsView and a RecyclerView. inflate creates the tree and hands it to
 * bind, or bind is applied directly to an existing tree. bind resolves all four child views before
 * it constructs the instance. A missing view ends it with a NullPointerException that names the
 * absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;

public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomEntrance;

  @NonNull
  public final LinearLayout btnOtherLoginType;

  @NonNull
  public final LoginWidgetsView cvLogin;

  @NonNull
  public final RecyclerView rvAccount;

  /**
   * The constructor is private, so bind is the only way an instance is made, and every field is
   * non-null once it is made.
   */
  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomEntrance, @NonNull LinearLayout btnOtherLoginType,
      @NonNull LoginWidgetsView cvLogin, @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.bottomEntrance = bottomEntrance;
    this.btnOtherLoginType = btnOtherLoginType;
    this.cvLogin = cvLogin;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater. A non-null parent still
    // provides layout params this way, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in this order, and id is set before each one. If bottom_entrance and
    // btn_other_login_type are found but cv_login is not, the break leaves id equal to
    // R.id.cv_login and rv_account is never searched.
    missingId: {
      id = R.id.bottom_entrance;
      LinearLayout bottomEntrance = ViewBindings.findChildViewById(rootView, id);
      if (bottomEntrance == null) {
        break missingId;
      }

      id = R.id.btn_other_login_type;
      LinearLayout btnOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginType == null) {
        break missingId;
      }

      id = R.id.cv_login;
      // The lookup result is cast to the variable's type, so a view with this id that is not a
      // LoginWidgetsView causes a ClassCastException here rather than the missing-view error.
      LoginWidgetsView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, bottomEntrance,
          btnOtherLoginType, cvLogin, rvAccount);
    }
    // Only a failed lookup gets here; the int id becomes a full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
