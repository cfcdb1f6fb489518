/*
 * Binds the dialog_conflict_account_info layout to typed fields: a LinearLayout root, a
 * ConflictPhoneUserInfoView and a RecyclerView of users. inflate builds the tree and passes its
 * root to bind. bind looks up both children and hands them to the private constructor. A missing
 * child ends bind with a NullPointerException that names the missing id.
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
import com.netease.yanxuan.module.userpage.myphone.view.ConflictPhoneUserInfoView;

public final class DialogConflictAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConflictPhoneUserInfoView conflictView;

  @NonNull
  public final RecyclerView rvUsers;

  private DialogConflictAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConflictPhoneUserInfoView conflictView, @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.conflictView = conflictView;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConflictAccountInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // conflict_view is checked before rvUsers. A break leaves id on the first one missing, which
    // is the one named in the exception.
    missingId: {
      id = R.id.conflict_view;
      // The field is conflictView, but the layout id it is found by is conflict_view.
      ConflictPhoneUserInfoView conflictView = ViewBindings.findChildViewById(rootView, id);
      if (conflictView == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogConflictAccountInfoBinding((LinearLayout) rootView, conflictView, rvUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogConflictAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConflictAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_conflict_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
