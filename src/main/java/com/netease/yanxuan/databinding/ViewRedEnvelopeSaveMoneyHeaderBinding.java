/*
 * Wraps the view_red_envelope_save_money_header layout, a RelativeLayout root holding one required
 * text view. bind exposes the root twice, through getRoot and as saveMoneyContainer, and looks up
 * only the text view by id; inflate builds the tree and feeds it to bind, which throws a
 * NullPointerException naming the id when the text view is absent.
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

public final class ViewRedEnvelopeSaveMoneyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout saveMoneyContainer;

  @NonNull
  public final TextView savedMoney;

  private ViewRedEnvelopeSaveMoneyHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static ViewRedEnvelopeSaveMoneyHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, since findChildViewById searches the
      // root's children and would not match the root itself; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout saveMoneyContainer = (RelativeLayout) rootView;

      id = R.id.saved_money;
      TextView savedMoney = ViewBindings.findChildViewById(rootView, id);
      if (savedMoney == null) {
        break missingId;
      }

      return new ViewRedEnvelopeSaveMoneyHeaderBinding((RelativeLayout) rootView,
          saveMoneyContainer, savedMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRedEnvelopeSaveMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedEnvelopeSaveMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_red_envelope_save_money_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
