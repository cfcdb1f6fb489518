/*
 * Binds the adapter_correlation_account_layout layout, whose RelativeLayout root holds avatar,
 * name, membership-level images, tag, arrow and text views. inflate creates the tree, optionally
 * attaches it, and calls bind. bind takes the root itself as accountLayout, then resolves ten
 * child views by ID in a fixed order, throwing with the resource name of the first one that is
 * absent. The binding just keeps the references.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class AdapterCorrelationAccountLayoutBinding implements ViewBinding {
  /**
   * Same object as accountLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind assigns the root here, so changing accountLayout's properties changes the
   * view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView memberHighLevelImage;

  @NonNull
  public final ImageView memberLevelImage;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvLastOrderTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView typeTag;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private AdapterCorrelationAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountLayout, @NonNull ImageView arrow,
      @NonNull SimpleDraweeView avatar, @NonNull FrameLayout avatarLayout, @NonNull TextView change,
      @NonNull ImageView memberHighLevelImage, @NonNull ImageView memberLevelImage,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvLastOrderTime,
      @NonNull TextView tvName, @NonNull ImageView typeTag) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.arrow = arrow;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.change = change;
    this.memberHighLevelImage = memberHighLevelImage;
    this.memberLevelImage = memberLevelImage;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvLastOrderTime = tvLastOrderTime;
    this.tvName = tvName;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCorrelationAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. When it is false, a given parent still
   * provides layout params for the root.
   */
  @NonNull
  public static AdapterCorrelationAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_correlation_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCorrelationAccountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a RelativeLayout throws ClassCastException
      // before any missing-ID check can run.
      RelativeLayout accountLayout = (RelativeLayout) rootView;

      // If this first lookup fails, id already holds R.id.arrow, so the message names arrow. The
      // root's own ID is never checked.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // memberHighLevelImage and memberLevelImage are both required, so a layout carrying only one
      // of them fails bind.
      id = R.id.member_high_level_image;
      ImageView memberHighLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (memberHighLevelImage == null) {
        break missingId;
      }

      id = R.id.member_level_image;
      ImageView memberLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelImage == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_last_order_time;
      TextView tvLastOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.type_tag;
      ImageView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter and passed again as accountLayout,
      // so the two fields refer to the same view.
      return new AdapterCorrelationAccountLayoutBinding((RelativeLayout) rootView, accountLayout,
          arrow, avatar, avatarLayout, change, memberHighLevelImage, memberLevelImage,
          tvCurrentAccount, tvLastOrderTime, tvName, typeTag);
    }
    // Reached only via break; id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
