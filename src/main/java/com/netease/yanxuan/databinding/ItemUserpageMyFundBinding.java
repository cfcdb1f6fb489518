/*
 * Binds a fund section whose LinearLayout root, also exposed as myFundLayout, holds one required
 * RecyclerView. With only one lookup, bind checks it directly. It throws NullPointerException
 * naming my_fund_list when the list is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemUserpageMyFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myFundLayout;

  @NonNull
  public final RecyclerView myFundList;

  private ItemUserpageMyFundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myFundLayout, @NonNull RecyclerView myFundList) {
    this.rootView = rootView;
    this.myFundLayout = myFundLayout;
    this.myFundList = myFundList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageMyFundBinding bind(@NonNull View rootView) {
    // The root doubles as myFundLayout and is cast before the list lookup, so a wrong root type
    // fails first.
    LinearLayout myFundLayout = (LinearLayout) rootView;

    RecyclerView myFundList = ViewBindings.findChildViewById(rootView, R.id.my_fund_list);
    if (myFundList == null) {
      // The id is turned into its resource name so the message is readable rather than a raw
      // integer.
      String missingId = rootView.getResources().getResourceName(R.id.my_fund_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemUserpageMyFundBinding((LinearLayout) rootView, myFundLayout, myFundList);
  }

  @NonNull
  public static ItemUserpageMyFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageMyFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_userpage_my_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
