/*
 * Binds the coupon item layout, a FrameLayout root holding nineteen required children. These are
 * button-like views, text views for money, time, description and guide tips, several LinearLayout
 * containers and a RecyclerView goods list. The inflate methods create the tree and pass it to
 * bind. bind resolves each child by ID in declaration order and constructs the binding only if
 * every lookup succeeds; otherwise it throws, naming the first missing ID. All fields are final
 * and set once in the private constructor, so a binding always refers to a single tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * ViewBinding implementation for R.layout.item_shopping_cart_coupon
 */
public final class ItemShoppingCartCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final TextView btnMergeGoods;

  @NonNull
  public final TextView btnMergeGoodsSecond;

  @NonNull
  public final LinearLayout couponTagContainer;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final LinearLayout llCartList;

  @NonNull
  public final LinearLayout llCouponContainer;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llNoSuitableCartItem;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final LinearLayout lvExpand;

  /**
   * This class sets no adapter on the list; it only hands over the view found by ID.
   */
  @NonNull
  public final RecyclerView rcvGoodList;

  /**
   * tvDesc and tvTime are typed as YxTextView, so the views with these IDs must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final TextView tvGuideTips;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNoSuitable;

  @NonNull
  public final YxTextView tvTime;

  /**
   * Private constructor: instances come only from bind, after each argument has passed its null
   * check.
   */
  private ItemShoppingCartCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnExpand,
      @NonNull TextView btnGet, @NonNull TextView btnMergeGoods,
      @NonNull TextView btnMergeGoodsSecond, @NonNull LinearLayout couponTagContainer,
      @NonNull ImageView imgMark, @NonNull LinearLayout llCartList,
      @NonNull LinearLayout llCouponContainer, @NonNull LinearLayout llCouponContent,
      @NonNull LinearLayout llNoSuitableCartItem, @NonNull LinearLayout llTimeContainer,
      @NonNull LinearLayout lvExpand, @NonNull RecyclerView rcvGoodList, @NonNull YxTextView tvDesc,
      @NonNull TextView tvGuideTips, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvNoSuitable, @NonNull YxTextView tvTime) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnGet = btnGet;
    this.btnMergeGoods = btnMergeGoods;
    this.btnMergeGoodsSecond = btnMergeGoodsSecond;
    this.couponTagContainer = couponTagContainer;
    this.imgMark = imgMark;
    this.llCartList = llCartList;
    this.llCouponContainer = llCouponContainer;
    this.llCouponContent = llCouponContent;
    this.llNoSuitableCartItem = llNoSuitableCartItem;
    this.llTimeContainer = llTimeContainer;
    this.lvExpand = lvExpand;
    this.rcvGoodList = rcvGoodList;
    this.tvDesc = tvDesc;
    this.tvGuideTips = tvGuideTips;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNoSuitable = tvNoSuitable;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but never attaches here; with attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_shopping_cart_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that fails breaks out of this labeled block with id set to the ID just tried,
    // and the code after the block uses it in the error.
    missingId: {
      id = R.id.btn_expand;
      // findChildViewById searches the views below rootView, returns null when the ID is absent,
      // and the result is cast to the declared type.
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_merge_goods;
      TextView btnMergeGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeGoods == null) {
        break missingId;
      }

      id = R.id.btn_merge_goods_second;
      TextView btnMergeGoodsSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeGoodsSecond == null) {
        break missingId;
      }

      id = R.id.coupon_tag_container;
      LinearLayout couponTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponTagContainer == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.ll_cart_list;
      LinearLayout llCartList = ViewBindings.findChildViewById(rootView, id);
      if (llCartList == null) {
        break missingId;
      }

      id = R.id.ll_coupon_container;
      LinearLayout llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      LinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_no_suitable_cart_item;
      LinearLayout llNoSuitableCartItem = ViewBindings.findChildViewById(rootView, id);
      if (llNoSuitableCartItem == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.lv_expand;
      LinearLayout lvExpand = ViewBindings.findChildViewById(rootView, id);
      if (lvExpand == null) {
        break missingId;
      }

      id = R.id.rcv_good_list;
      // The RecyclerView is looked up like any other child; a view with this ID of another class
      // fails the cast.
      RecyclerView rcvGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_no_suitable;
      TextView tvNoSuitable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSuitable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root is cast to FrameLayout, and
      // a different root class throws ClassCastException.
      return new ItemShoppingCartCouponBinding((FrameLayout) rootView, btnExpand, btnGet,
          btnMergeGoods, btnMergeGoodsSecond, couponTagContainer, imgMark, llCartList,
          llCouponContainer, llCouponContent, llNoSuitableCartItem, llTimeContainer, lvExpand,
          rcvGoodList, tvDesc, tvGuideTips, tvMoney, tvMoneyUnit, tvNoSuitable, tvTime);
    }
    // For example, if btn_expand is present but btn_get is missing, id still holds R.id.btn_get
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as a NullPointerException carrying the resource name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
