/*
 * Builds a typed holder for the views of the activity_conflict_info_v2 layout, so callers read
 * fields instead of looking views up by id. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up 58 child views in a fixed order and calls the private
 * constructor only when every lookup succeeded. If any lookup fails, no binding is created and the
 * error names the first missing id. Every public field is final and filled once, so a binding
 * always shows the same view objects it was built with.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.userpage.myphone.view.ChangeAccountBindingBar;
import com.netease.yanxuan.module.userpage.myphone.view.ConflictUserUsedFirstView;

/**
 * A ViewBinding whose public fields each refer to one view found under the matching R.id entry.
 * The only way to get an instance is through bind, directly or through inflate, so a caller
 * holding a binding can use every field without a null check.
 */
public final class ActivityConflictInfoV2Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of any other class fails before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of six SimpleDraweeView fields, found under R.id.avatar_img. Like every view field
   * here, it is only a reference: this class sets no content, listeners or visibility on it.
   */
  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final SimpleDraweeView avatarImgFalse;

  @NonNull
  public final SimpleDraweeView avatarImgNew;

  @NonNull
  public final SimpleDraweeView avatarImgStep2;

  @NonNull
  public final SimpleDraweeView avatarImgStep2LowRisk;

  @NonNull
  public final SimpleDraweeView avatarSuccess;

  /**
   * Typed as the app's own ChangeAccountBindingBar. The lookup in bind assigns the found view to
   * this type, so the layout must hold that class, or a subclass, under
   * R.id.changeAccountBindingBar.
   */
  @NonNull
  public final ChangeAccountBindingBar changeAccountBindingBar;

  /**
   * Declared as a plain View, so the layout may use any view class under R.id.divider without
   * breaking the assignment in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSuccessSteps3;

  @NonNull
  public final ImageView ivSuccessTips;

  /**
   * Found under R.id.llButtonContainer. The field's type matches the view class the layout is
   * expected to hold under that id.
   */
  @NonNull
  public final LinearLayout llButtonContainer;

  /**
   * Declared as RelativeLayout and looked up under R.id.ll_old_account_info_step2. It is the field
   * type, not the name, that must match the layout's view class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout llOldAccountInfoStep2;

  @NonNull
  public final LinearLayout llOldUserInfoStep2;

  @NonNull
  public final RelativeLayout rlAccountInfoStep2LowRisk;

  @NonNull
  public final RelativeLayout rlFundAppend;

  @NonNull
  public final RelativeLayout rlNewAccount;

  /**
   * The first of five RecyclerView fields. The binding attaches no adapter or layout manager, so
   * callers must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvSuccess;

  @NonNull
  public final RecyclerView rvTransferList;

  @NonNull
  public final RecyclerView rvUserIcon;

  @NonNull
  public final RecyclerView rvUserInfoFalse;

  @NonNull
  public final RecyclerView rvUserInfoStep2;

  /**
   * The first of four ScrollView fields. They are kept as separate references, and this class does
   * not switch between them or change their visibility.
   */
  @NonNull
  public final ScrollView scrollviewFalse;

  @NonNull
  public final ScrollView scrollviewStep1;

  @NonNull
  public final ScrollView scrollviewStep2;

  @NonNull
  public final ScrollView scrollviewStep3;

  /**
   * Typed as the app's StepBar and found under R.id.stepBar. As with the other custom view types,
   * the layout must hold that class under this id.
   */
  @NonNull
  public final StepBar stepBar;

  @NonNull
  public final TextView titleH1False;

  @NonNull
  public final TextView titleH1Step1;

  @NonNull
  public final TextView titleH2False;

  @NonNull
  public final TextView titleH2Step1;

  @NonNull
  public final TextView tvAccountInfoFalse;

  @NonNull
  public final TextView tvAccountInfoStep1;

  @NonNull
  public final TextView tvAccountInfoStep2LowRisk;

  @NonNull
  public final TextView tvAccountTagStep1;

  @NonNull
  public final TextView tvAccountTagStep1New;

  @NonNull
  public final TextView tvAccountTagStep2;

  @NonNull
  public final TextView tvAccountTagStep2LowRisk;

  @NonNull
  public final TextView tvAccountTagStep2LowRiskUsed;

  @NonNull
  public final TextView tvAccountTagStep2Used;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFundAppend;

  @NonNull
  public final TextView tvLastOrderTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameFalse;

  @NonNull
  public final TextView tvNameNew;

  @NonNull
  public final TextView tvNameStep2;

  @NonNull
  public final TextView tvNameStep2LowRisk;

  @NonNull
  public final TextView tvNameSuccess;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuccessTips;

  @NonNull
  public final TextView tvTitle1st;

  @NonNull
  public final TextView tvTitle2nd;

  @NonNull
  public final TextView tvTitle3rd;

  @NonNull
  public final TextView tvTransferTitle;

  /**
   * Typed as ConflictUserUsedFirstView. It is filled by the same lookup-and-check pattern as the
   * framework views, so it is never null once the binding exists.
   */
  @NonNull
  public final ConflictUserUsedFirstView usedConflictView;

  /**
   * The last three fields are plain Views, found under R.id.view_bottom_divider, R.id.view_divider
   * and R.id.view_divider_bottom. These are three distinct ids, and each field must stay paired
   * with its own id in bind.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  /**
   * The constructor is private, so the only caller is bind, and it runs only after all 58 lookups
   * returned non-null views. Its parameter order must match the argument list at the end of bind
   * exactly. Many parameters share a type, for example the TextViews, so a swap would still
   * compile but would wire one field to another field's view.
   */
  private ActivityConflictInfoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull SimpleDraweeView avatarImgFalse,
      @NonNull SimpleDraweeView avatarImgNew, @NonNull SimpleDraweeView avatarImgStep2,
      @NonNull SimpleDraweeView avatarImgStep2LowRisk, @NonNull SimpleDraweeView avatarSuccess,
      @NonNull ChangeAccountBindingBar changeAccountBindingBar, @NonNull View divider,
      @NonNull ImageView ivSuccessSteps3, @NonNull ImageView ivSuccessTips,
      @NonNull LinearLayout llButtonContainer, @NonNull RelativeLayout llOldAccountInfoStep2,
      @NonNull LinearLayout llOldUserInfoStep2, @NonNull RelativeLayout rlAccountInfoStep2LowRisk,
      @NonNull RelativeLayout rlFundAppend, @NonNull RelativeLayout rlNewAccount,
      @NonNull RecyclerView rvSuccess, @NonNull RecyclerView rvTransferList,
      @NonNull RecyclerView rvUserIcon, @NonNull RecyclerView rvUserInfoFalse,
      @NonNull RecyclerView rvUserInfoStep2, @NonNull ScrollView scrollviewFalse,
      @NonNull ScrollView scrollviewStep1, @NonNull ScrollView scrollviewStep2,
      @NonNull ScrollView scrollviewStep3, @NonNull StepBar stepBar,
      @NonNull TextView titleH1False, @NonNull TextView titleH1Step1, @NonNull TextView titleH2False,
      @NonNull TextView titleH2Step1, @NonNull TextView tvAccountInfoFalse,
      @NonNull TextView tvAccountInfoStep1, @NonNull TextView tvAccountInfoStep2LowRisk,
      @NonNull TextView tvAccountTagStep1, @NonNull TextView tvAccountTagStep1New,
      @NonNull TextView tvAccountTagStep2, @NonNull TextView tvAccountTagStep2LowRisk,
      @NonNull TextView tvAccountTagStep2LowRiskUsed, @NonNull TextView tvAccountTagStep2Used,
      @NonNull TextView tvCancel, @NonNull TextView tvFundAppend, @NonNull TextView tvLastOrderTime,
      @NonNull TextView tvName, @NonNull TextView tvNameFalse, @NonNull TextView tvNameNew,
      @NonNull TextView tvNameStep2, @NonNull TextView tvNameStep2LowRisk,
      @NonNull TextView tvNameSuccess, @NonNull TextView tvSubmit, @NonNull TextView tvSuccessTips,
      @NonNull TextView tvTitle1st, @NonNull TextView tvTitle2nd, @NonNull TextView tvTitle3rd,
      @NonNull TextView tvTransferTitle, @NonNull ConflictUserUsedFirstView usedConflictView,
      @NonNull View viewBottomDivider, @NonNull View viewDivider, @NonNull View viewDividerBottom) {
    // The constructor only assigns references. It does no lookups, checks or view changes, so
    // building a binding has no visible effect on the layout.
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarImgFalse = avatarImgFalse;
    this.avatarImgNew = avatarImgNew;
    this.avatarImgStep2 = avatarImgStep2;
    this.avatarImgStep2LowRisk = avatarImgStep2LowRisk;
    this.avatarSuccess = avatarSuccess;
    this.changeAccountBindingBar = changeAccountBindingBar;
    this.divider = divider;
    this.ivSuccessSteps3 = ivSuccessSteps3;
    this.ivSuccessTips = ivSuccessTips;
    this.llButtonContainer = llButtonContainer;
    this.llOldAccountInfoStep2 = llOldAccountInfoStep2;
    this.llOldUserInfoStep2 = llOldUserInfoStep2;
    this.rlAccountInfoStep2LowRisk = rlAccountInfoStep2LowRisk;
    this.rlFundAppend = rlFundAppend;
    this.rlNewAccount = rlNewAccount;
    this.rvSuccess = rvSuccess;
    this.rvTransferList = rvTransferList;
    this.rvUserIcon = rvUserIcon;
    this.rvUserInfoFalse = rvUserInfoFalse;
    this.rvUserInfoStep2 = rvUserInfoStep2;
    this.scrollviewFalse = scrollviewFalse;
    this.scrollviewStep1 = scrollviewStep1;
    this.scrollviewStep2 = scrollviewStep2;
    this.scrollviewStep3 = scrollviewStep3;
    this.stepBar = stepBar;
    this.titleH1False = titleH1False;
    this.titleH1Step1 = titleH1Step1;
    this.titleH2False = titleH2False;
    this.titleH2Step1 = titleH2Step1;
    this.tvAccountInfoFalse = tvAccountInfoFalse;
    this.tvAccountInfoStep1 = tvAccountInfoStep1;
    this.tvAccountInfoStep2LowRisk = tvAccountInfoStep2LowRisk;
    this.tvAccountTagStep1 = tvAccountTagStep1;
    this.tvAccountTagStep1New = tvAccountTagStep1New;
    this.tvAccountTagStep2 = tvAccountTagStep2;
    this.tvAccountTagStep2LowRisk = tvAccountTagStep2LowRisk;
    this.tvAccountTagStep2LowRiskUsed = tvAccountTagStep2LowRiskUsed;
    this.tvAccountTagStep2Used = tvAccountTagStep2Used;
    this.tvCancel = tvCancel;
    this.tvFundAppend = tvFundAppend;
    this.tvLastOrderTime = tvLastOrderTime;
    this.tvName = tvName;
    this.tvNameFalse = tvNameFalse;
    this.tvNameNew = tvNameNew;
    this.tvNameStep2 = tvNameStep2;
    this.tvNameStep2LowRisk = tvNameStep2LowRisk;
    this.tvNameSuccess = tvNameSuccess;
    this.tvSubmit = tvSubmit;
    this.tvSuccessTips = tvSuccessTips;
    this.tvTitle1st = tvTitle1st;
    this.tvTitle2nd = tvTitle2nd;
    this.tvTitle3rd = tvTitle3rd;
    this.tvTransferTitle = tvTransferTitle;
    this.usedConflictView = usedConflictView;
    this.viewBottomDivider = viewBottomDivider;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  /**
   * Returns the stored root with its narrower RelativeLayout type, which ViewBinding's View return
   * type allows. This is the view to hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent, so a caller can attach the root later, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityConflictInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This keeps the three-argument
    // overload's addView branch from running on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and returns the bound views. When
   * attachToParent is true, parent must be non-null, since the method calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityConflictInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflater itself never attaches the root. A
    // non-null parent is still used to build the root's layout params, and the method attaches the
    // root in the next step.
    View root = inflater.inflate(R.layout.activity_conflict_info_v2, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout's own top view.
    // With attach set to true, the inflater would return the parent instead, and bind would then
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view raises its exception after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding, or throws when any of them is
   * absent. rootView must be a RelativeLayout, because it is cast just before the constructor
   * call. A root of another class throws ClassCastException, and that happens only after all 58
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityConflictInfoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block allows a single exit for every failed lookup. A break skips the
    // constructor call and lands on the error code below, while id still holds the value that
    // failed.
    missingId: {
      // Assigning id before each lookup is what makes the error accurate. If the order of these
      // two lines were reversed, a failure would report the previous id.
      id = R.id.avatar_img;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null if none
      // has the id. Its generic result is cast to the declared type on assignment, so a view of
      // the wrong class throws ClassCastException here rather than taking the missing-id path.
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops at the first absence, so only one missing id is reported even when
      // several are absent. For example, if avatar_img is found but avatar_img_false is not, the
      // method breaks at the second check with id equal to R.id.avatar_img_false, and none of the
      // later 56 lookups run.
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_img_false;
      SimpleDraweeView avatarImgFalse = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgFalse == null) {
        break missingId;
      }

      id = R.id.avatar_img_new;
      SimpleDraweeView avatarImgNew = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgNew == null) {
        break missingId;
      }

      id = R.id.avatar_img_step2;
      SimpleDraweeView avatarImgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgStep2 == null) {
        break missingId;
      }

      id = R.id.avatar_img_step2_low_risk;
      SimpleDraweeView avatarImgStep2LowRisk = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgStep2LowRisk == null) {
        break missingId;
      }

      id = R.id.avatar_success;
      SimpleDraweeView avatarSuccess = ViewBindings.findChildViewById(rootView, id);
      if (avatarSuccess == null) {
        break missingId;
      }

      // The lookups follow the field order, not the position of the views in the layout. Their
      // sequence decides which id is reported first, but it does not change the result when all
      // views are present.
      id = R.id.changeAccountBindingBar;
      ChangeAccountBindingBar changeAccountBindingBar = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountBindingBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_success_steps3;
      ImageView ivSuccessSteps3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessSteps3 == null) {
        break missingId;
      }

      id = R.id.iv_success_tips;
      ImageView ivSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessTips == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_old_account_info_step2;
      RelativeLayout llOldAccountInfoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llOldAccountInfoStep2 == null) {
        break missingId;
      }

      id = R.id.ll_old_user_info_step2;
      LinearLayout llOldUserInfoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llOldUserInfoStep2 == null) {
        break missingId;
      }

      id = R.id.rl_account_info_step2_low_risk;
      RelativeLayout rlAccountInfoStep2LowRisk = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfoStep2LowRisk == null) {
        break missingId;
      }

      id = R.id.rl_fund_append;
      RelativeLayout rlFundAppend = ViewBindings.findChildViewById(rootView, id);
      if (rlFundAppend == null) {
        break missingId;
      }

      id = R.id.rl_new_account;
      RelativeLayout rlNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlNewAccount == null) {
        break missingId;
      }

      id = R.id.rv_success;
      RecyclerView rvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvSuccess == null) {
        break missingId;
      }

      id = R.id.rv_transfer_list;
      RecyclerView rvTransferList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferList == null) {
        break missingId;
      }

      id = R.id.rv_user_icon;
      RecyclerView rvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvUserIcon == null) {
        break missingId;
      }

      id = R.id.rv_user_info_false;
      RecyclerView rvUserInfoFalse = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfoFalse == null) {
        break missingId;
      }

      id = R.id.rv_user_info_step2;
      RecyclerView rvUserInfoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfoStep2 == null) {
        break missingId;
      }

      id = R.id.scrollview_false;
      ScrollView scrollviewFalse = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewFalse == null) {
        break missingId;
      }

      id = R.id.scrollview_step1;
      ScrollView scrollviewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStep1 == null) {
        break missingId;
      }

      id = R.id.scrollview_step2;
      ScrollView scrollviewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStep2 == null) {
        break missingId;
      }

      id = R.id.scrollview_step3;
      ScrollView scrollviewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStep3 == null) {
        break missingId;
      }

      // The custom view types go through the same generic lookup as framework types, so no extra
      // step is needed to bind StepBar.
      id = R.id.stepBar;
      StepBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.title_h1_false;
      TextView titleH1False = ViewBindings.findChildViewById(rootView, id);
      if (titleH1False == null) {
        break missingId;
      }

      id = R.id.title_h1_step1;
      TextView titleH1Step1 = ViewBindings.findChildViewById(rootView, id);
      if (titleH1Step1 == null) {
        break missingId;
      }

      id = R.id.title_h2_false;
      TextView titleH2False = ViewBindings.findChildViewById(rootView, id);
      if (titleH2False == null) {
        break missingId;
      }

      id = R.id.title_h2_step1;
      TextView titleH2Step1 = ViewBindings.findChildViewById(rootView, id);
      if (titleH2Step1 == null) {
        break missingId;
      }

      id = R.id.tv_account_info_false;
      TextView tvAccountInfoFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoFalse == null) {
        break missingId;
      }

      id = R.id.tv_account_info_step1;
      TextView tvAccountInfoStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoStep1 == null) {
        break missingId;
      }

      id = R.id.tv_account_info_step2_low_risk;
      TextView tvAccountInfoStep2LowRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoStep2LowRisk == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step1;
      TextView tvAccountTagStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep1 == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step1_new;
      TextView tvAccountTagStep1New = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep1New == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step2;
      TextView tvAccountTagStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep2 == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step2_low_risk;
      TextView tvAccountTagStep2LowRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep2LowRisk == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step2_low_risk_used;
      TextView tvAccountTagStep2LowRiskUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep2LowRiskUsed == null) {
        break missingId;
      }

      id = R.id.tv_account_tag_step2_used;
      TextView tvAccountTagStep2Used = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTagStep2Used == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fund_append;
      TextView tvFundAppend = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAppend == null) {
        break missingId;
      }

      id = R.id.tv_last_order_time;
      TextView tvLastOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_false;
      TextView tvNameFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFalse == null) {
        break missingId;
      }

      id = R.id.tv_name_new;
      TextView tvNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNew == null) {
        break missingId;
      }

      id = R.id.tv_name_step2;
      TextView tvNameStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStep2 == null) {
        break missingId;
      }

      id = R.id.tv_name_step2_low_risk;
      TextView tvNameStep2LowRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStep2LowRisk == null) {
        break missingId;
      }

      id = R.id.tv_name_success;
      TextView tvNameSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSuccess == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_title_1st;
      TextView tvTitle1st = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1st == null) {
        break missingId;
      }

      id = R.id.tv_title_2nd;
      TextView tvTitle2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2nd == null) {
        break missingId;
      }

      id = R.id.tv_title_3rd;
      TextView tvTitle3rd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3rd == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title;
      TextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      // Reaching this lookup means the 54 lookups before it have all succeeded.
      id = R.id.used_conflict_view;
      ConflictUserUsedFirstView usedConflictView = ViewBindings.findChildViewById(rootView, id);
      if (usedConflictView == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is the last of the 58 checks. Only after it passes can the constructor run.
      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here. The argument list must keep the
      // constructor's parameter order, since many neighbouring arguments share a type and a swap
      // would not be caught when compiling.
      return new ActivityConflictInfoV2Binding((RelativeLayout) rootView, avatarImg, avatarImgFalse,
          avatarImgNew, avatarImgStep2, avatarImgStep2LowRisk, avatarSuccess,
          changeAccountBindingBar, divider, ivSuccessSteps3, ivSuccessTips, llButtonContainer,
          llOldAccountInfoStep2, llOldUserInfoStep2, rlAccountInfoStep2LowRisk, rlFundAppend,
          rlNewAccount, rvSuccess, rvTransferList, rvUserIcon, rvUserInfoFalse, rvUserInfoStep2,
          scrollviewFalse, scrollviewStep1, scrollviewStep2, scrollviewStep3, stepBar, titleH1False,
          titleH1Step1, titleH2False, titleH2Step1, tvAccountInfoFalse, tvAccountInfoStep1,
          tvAccountInfoStep2LowRisk, tvAccountTagStep1, tvAccountTagStep1New, tvAccountTagStep2,
          tvAccountTagStep2LowRisk, tvAccountTagStep2LowRiskUsed, tvAccountTagStep2Used, tvCancel,
          tvFundAppend, tvLastOrderTime, tvName, tvNameFalse, tvNameNew, tvNameStep2,
          tvNameStep2LowRisk, tvNameSuccess, tvSubmit, tvSuccessTips, tvTitle1st, tvTitle2nd,
          tvTitle3rd, tvTransferTitle, usedConflictView, viewBottomDivider, viewDivider,
          viewDividerBottom);
    }
    // Reached only through a break, so id is the first R.id entry that had no matching child.
    // getResourceName turns that int into a readable name in package:type/entry form, for example
    // com.netease.yanxuan:id/avatar_img_false.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning a partial
    // binding. Callers therefore never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
