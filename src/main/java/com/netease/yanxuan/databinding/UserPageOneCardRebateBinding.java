/*
 * Wraps the user_page_one_card_rebate layout, a LinearLayout root holding a card button, a
 * ProgressBarView, an icon image and title and content texts. inflate creates the tree and hands
 * its root to bind. bind looks up card_button, progress_bar, sdv_icon_pic_url, tv_content and
 * tv_title in that order. The first one absent causes a NullPointerException naming it. When all
 * are found, they are kept with the root in public final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.ProgressBarView;

public final class UserPageOneCardRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardButton;

  /**
   * Filled with the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout innerLayoutOneRebate;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final SimpleDraweeView sdvIconPicUrl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private UserPageOneCardRebateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardButton, @NonNull LinearLayout innerLayoutOneRebate,
      @NonNull ProgressBarView progressBar, @NonNull SimpleDraweeView sdvIconPicUrl,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.innerLayoutOneRebate = innerLayoutOneRebate;
    this.progressBar = progressBar;
    this.sdvIconPicUrl = sdvIconPicUrl;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageOneCardRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageOneCardRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. The root is added to the
    // parent after this, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_page_one_card_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageOneCardRebateBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return inside the block means all five lookups succeeded. Any break skips it,
    // leaving id set to the failed lookup.
    missingId: {
      id = R.id.card_button;
      TextView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, so this step cannot report a missing
      // id.
      LinearLayout innerLayoutOneRebate = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_icon_pic_url;
      SimpleDraweeView sdvIconPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (sdvIconPicUrl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserPageOneCardRebateBinding((LinearLayout) rootView, cardButton,
          innerLayoutOneRebate, progressBar, sdvIconPicUrl, tvContent, tvTitle);
    }
    // If progress_bar and tv_title were both absent, this would name progress_bar, because the
    // lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
