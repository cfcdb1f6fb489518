/*
 * Binds a layout rooted at a LinearLayout to seven public fields: the root itself, a FrameLayout,
 * a CheckBox, a RecyclerView and three TextViews. inflate builds the tree from the layout resource
 * and passes it to bind. bind fetches six children by id in a fixed order and constructs the
 * binding, or throws NullPointerException naming the first id it could not find. The instance
 * holds only final references and shares no state with other code.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityExchangeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbAllDelegateExchangeSelect is a FrameLayout and cbCheckAllExchangeSelect a CheckBox; they are
   * separate views, and the binding links no listener or state between them.
   */
  @NonNull
  public final FrameLayout cbAllDelegateExchangeSelect;

  @NonNull
  public final CheckBox cbCheckAllExchangeSelect;

  /**
   * This is the same object as getRoot(), because bind fills it by casting the root view instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout llRootExchangeSelect;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RecyclerView rvExchangeSelect;

  @NonNull
  public final TextView tvCountExchangeSelect;

  @NonNull
  public final TextView tvMoneyExchangeSelect;

  private ActivityExchangeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cbAllDelegateExchangeSelect, @NonNull CheckBox cbCheckAllExchangeSelect,
      @NonNull LinearLayout llRootExchangeSelect, @NonNull TextView nextStep,
      @NonNull RecyclerView rvExchangeSelect, @NonNull TextView tvCountExchangeSelect,
      @NonNull TextView tvMoneyExchangeSelect) {
    this.rootView = rootView;
    this.cbAllDelegateExchangeSelect = cbAllDelegateExchangeSelect;
    this.cbCheckAllExchangeSelect = cbCheckAllExchangeSelect;
    this.llRootExchangeSelect = llRootExchangeSelect;
    this.nextStep = nextStep;
    this.rvExchangeSelect = rvExchangeSelect;
    this.tvCountExchangeSelect = tvCountExchangeSelect;
    this.tvMoneyExchangeSelect = tvMoneyExchangeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_all_delegate_exchange_select;
      FrameLayout cbAllDelegateExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDelegateExchangeSelect == null) {
        break missingId;
      }

      id = R.id.cb_check_all_exchange_select;
      CheckBox cbCheckAllExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAllExchangeSelect == null) {
        break missingId;
      }

      // The cast sits after the first two lookups. If either checkbox id is missing, the
      // NullPointerException comes first; otherwise a root that is not a LinearLayout fails here
      // with ClassCastException before the remaining lookups.
      LinearLayout llRootExchangeSelect = (LinearLayout) rootView;

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.rv_exchange_select;
      RecyclerView rvExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeSelect == null) {
        break missingId;
      }

      id = R.id.tv_count_exchange_select;
      TextView tvCountExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountExchangeSelect == null) {
        break missingId;
      }

      id = R.id.tv_money_exchange_select;
      TextView tvMoneyExchangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyExchangeSelect == null) {
        break missingId;
      }

      // rootView and llRootExchangeSelect come from the same cast, so the private root and this
      // public field refer to one view.
      return new ActivityExchangeSelectBinding((LinearLayout) rootView,
          cbAllDelegateExchangeSelect, cbCheckAllExchangeSelect, llRootExchangeSelect, nextStep,
          rvExchangeSelect, tvCountExchangeSelect, tvMoneyExchangeSelect);
    }
    // id holds whichever lookup broke out. For example, with rv_exchange_select absent, the
    // message ends with that id's full resource name and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
