/*
 * Binds the redemption item dialog layout and exposes its close and merge buttons, title,
 * description text, tab strip, gift-list pager and bottom banner as final fields. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and it is stored twice: once as rootView and once as rvContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netease.yanxuan.R;

/**
 * A view binding for {@link R.layout#dialog_redemption_item_layout}.
 */
public final class DialogRedemptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btGoToMerge;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView mergeTitle;

  @NonNull
  public final ViewPager2 rcvFullGiftList;

  @NonNull
  public final RelativeLayout rlBottomBanner;

  /**
   * Not looked up by id: bind assigns the root view itself here, so rvContainer and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  private DialogRedemptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btGoToMerge, @NonNull ImageView btnClose, @NonNull TextView mergeTitle,
      @NonNull ViewPager2 rcvFullGiftList, @NonNull RelativeLayout rlBottomBanner,
      @NonNull LinearLayout rvContainer, @NonNull TabLayout tabLayout, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btGoToMerge = btGoToMerge;
    this.btnClose = btnClose;
    this.mergeTitle = mergeTitle;
    this.rcvFullGiftList = rcvFullGiftList;
    this.rlBottomBanner = rlBottomBanner;
    this.rvContainer = rvContainer;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * The one-argument overload passes null and false, so it never reaches that call.
   */
  @NonNull
  public static DialogRedemptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The parent only supplies layout
    // params here, and the explicit addView below is the only place the root joins it.
    View root = inflater.inflate(R.layout.dialog_redemption_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, but its root must be a LinearLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static DialogRedemptionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched for. A
    // full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btGoToMerge;
      TextView btGoToMerge = ViewBindings.findChildViewById(rootView, id);
      if (btGoToMerge == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.merge_title;
      TextView mergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mergeTitle == null) {
        break missingId;
      }

      id = R.id.rcv_full_gift_list;
      ViewPager2 rcvFullGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rcvFullGiftList == null) {
        break missingId;
      }

      id = R.id.rlBottomBanner;
      RelativeLayout rlBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBanner == null) {
        break missingId;
      }

      LinearLayout rvContainer = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogRedemptionItemLayoutBinding((LinearLayout) rootView, btGoToMerge, btnClose,
          mergeTitle, rcvFullGiftList, rlBottomBanner, rvContainer, tabLayout, tvDesc);
    }
    // For example, if the tab_layout lookup returns null, id still holds R.id.tab_layout, so the
    // message names that resource and the tvDesc lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
