/*
 * Binds view_pay_complete_member_place_holder, whose RelativeLayout root holds a title, a
 * description and a TextView used as a get-now button. bind is reached from either inflate method
 * or called on an existing root. It checks the three children in order, reuses the root as
 * consumeGetMember, and throws naming the first id it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewPayCompleteMemberPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMemberGetNow;

  /**
   * This is the same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout consumeGetMember;

  @NonNull
  public final TextView memberDesc;

  @NonNull
  public final TextView memberTitle;

  private ViewPayCompleteMemberPlaceHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMemberGetNow, @NonNull RelativeLayout consumeGetMember,
      @NonNull TextView memberDesc, @NonNull TextView memberTitle) {
    this.rootView = rootView;
    this.btnMemberGetNow = btnMemberGetNow;
    this.consumeGetMember = consumeGetMember;
    this.memberDesc = memberDesc;
    this.memberTitle = memberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayCompleteMemberPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayCompleteMemberPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_complete_member_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayCompleteMemberPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_member_get_now;
      TextView btnMemberGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberGetNow == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the root is not a RelativeLayout, a
      // ClassCastException is thrown after btn_member_get_now is found but before member_desc and
      // member_title are checked, so their absence would go unreported.
      RelativeLayout consumeGetMember = (RelativeLayout) rootView;

      id = R.id.member_desc;
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.member_title;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      return new ViewPayCompleteMemberPlaceHolderBinding((RelativeLayout) rootView,
          btnMemberGetNow, consumeGetMember, memberDesc, memberTitle);
    }
    // Example: a root with btn_member_get_now and member_desc but no member_title breaks at the
    // last check with id equal to R.id.member_title, and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
