/*
 * Binds the item_red_envelope layout, whose root is a FrameLayout, to typed references for its
 * thirteen id-bearing child views. Both inflate overloads end in bind. bind resolves each view
 * once and passes them all to the private constructor, so a caller gets either a binding with
 * every field non-null or an exception. The fields are final and set only in the constructor, so a
 * binding keeps the same view objects for its whole life, and getRoot hands back the inflated root
 * for adding to a view hierarchy.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeTextUtilLayout;

public final class ItemRedEnvelopeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout
   * from the View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView gifCountdown;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final RedEnvelopeTextUtilLayout layoutUtil;

  @NonNull
  public final TextView reDate;

  @NonNull
  public final RedEnvelopeHeader reHeaderView;

  @NonNull
  public final TextView reName;

  @NonNull
  public final TextView reQuota;

  @NonNull
  public final TextView reTag;

  @NonNull
  public final LinearLayout saveMoneyCardLayout;

  @NonNull
  public final TextView saveMoneyCardTv;

  @NonNull
  public final SimpleDraweeView saveMoneyFlagIv;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever assigned null.
   */
  private ItemRedEnvelopeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView gifCountdown, @NonNull SimpleDraweeView ivBackground,
      @NonNull RedEnvelopeTextUtilLayout layoutUtil, @NonNull TextView reDate,
      @NonNull RedEnvelopeHeader reHeaderView, @NonNull TextView reName,
      @NonNull TextView reQuota, @NonNull TextView reTag,
      @NonNull LinearLayout saveMoneyCardLayout, @NonNull TextView saveMoneyCardTv,
      @NonNull SimpleDraweeView saveMoneyFlagIv, @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.container = container;
    this.gifCountdown = gifCountdown;
    this.ivBackground = ivBackground;
    this.layoutUtil = layoutUtil;
    this.reDate = reDate;
    this.reHeaderView = reHeaderView;
    this.reName = reName;
    this.reQuota = reQuota;
    this.reTag = reTag;
    this.saveMoneyCardLayout = saveMoneyCardLayout;
    this.saveMoneyCardTv = saveMoneyCardTv;
    this.saveMoneyFlagIv = saveMoneyFlagIv;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent to build layout params from its own layout_
   * attributes, and the view is left detached.
   */
  @NonNull
  public static ItemRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root.
   * Attaching happens afterwards through addView, and only when attachToParent is true; in that
   * case parent must not be null.
   */
  @NonNull
  public static ItemRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labeled block missingId. The first null
   * lookup breaks out, and id still holds that lookup's id for the error message. The root is cast
   * to FrameLayout only at the end, so a root of another type with all children present fails with
   * ClassCastException instead.
   */
  @NonNull
  public static ItemRedEnvelopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // For example, if container, gif_countdown and iv_background are found but layout_util is not,
    // id equals R.id.layout_util when the break runs. The remaining nine lookups are skipped, and
    // the message names layout_util.
    missingId: {
      id = com.netease.yanxuan.R.id.container;
      @Nullable LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.gif_countdown;
      @Nullable SimpleDraweeView gifCountdown = ViewBindings.findChildViewById(rootView, id);
      if (gifCountdown == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.iv_background;
      @Nullable SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.layout_util;
      @Nullable RedEnvelopeTextUtilLayout layoutUtil = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtil == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.re_date;
      @Nullable TextView reDate = ViewBindings.findChildViewById(rootView, id);
      if (reDate == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.re_headerView;
      @Nullable RedEnvelopeHeader reHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (reHeaderView == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.re_name;
      @Nullable TextView reName = ViewBindings.findChildViewById(rootView, id);
      if (reName == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.re_quota;
      @Nullable TextView reQuota = ViewBindings.findChildViewById(rootView, id);
      if (reQuota == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.re_tag;
      @Nullable TextView reTag = ViewBindings.findChildViewById(rootView, id);
      if (reTag == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.save_money_card_layout;
      @Nullable LinearLayout saveMoneyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyCardLayout == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.save_money_card_tv;
      @Nullable TextView saveMoneyCardTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyCardTv == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.save_money_flag_iv;
      @Nullable SimpleDraweeView saveMoneyFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyFlagIv == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tag_container;
      @Nullable LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ItemRedEnvelopeBinding((FrameLayout) rootView, container, gifCountdown,
          ivBackground, layoutUtil, reDate, reHeaderView, reName, reQuota, reTag,
          saveMoneyCardLayout, saveMoneyCardTv, saveMoneyFlagIv, tagContainer);
    }
    // getResourceName turns the numeric id into its package-qualified entry name, so the message
    // shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
