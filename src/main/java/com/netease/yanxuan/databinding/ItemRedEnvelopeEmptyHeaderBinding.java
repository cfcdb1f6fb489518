/*
 * Binds item_red_envelope_empty_header, whose root is a RelativeLayout, to its one looked-up
 * child, savedMoney. Both inflate overloads funnel into bind, which throws a NullPointerException
 * naming the id when saved_money is absent. The root is exposed twice, through getRoot and through
 * the public field saveMoneyContainer, and both refer to the same object.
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

public final class ItemRedEnvelopeEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds rootView itself, as assigned in bind, so changes made through this field apply to the
   * view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout saveMoneyContainer;

  @NonNull
  public final TextView savedMoney;

  private ItemRedEnvelopeEmptyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout saveMoneyContainer, @NonNull TextView savedMoney) {
    this.rootView = rootView;
    this.saveMoneyContainer = saveMoneyContainer;
    this.savedMoney = savedMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_envelope_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeEmptyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The container needs no lookup because the root view is the container. A root that is not a
      // RelativeLayout fails here with ClassCastException before saved_money is searched.
      RelativeLayout saveMoneyContainer = (RelativeLayout) rootView;

      id = com.netease.yanxuan.R.id.saved_money;
      @Nullable TextView savedMoney = ViewBindings.findChildViewById(rootView, id);
      if (savedMoney == null) {
        break missingId;
      }

      return new ItemRedEnvelopeEmptyHeaderBinding((RelativeLayout) rootView, saveMoneyContainer,
          savedMoney);
    }
    // id can only be saved_money's id here, since that is the one lookup that breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
