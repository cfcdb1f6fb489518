/*
 * Binds the dialog_super_vip_submit_tip_dialog layout to a set of typed, final view references, so
 * callers reach its widgets without repeating id lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already-inflated root
 * straight to bind. bind resolves every child view by its R.id and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all are found does it call the
 * private constructor; the object holds no other state, and its fields point into the tree
 * returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSuperVipSubmitTipDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant of the root found by its matching R.id in bind; none can be
   * null, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final TextView equal;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView noSpmcPayedMoneyNew;

  @NonNull
  public final TextView openSpmc;

  @NonNull
  public final TextView openSpmcPayedMoneyNew;

  @NonNull
  public final TextView payDirect;

  @NonNull
  public final TextView plus1;

  @NonNull
  public final TextView realPay;

  @NonNull
  public final TextView rebateBack;

  /**
   * The assignment from the generic findChildViewById result casts the found view to
   * ConstraintLayout, so a view of another class under rebate_container throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ConstraintLayout rebateContainer;

  @NonNull
  public final TextView rebateDiffNew;

  @NonNull
  public final TextView rebateEqual;

  @NonNull
  public final LinearLayout rebateLeft;

  @NonNull
  public final TextView rebatePlus1;

  @NonNull
  public final LinearLayout rebateRight1;

  @NonNull
  public final LinearLayout rebateRight2;

  @NonNull
  public final ImageView rebateShareBg;

  @NonNull
  public final TextView rebateWithSpmcNew;

  @NonNull
  public final TextView rebateWithoutSpmcNew;

  @NonNull
  public final ConstraintLayout repayContainer;

  @NonNull
  public final LinearLayout right1;

  @NonNull
  public final LinearLayout right2;

  @NonNull
  public final LinearLayout right3;

  @NonNull
  public final TextView spmcCardSpendMoneyNew;

  @NonNull
  public final TextView spmcSaveMoneyNew;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * parameters follow the field order, which is also the lookup order in bind.
   */
  private DialogSuperVipSubmitTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView equal, @NonNull LinearLayout left, @NonNull TextView minus,
      @NonNull TextView noSpmcPayedMoneyNew, @NonNull TextView openSpmc,
      @NonNull TextView openSpmcPayedMoneyNew, @NonNull TextView payDirect,
      @NonNull TextView plus1, @NonNull TextView realPay, @NonNull TextView rebateBack,
      @NonNull ConstraintLayout rebateContainer, @NonNull TextView rebateDiffNew,
      @NonNull TextView rebateEqual, @NonNull LinearLayout rebateLeft,
      @NonNull TextView rebatePlus1, @NonNull LinearLayout rebateRight1,
      @NonNull LinearLayout rebateRight2, @NonNull ImageView rebateShareBg,
      @NonNull TextView rebateWithSpmcNew, @NonNull TextView rebateWithoutSpmcNew,
      @NonNull ConstraintLayout repayContainer, @NonNull LinearLayout right1,
      @NonNull LinearLayout right2, @NonNull LinearLayout right3,
      @NonNull TextView spmcCardSpendMoneyNew, @NonNull TextView spmcSaveMoneyNew) {
    this.rootView = rootView;
    this.equal = equal;
    this.left = left;
    this.minus = minus;
    this.noSpmcPayedMoneyNew = noSpmcPayedMoneyNew;
    this.openSpmc = openSpmc;
    this.openSpmcPayedMoneyNew = openSpmcPayedMoneyNew;
    this.payDirect = payDirect;
    this.plus1 = plus1;
    this.realPay = realPay;
    this.rebateBack = rebateBack;
    this.rebateContainer = rebateContainer;
    this.rebateDiffNew = rebateDiffNew;
    this.rebateEqual = rebateEqual;
    this.rebateLeft = rebateLeft;
    this.rebatePlus1 = rebatePlus1;
    this.rebateRight1 = rebateRight1;
    this.rebateRight2 = rebateRight2;
    this.rebateShareBg = rebateShareBg;
    this.rebateWithSpmcNew = rebateWithSpmcNew;
    this.rebateWithoutSpmcNew = rebateWithoutSpmcNew;
    this.repayContainer = repayContainer;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.spmcCardSpendMoneyNew = spmcCardSpendMoneyNew;
    this.spmcSaveMoneyNew = spmcSaveMoneyNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to, and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogSuperVipSubmitTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperVipSubmitTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and uses parent only to build layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_super_vip_submit_tip_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout whose ids do not match the fields fails the same
    // way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere and returns a binding only when every required child
   * is present under it.
   */
  @NonNull
  public static DialogSuperVipSubmitTipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup skip the return and reach the error code with id
    // still holding the id that failed; e.g. if only rebate_container is absent, the ten lookups
    // before it succeed, id is R.id.rebate_container at the break, and the message ends with that
    // name.
    missingId: {
      id = R.id.equal;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and finds nothing if rootView is not a ViewGroup, in which case equal is the id reported
      // missing.
      TextView equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.no_spmc_payed_money_new;
      TextView noSpmcPayedMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (noSpmcPayedMoneyNew == null) {
        break missingId;
      }

      id = R.id.open_spmc;
      TextView openSpmc = ViewBindings.findChildViewById(rootView, id);
      if (openSpmc == null) {
        break missingId;
      }

      id = R.id.open_spmc_payed_money_new;
      TextView openSpmcPayedMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (openSpmcPayedMoneyNew == null) {
        break missingId;
      }

      id = R.id.pay_direct;
      TextView payDirect = ViewBindings.findChildViewById(rootView, id);
      if (payDirect == null) {
        break missingId;
      }

      id = R.id.plus1;
      TextView plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.real_pay;
      TextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.rebate_back;
      TextView rebateBack = ViewBindings.findChildViewById(rootView, id);
      if (rebateBack == null) {
        break missingId;
      }

      id = R.id.rebate_container;
      ConstraintLayout rebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateContainer == null) {
        break missingId;
      }

      id = R.id.rebate_diff_new;
      TextView rebateDiffNew = ViewBindings.findChildViewById(rootView, id);
      if (rebateDiffNew == null) {
        break missingId;
      }

      id = R.id.rebate_equal;
      TextView rebateEqual = ViewBindings.findChildViewById(rootView, id);
      if (rebateEqual == null) {
        break missingId;
      }

      id = R.id.rebate_left;
      LinearLayout rebateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rebateLeft == null) {
        break missingId;
      }

      id = R.id.rebate_plus1;
      TextView rebatePlus1 = ViewBindings.findChildViewById(rootView, id);
      if (rebatePlus1 == null) {
        break missingId;
      }

      id = R.id.rebate_right1;
      LinearLayout rebateRight1 = ViewBindings.findChildViewById(rootView, id);
      if (rebateRight1 == null) {
        break missingId;
      }

      id = R.id.rebate_right2;
      LinearLayout rebateRight2 = ViewBindings.findChildViewById(rootView, id);
      if (rebateRight2 == null) {
        break missingId;
      }

      id = R.id.rebate_share_bg;
      ImageView rebateShareBg = ViewBindings.findChildViewById(rootView, id);
      if (rebateShareBg == null) {
        break missingId;
      }

      id = R.id.rebate_with_spmc_new;
      TextView rebateWithSpmcNew = ViewBindings.findChildViewById(rootView, id);
      if (rebateWithSpmcNew == null) {
        break missingId;
      }

      id = R.id.rebate_without_spmc_new;
      TextView rebateWithoutSpmcNew = ViewBindings.findChildViewById(rootView, id);
      if (rebateWithoutSpmcNew == null) {
        break missingId;
      }

      id = R.id.repay_container;
      ConstraintLayout repayContainer = ViewBindings.findChildViewById(rootView, id);
      if (repayContainer == null) {
        break missingId;
      }

      id = R.id.right1;
      LinearLayout right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right2;
      LinearLayout right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right3;
      LinearLayout right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.spmc_card_spend_money_new;
      TextView spmcCardSpendMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (spmcCardSpendMoneyNew == null) {
        break missingId;
      }

      id = R.id.spmc_save_money_new;
      TextView spmcSaveMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (spmcSaveMoneyNew == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the LinearLayout cast here is the only check on
      // the root's type.
      return new DialogSuperVipSubmitTipDialogBinding((LinearLayout) rootView, equal, left, minus,
          noSpmcPayedMoneyNew, openSpmc, openSpmcPayedMoneyNew, payDirect, plus1, realPay,
          rebateBack, rebateContainer, rebateDiffNew, rebateEqual, rebateLeft, rebatePlus1,
          rebateRight1, rebateRight2, rebateShareBg, rebateWithSpmcNew, rebateWithoutSpmcNew,
          repayContainer, right1, right2, right3, spmcCardSpendMoneyNew, spmcSaveMoneyNew);
    }
    // getResourceName gives the full package:type/entry form, e.g. one ending in
    // id/rebate_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since lookups stop at the first failure; once that
    // view exists, a later missing one can surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
