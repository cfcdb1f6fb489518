/*
 * Wraps the user_page_one_card layout, a LinearLayout root holding a button-like text view, two
 * image views and a content text view. inflate passes the root to bind, which checks card_button,
 * sdv_icon_pic_url, sdv_title_url and tv_complex_content in that order. It throws a
 * NullPointerException naming the first one missing. Otherwise it stores them with the root in
 * public final fields.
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

public final class UserPageOneCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardButton;

  /**
   * bind assigns the root LinearLayout here, so this field and getRoot are the same object.
   */
  @NonNull
  public final LinearLayout innerLayoutOne;

  @NonNull
  public final SimpleDraweeView sdvIconPicUrl;

  @NonNull
  public final SimpleDraweeView sdvTitleUrl;

  @NonNull
  public final TextView tvComplexContent;

  private UserPageOneCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardButton,
      @NonNull LinearLayout innerLayoutOne, @NonNull SimpleDraweeView sdvIconPicUrl,
      @NonNull SimpleDraweeView sdvTitleUrl, @NonNull TextView tvComplexContent) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.innerLayoutOne = innerLayoutOne;
    this.sdvIconPicUrl = sdvIconPicUrl;
    this.sdvTitleUrl = sdvTitleUrl;
    this.tvComplexContent = tvComplexContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageOneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageOneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_page_one_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageOneCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup that fails breaks out of the block with id left pointing at that lookup. If,
      // for instance, only sdv_title_url is missing, the message names sdv_title_url.
      id = R.id.card_button;
      TextView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      // Taken from the root by cast and not by id, so this step cannot cause the missing-view
      // exception.
      LinearLayout innerLayoutOne = (LinearLayout) rootView;

      id = R.id.sdv_icon_pic_url;
      SimpleDraweeView sdvIconPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (sdvIconPicUrl == null) {
        break missingId;
      }

      id = R.id.sdv_title_url;
      SimpleDraweeView sdvTitleUrl = ViewBindings.findChildViewById(rootView, id);
      if (sdvTitleUrl == null) {
        break missingId;
      }

      id = R.id.tv_complex_content;
      TextView tvComplexContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComplexContent == null) {
        break missingId;
      }

      return new UserPageOneCardBinding((LinearLayout) rootView, cardButton, innerLayoutOne,
          sdvIconPicUrl, sdvTitleUrl, tvComplexContent);
    }
    // The message is built from the resource name, not the raw integer, so the missing view is
    // easy to spot in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
