/*
 * Binds the view_one_step_login_btn layout, whose LinearLayout root holds a text view and an image
 * view. inflate builds the tree and hands the root to bind. bind finds the two children by id and
 * returns the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewOneStepLoginBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginContent;

  /**
   * Refers to the root itself, the same object getRoot returns, so changes made through it affect
   * the whole layout.
   */
  @NonNull
  public final LinearLayout flLoginview;

  @NonNull
  public final ImageView iconLogin;

  private ViewOneStepLoginBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginContent, @NonNull LinearLayout flLoginview,
      @NonNull ImageView iconLogin) {
    this.rootView = rootView;
    this.btnLoginContent = btnLoginContent;
    this.flLoginview = flLoginview;
    this.iconLogin = iconLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneStepLoginBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneStepLoginBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_one_step_login_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneStepLoginBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_login_content;
      TextView btnLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginContent == null) {
        break missingId;
      }

      // No lookup or null check happens here: the root is reused as flLoginview. Only
      // btn_login_content and icon_login can trigger the missing-id exception.
      LinearLayout flLoginview = (LinearLayout) rootView;

      id = R.id.icon_login;
      ImageView iconLogin = ViewBindings.findChildViewById(rootView, id);
      if (iconLogin == null) {
        break missingId;
      }

      return new ViewOneStepLoginBtnBinding((LinearLayout) rootView, btnLoginContent, flLoginview,
          iconLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
