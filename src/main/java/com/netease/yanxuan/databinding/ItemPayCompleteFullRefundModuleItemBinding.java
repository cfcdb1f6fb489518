/*
 * Wraps the item_pay_complete_full_refund_module_item layout, a FrameLayout holding a button and
 * two text views, in a holder with typed fields. The inflate methods build the view tree and pass
 * it to bind. bind resolves each child by id and either returns the holder or throws, naming the
 * first id it could not find. Callers that already hold an inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPayCompleteFullRefundModuleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lotteryDesc;

  private ItemPayCompleteFullRefundModuleItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn, @NonNull TextView desc, @NonNull TextView lotteryDesc) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc = desc;
    this.lotteryDesc = lotteryDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCompleteFullRefundModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCompleteFullRefundModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and adding
    // the view is left to the next step. Because of that step, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_complete_full_refund_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCompleteFullRefundModuleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, so the remaining lookups are
    // skipped. For example, if desc is absent, id is R.id.desc and lotteryDesc is never searched.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.lottery_desc;
      TextView lotteryDesc = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDesc == null) {
        break missingId;
      }

      return new ItemPayCompleteFullRefundModuleItemBinding((FrameLayout) rootView, btn, desc,
          lotteryDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
