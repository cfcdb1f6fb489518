/*
 * Binds the view_good_detail_deposit layout to typed fields: a LinearLayout root, a nested
 * LinearLayout and five YxTextViews. The root is exposed twice, as getRoot and as
 * lvDepositContainer. bind runs six id lookups in a fixed order and takes the root itself by
 * casting. When a lookup returns null, bind stops and throws a NullPointerException naming that
 * id, so a returned binding always has every field set. Both inflate overloads inflate the layout
 * detached and then pass the root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodDetailDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout depositFinalMoneyLayout;

  /**
   * Same object as rootView. bind fills it by casting the root, since lookups never match the root
   * itself.
   */
  @NonNull
  public final LinearLayout lvDepositContainer;

  @NonNull
  public final YxTextView tvDepositFinalMoney;

  @NonNull
  public final YxTextView tvDepositFinalTime;

  @NonNull
  public final YxTextView tvDepositMoney;

  @NonNull
  public final YxTextView tvDepositMoneyLabel;

  @NonNull
  public final YxTextView tvDepositTime;

  private ViewGoodDetailDepositBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depositFinalMoneyLayout, @NonNull LinearLayout lvDepositContainer,
      @NonNull YxTextView tvDepositFinalMoney, @NonNull YxTextView tvDepositFinalTime,
      @NonNull YxTextView tvDepositMoney, @NonNull YxTextView tvDepositMoneyLabel,
      @NonNull YxTextView tvDepositTime) {
    this.rootView = rootView;
    this.depositFinalMoneyLayout = depositFinalMoneyLayout;
    this.lvDepositContainer = lvDepositContainer;
    this.tvDepositFinalMoney = tvDepositFinalMoney;
    this.tvDepositFinalTime = tvDepositFinalTime;
    this.tvDepositMoney = tvDepositMoney;
    this.tvDepositMoneyLabel = tvDepositMoneyLabel;
    this.tvDepositTime = tvDepositTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root. The parent, if any, contributes only
    // layout params.
    View root = inflater.inflate(R.layout.view_good_detail_deposit, parent, false);
    // Requires a non-null parent whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailDepositBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // The order of lookups decides which id is reported. If deposit_final_money_layout and
    // tv_deposit_time are both missing, id holds deposit_final_money_layout's id at the break, so
    // only that one is named.
    missingId: {
      id = R.id.deposit_final_money_layout;
      LinearLayout depositFinalMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositFinalMoneyLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A missing deposit_final_money_layout is therefore
      // reported before a wrong root type would throw ClassCastException.
      LinearLayout lvDepositContainer = (LinearLayout) rootView;

      id = R.id.tv_deposit_final_money;
      YxTextView tvDepositFinalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositFinalMoney == null) {
        break missingId;
      }

      id = R.id.tv_deposit_final_time;
      YxTextView tvDepositFinalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositFinalTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit_money;
      YxTextView tvDepositMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMoney == null) {
        break missingId;
      }

      id = R.id.tv_deposit_money_label;
      YxTextView tvDepositMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_deposit_time;
      YxTextView tvDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTime == null) {
        break missingId;
      }

      // Only reached after all six lookups succeeded, so none of the arguments is null.
      return new ViewGoodDetailDepositBinding((LinearLayout) rootView, depositFinalMoneyLayout,
          lvDepositContainer, tvDepositFinalMoney, tvDepositFinalTime, tvDepositMoney,
          tvDepositMoneyLabel, tvDepositTime);
    }
    // Reached only through a break, which always follows an assignment to id, so id is set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
