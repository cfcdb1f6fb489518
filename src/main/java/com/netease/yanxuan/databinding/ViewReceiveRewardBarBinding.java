/*
 * Holds typed references to the views of the receive-reward bar layout. The inflate overloads
 * build R.layout.view_receive_reward_bar and pass its root to bind, which looks up the required
 * children and constructs the binding. Unlike the other fields, cardContainer is not looked up: it
 * is the root view itself, so getRoot and cardContainer return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewReceiveRewardBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFetch;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  private ViewReceiveRewardBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFetch,
      @NonNull ConstraintLayout cardContainer, @NonNull SimpleDraweeView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnFetch = btnFetch;
    this.cardContainer = cardContainer;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiveRewardBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiveRewardBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params for that container without attaching it;
    // attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.view_receive_reward_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiveRewardBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order btn_fetch, iv_icon, tv_desc, tv_subTitle. id always holds the one
    // being tried, so the first failure decides the message.
    missingId: {
      id = R.id.btn_fetch;
      TextView btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before iv_icon is checked.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as cardContainer.
      return new ViewReceiveRewardBarBinding((ConstraintLayout) rootView, btnFetch, cardContainer,
          ivIcon, tvDesc, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
