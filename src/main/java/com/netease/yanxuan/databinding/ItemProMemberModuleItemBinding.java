/*
 * Wraps the item_pro_member_module_item layout, a LinearLayout, in a holder with fourteen typed
 * child fields. Most fields come in two parallel sets: one set's ids carry a milk_ prefix and the
 * other's do not. Each set has a content ConstraintLayout, an icon, a SimpleDraweeView background,
 * a RecyclerView goods list and two text views. Two further ConstraintLayouts, milkCardContainer
 * and proMemberUpgrade, complete the fields. inflate builds the tree and hands it to bind, which
 * looks up all fourteen ids in a fixed order and returns the holder only when every one is
 * present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemProMemberModuleItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(). It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flProContent;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final SimpleDraweeView ivTopBg;

  @NonNull
  public final ConstraintLayout milkCardContainer;

  @NonNull
  public final ConstraintLayout milkFlProContent;

  @NonNull
  public final ImageView milkIvProIcon;

  @NonNull
  public final SimpleDraweeView milkIvTopBg;

  @NonNull
  public final RecyclerView milkRvGoodsList;

  @NonNull
  public final TextView milkTvOpenUrl;

  @NonNull
  public final TextView milkTvProTitle;

  @NonNull
  public final ConstraintLayout proMemberUpgrade;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvOpenUrl;

  @NonNull
  public final TextView tvProTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views that
   * were all found. The fields are final and never reassigned.
   */
  private ItemProMemberModuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flProContent, @NonNull ImageView ivProIcon,
      @NonNull SimpleDraweeView ivTopBg, @NonNull ConstraintLayout milkCardContainer,
      @NonNull ConstraintLayout milkFlProContent, @NonNull ImageView milkIvProIcon,
      @NonNull SimpleDraweeView milkIvTopBg, @NonNull RecyclerView milkRvGoodsList,
      @NonNull TextView milkTvOpenUrl, @NonNull TextView milkTvProTitle,
      @NonNull ConstraintLayout proMemberUpgrade, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvOpenUrl, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.flProContent = flProContent;
    this.ivProIcon = ivProIcon;
    this.ivTopBg = ivTopBg;
    this.milkCardContainer = milkCardContainer;
    this.milkFlProContent = milkFlProContent;
    this.milkIvProIcon = milkIvProIcon;
    this.milkIvTopBg = milkIvTopBg;
    this.milkRvGoodsList = milkRvGoodsList;
    this.milkTvOpenUrl = milkTvOpenUrl;
    this.milkTvProTitle = milkTvProTitle;
    this.proMemberUpgrade = proMemberUpgrade;
    this.rvGoodsList = rvGoodsList;
    this.tvOpenUrl = tvOpenUrl;
    this.tvProTitle = tvProTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProMemberModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProMemberModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without attaching. The view is added to parent next only when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_pro_member_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProMemberModuleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if
    // milk_rv_goods_list is absent, the seven earlier ids have been found, id equals
    // R.id.milk_rv_goods_list, and the six later ids are not searched.
    missingId: {
      id = R.id.fl_pro_content;
      ConstraintLayout flProContent = ViewBindings.findChildViewById(rootView, id);
      if (flProContent == null) {
        break missingId;
      }

      id = R.id.iv_pro_icon;
      ImageView ivProIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      SimpleDraweeView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The milk_ ids and the unprefixed ids are distinct, so each of the two sets needs its own
      // lookups. Both sets are required, and an absent view in either one makes bind throw.
      id = R.id.milk_card_container;
      ConstraintLayout milkCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (milkCardContainer == null) {
        break missingId;
      }

      id = R.id.milk_fl_pro_content;
      ConstraintLayout milkFlProContent = ViewBindings.findChildViewById(rootView, id);
      if (milkFlProContent == null) {
        break missingId;
      }

      id = R.id.milk_iv_pro_icon;
      ImageView milkIvProIcon = ViewBindings.findChildViewById(rootView, id);
      if (milkIvProIcon == null) {
        break missingId;
      }

      id = R.id.milk_iv_top_bg;
      SimpleDraweeView milkIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (milkIvTopBg == null) {
        break missingId;
      }

      id = R.id.milk_rv_goods_list;
      RecyclerView milkRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (milkRvGoodsList == null) {
        break missingId;
      }

      id = R.id.milk_tv_open_url;
      TextView milkTvOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (milkTvOpenUrl == null) {
        break missingId;
      }

      id = R.id.milk_tv_pro_title;
      TextView milkTvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (milkTvProTitle == null) {
        break missingId;
      }

      id = R.id.pro_member_upgrade;
      ConstraintLayout proMemberUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (proMemberUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_open_url;
      TextView tvOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUrl == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemProMemberModuleItemBinding((LinearLayout) rootView, flProContent, ivProIcon,
          ivTopBg, milkCardContainer, milkFlProContent, milkIvProIcon, milkIvTopBg, milkRvGoodsList,
          milkTvOpenUrl, milkTvProTitle, proMemberUpgrade, rvGoodsList, tvOpenUrl, tvProTitle);
    }
    // id still holds the failed lookup's id, and getResourceName maps it to a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
