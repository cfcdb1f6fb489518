/*
 * Gives typed access to the activity_full_good_list layout: a close icon, a confirm text, a title,
 * a gift RecyclerView and a guide text under a LinearLayout root. The root doubles as rvContainer.
 * inflate passes the new tree to bind, which looks up each child by id, or throws naming the first
 * one that is absent. Fields are set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityFullGoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView mergeTitle;

  @NonNull
  public final RecyclerView rcvFullGiftList;

  /**
   * The same object as rootView; the root view itself carries this role rather than a child.
   */
  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final TextView tvSelectGuide;

  private ActivityFullGoodListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm, @NonNull TextView mergeTitle,
      @NonNull RecyclerView rcvFullGiftList, @NonNull LinearLayout rvContainer,
      @NonNull TextView tvSelectGuide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.mergeTitle = mergeTitle;
    this.rcvFullGiftList = rcvFullGiftList;
    this.rvContainer = rvContainer;
    this.tvSelectGuide = tvSelectGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is not attached, and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so that the addView call below is the
    // single attach point. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullGoodListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out keeps id at the lookup that failed. Lookups run top to bottom, so at most one
    // missing view is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.merge_title;
      TextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mergeTitle == null) {
        break missingId;
      }

      id = R.id.rcv_full_gift_list;
      RecyclerView rcvFullGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rcvFullGiftList == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can never be missing. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rvContainer = (LinearLayout) rootView;

      id = R.id.tv_select_guide;
      TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuide == null) {
        break missingId;
      }

      // rootView is passed twice in effect, as the root and again as rvContainer.
      return new ActivityFullGoodListBinding((LinearLayout) rootView, btnClose, btnConfirm,
          mergeTitle, rcvFullGiftList, rvContainer, tvSelectGuide);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
