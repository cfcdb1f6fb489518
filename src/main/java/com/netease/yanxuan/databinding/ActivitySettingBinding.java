/*
 * Binds the activity_setting layout, a ScrollView whose settings rows are mostly wrapped in their
 * own binding types. For each such row, bind first finds the row's view by id and then passes it
 * to that row type's static bind, so the result exposes nested bindings rather than bare views;
 * only the change-account and logout entries are stored as plain Buttons. Lookups run in field
 * order and the first missing id ends the method with a NullPointerException, so a returned
 * binding has every row filled. inflate builds the tree and feeds its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * aboutYx and eight other rows share ItemSettingCommonBinding, so they expose the same field
   * names; each remaining row uses a binding type of its own.
   */
  @NonNull
  public final ItemSettingCommonBinding aboutYx;

  @NonNull
  public final ItemSettingCommonBinding accountManager;

  @NonNull
  public final ItemSettingCommonBinding addressManager;

  @NonNull
  public final ItemSettingClearCacheBinding clearCache;

  @NonNull
  public final ItemSettingCommonBinding feedback;

  /**
   * These two are bound as plain Buttons with no nested binding.
   */
  @NonNull
  public final Button itemChangeAccount;

  @NonNull
  public final Button itemLogout;

  @NonNull
  public final ItemSettingPrivacyBinding itemPrivacy;

  @NonNull
  public final ItemSettingPushswitchBinding messagePush;

  @NonNull
  public final ItemPersonalCenterMySizeBinding mySize;

  @NonNull
  public final ItemSettingCommonBinding paySecurity;

  @NonNull
  public final ItemSettingCommonBinding personalInfoCollectAndUse;

  @NonNull
  public final ItemSettingCommonBinding personalInfoThirdPartySharing;

  @NonNull
  public final ItemSettingCommonBinding phoneNumber;

  @NonNull
  public final ItemSettingPersonalInfoBinding profile;

  @NonNull
  public final ItemSettingCommonBinding setLauncherIcon;

  @NonNull
  public final ItemPersonalCenterStaffBinding staffAuth;

  @NonNull
  public final ItemPersonalStudentVerifyBinding studentAuth;

  /**
   * Receives already checked nested bindings and buttons from bind; the long parameter list
   * mirrors the field order, so adding a row means changing the fields, this list, the assignments
   * and the final call in bind together.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull ItemSettingCommonBinding aboutYx, @NonNull ItemSettingCommonBinding accountManager,
      @NonNull ItemSettingCommonBinding addressManager,
      @NonNull ItemSettingClearCacheBinding clearCache, @NonNull ItemSettingCommonBinding feedback,
      @NonNull Button itemChangeAccount, @NonNull Button itemLogout,
      @NonNull ItemSettingPrivacyBinding itemPrivacy,
      @NonNull ItemSettingPushswitchBinding messagePush, @NonNull ItemPersonalCenterMySizeBinding mySize,
      @NonNull ItemSettingCommonBinding paySecurity,
      @NonNull ItemSettingCommonBinding personalInfoCollectAndUse,
      @NonNull ItemSettingCommonBinding personalInfoThirdPartySharing,
      @NonNull ItemSettingCommonBinding phoneNumber, @NonNull ItemSettingPersonalInfoBinding profile,
      @NonNull ItemSettingCommonBinding setLauncherIcon, @NonNull ItemPersonalCenterStaffBinding staffAuth,
      @NonNull ItemPersonalStudentVerifyBinding studentAuth) {
    this.rootView = rootView;
    this.aboutYx = aboutYx;
    this.accountManager = accountManager;
    this.addressManager = addressManager;
    this.clearCache = clearCache;
    this.feedback = feedback;
    this.itemChangeAccount = itemChangeAccount;
    this.itemLogout = itemLogout;
    this.itemPrivacy = itemPrivacy;
    this.messagePush = messagePush;
    this.mySize = mySize;
    this.paySecurity = paySecurity;
    this.personalInfoCollectAndUse = personalInfoCollectAndUse;
    this.personalInfoThirdPartySharing = personalInfoThirdPartySharing;
    this.phoneNumber = phoneNumber;
    this.profile = profile;
    this.setLauncherIcon = setLauncherIcon;
    this.staffAuth = staffAuth;
    this.studentAuth = studentAuth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so bind always gets the ScrollView root, not the parent;
    // a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as it is a ScrollView containing
   * every id looked up below.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was missing.
    missingId: {
      id = R.id.about_yx;
      View aboutYx = ViewBindings.findChildViewById(rootView, id);
      if (aboutYx == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so the row's own bind runs
      // before later rows are looked up; any exception it throws leaves this method at once, ahead
      // of the lookups still to come.
      ItemSettingCommonBinding binding_aboutYx = ItemSettingCommonBinding.bind(aboutYx);

      id = R.id.account_manager;
      View accountManager = ViewBindings.findChildViewById(rootView, id);
      if (accountManager == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_accountManager = ItemSettingCommonBinding.bind(accountManager);

      id = R.id.address_manager;
      View addressManager = ViewBindings.findChildViewById(rootView, id);
      if (addressManager == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_addressManager = ItemSettingCommonBinding.bind(addressManager);

      id = R.id.clear_cache;
      View clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }
      ItemSettingClearCacheBinding binding_clearCache = ItemSettingClearCacheBinding.bind(clearCache);

      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_feedback = ItemSettingCommonBinding.bind(feedback);

      // Buttons need no second bind step; the found view is used directly as the field value.
      id = R.id.item_change_account;
      Button itemChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeAccount == null) {
        break missingId;
      }

      id = R.id.item_logout;
      Button itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      View itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      ItemSettingPrivacyBinding binding_itemPrivacy = ItemSettingPrivacyBinding.bind(itemPrivacy);

      id = R.id.message_push;
      View messagePush = ViewBindings.findChildViewById(rootView, id);
      if (messagePush == null) {
        break missingId;
      }
      ItemSettingPushswitchBinding binding_messagePush = ItemSettingPushswitchBinding.bind(messagePush);

      id = R.id.my_size;
      View mySize = ViewBindings.findChildViewById(rootView, id);
      if (mySize == null) {
        break missingId;
      }
      ItemPersonalCenterMySizeBinding binding_mySize = ItemPersonalCenterMySizeBinding.bind(mySize);

      id = R.id.pay_security;
      View paySecurity = ViewBindings.findChildViewById(rootView, id);
      if (paySecurity == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_paySecurity = ItemSettingCommonBinding.bind(paySecurity);

      id = R.id.personal_info_collect_and_use;
      View personalInfoCollectAndUse = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCollectAndUse == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_personalInfoCollectAndUse = ItemSettingCommonBinding.bind(personalInfoCollectAndUse);

      id = R.id.personal_info_third_party_sharing;
      View personalInfoThirdPartySharing = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoThirdPartySharing == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_personalInfoThirdPartySharing = ItemSettingCommonBinding.bind(personalInfoThirdPartySharing);

      id = R.id.phone_number;
      View phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_phoneNumber = ItemSettingCommonBinding.bind(phoneNumber);

      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      ItemSettingPersonalInfoBinding binding_profile = ItemSettingPersonalInfoBinding.bind(profile);

      id = R.id.set_launcher_icon;
      View setLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (setLauncherIcon == null) {
        break missingId;
      }
      ItemSettingCommonBinding binding_setLauncherIcon = ItemSettingCommonBinding.bind(setLauncherIcon);

      id = R.id.staff_auth;
      View staffAuth = ViewBindings.findChildViewById(rootView, id);
      if (staffAuth == null) {
        break missingId;
      }
      ItemPersonalCenterStaffBinding binding_staffAuth = ItemPersonalCenterStaffBinding.bind(staffAuth);

      id = R.id.student_auth;
      View studentAuth = ViewBindings.findChildViewById(rootView, id);
      if (studentAuth == null) {
        break missingId;
      }
      // Last lookup: reaching the return below means all eighteen ids were found, so none of the
      // fields can be null.
      ItemPersonalStudentVerifyBinding binding_studentAuth = ItemPersonalStudentVerifyBinding.bind(studentAuth);

      // The cast assumes the layout root is a ScrollView; another root type throws
      // ClassCastException here, after all children have already been found and bound.
      return new ActivitySettingBinding((ScrollView) rootView, binding_aboutYx, binding_accountManager,
          binding_addressManager, binding_clearCache, binding_feedback, itemChangeAccount,
          itemLogout, binding_itemPrivacy, binding_messagePush, binding_mySize, binding_paySecurity,
          binding_personalInfoCollectAndUse, binding_personalInfoThirdPartySharing, binding_phoneNumber,
          binding_profile, binding_setLauncherIcon, binding_staffAuth, binding_studentAuth);
    }
    // Example: if every row up to my_size is found but pay_security is missing, the break leaves
    // id at R.id.pay_security and the message names it, with no nested binding created for that
    // row or any after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
