/*
 * Binds the fragment_associate_mobile layout to typed fields, so callers reach its button, card,
 * privacy bar, input layouts, avatar and text views without repeated lookups. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or from bind on a tree
 * they already hold. bind checks nine child ids in a fixed order and throws on the first one it
 * cannot find, so every public field of a returned binding is non-null. getRoot and
 * lvRootContainer return the same ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

public final class FragmentAssociateMobileBinding implements ViewBinding {
  /**
   * Same object as lvRootContainer, because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cavSubmit;

  @NonNull
  public final RegisterPrivacyBar clvPrivacyBar;

  @NonNull
  public final FrameLayout lvAccount;

  @NonNull
  public final AccountInputLayout lvAccountInput;

  @NonNull
  public final PwdSmsInputLayout lvPwdInput;

  /**
   * The layout's root itself, not a child; bind fills it by casting rootView rather than by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout lvRootContainer;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private FragmentAssociateMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cavSubmit,
      @NonNull RegisterPrivacyBar clvPrivacyBar, @NonNull FrameLayout lvAccount,
      @NonNull AccountInputLayout lvAccountInput, @NonNull PwdSmsInputLayout lvPwdInput,
      @NonNull ConstraintLayout lvRootContainer, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cavSubmit = cavSubmit;
    this.clvPrivacyBar = clvPrivacyBar;
    this.lvAccount = lvAccount;
    this.lvAccountInput = lvAccountInput;
    this.lvPwdInput = lvPwdInput;
    this.lvRootContainer = lvRootContainer;
    this.sdvAvatar = sdvAvatar;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the add
    // happens below; parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_associate_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociateMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cav_submit;
      CardView cavSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cavSubmit == null) {
        break missingId;
      }

      id = R.id.clv_privacy_bar;
      RegisterPrivacyBar clvPrivacyBar = ViewBindings.findChildViewById(rootView, id);
      if (clvPrivacyBar == null) {
        break missingId;
      }

      id = R.id.lv_account;
      FrameLayout lvAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvAccount == null) {
        break missingId;
      }

      id = R.id.lv_account_input;
      AccountInputLayout lvAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountInput == null) {
        break missingId;
      }

      id = R.id.lv_pwd_input;
      PwdSmsInputLayout lvPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (lvPwdInput == null) {
        break missingId;
      }

      // The root needs no lookup; if it is not a ConstraintLayout this cast throws
      // ClassCastException, but only after the six lookups above have passed.
      ConstraintLayout lvRootContainer = (ConstraintLayout) rootView;

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentAssociateMobileBinding((ConstraintLayout) rootView, btnSubmit, cavSubmit,
          clvPrivacyBar, lvAccount, lvAccountInput, lvPwdInput, lvRootContainer, sdvAvatar, tvName,
          tvTips);
    }
    // Example: if only tv_name is absent, the first seven lookups pass, id holds R.id.tv_name, and
    // the message ends with its full resource name in the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
