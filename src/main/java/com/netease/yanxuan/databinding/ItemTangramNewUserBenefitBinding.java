/*
 * Builds or wraps the item_tangram_new_user_benefit layout and resolves 28 named child views under
 * a ConstraintLayout root into final public fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which looks up each id in a fixed order and throws
 * at the first one absent, naming that id's resource. Only bind calls the private constructor, so
 * every instance holds all 28 views non-null. The fields never change after construction, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Implements ViewBinding so code holding any binding can reach its root view through getRoot.
 */
public final class ItemTangramNewUserBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final TextView benefitTitle;

  /**
   * Space views take up layout room but draw nothing; this one and the other eleven are looked up
   * and checked like the visible views, so a layout lacking any of them fails in bind.
   */
  @NonNull
  public final Space bgMarginOne;

  @NonNull
  public final Space bgMarginTwo;

  @NonNull
  public final TextView giftBtn;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftPricePrefix;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final CardView itemOne;

  @NonNull
  public final CardView itemTwo;

  @NonNull
  public final Space marginFour;

  @NonNull
  public final Space marginOne;

  @NonNull
  public final Space marginThree;

  @NonNull
  public final Space marginTwo;

  @NonNull
  public final ConstraintLayout newUserGift;

  @NonNull
  public final SimpleDraweeView newUserGiftBg;

  @NonNull
  public final SimpleDraweeView returnBg;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final TextView returnTitleInfix;

  @NonNull
  public final TextView returnTitleSub;

  @NonNull
  public final Space topBgMarginOne;

  @NonNull
  public final Space topBgMarginTwo;

  @NonNull
  public final Space topMarginFour;

  @NonNull
  public final Space topMarginOne;

  @NonNull
  public final Space topMarginThree;

  @NonNull
  public final Space topMarginTwo;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and this binding sets none on
   * either pager.
   */
  @NonNull
  public final ViewPager2 viewPageItemOne;

  @NonNull
  public final ViewPager2 viewPageItemTwo;

  /**
   * Private, so an instance comes only from bind, which passes each argument after checking it is
   * non-null.
   */
  private ItemTangramNewUserBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView background, @NonNull TextView benefitTitle,
      @NonNull Space bgMarginOne, @NonNull Space bgMarginTwo, @NonNull TextView giftBtn,
      @NonNull TextView giftPrice, @NonNull TextView giftPricePrefix, @NonNull TextView giftTitle,
      @NonNull CardView itemOne, @NonNull CardView itemTwo, @NonNull Space marginFour,
      @NonNull Space marginOne, @NonNull Space marginThree, @NonNull Space marginTwo,
      @NonNull ConstraintLayout newUserGift, @NonNull SimpleDraweeView newUserGiftBg,
      @NonNull SimpleDraweeView returnBg, @NonNull TextView returnTitle,
      @NonNull TextView returnTitleInfix, @NonNull TextView returnTitleSub,
      @NonNull Space topBgMarginOne, @NonNull Space topBgMarginTwo, @NonNull Space topMarginFour,
      @NonNull Space topMarginOne, @NonNull Space topMarginThree, @NonNull Space topMarginTwo,
      @NonNull ViewPager2 viewPageItemOne, @NonNull ViewPager2 viewPageItemTwo) {
    this.rootView = rootView;
    this.background = background;
    this.benefitTitle = benefitTitle;
    this.bgMarginOne = bgMarginOne;
    this.bgMarginTwo = bgMarginTwo;
    this.giftBtn = giftBtn;
    this.giftPrice = giftPrice;
    this.giftPricePrefix = giftPricePrefix;
    this.giftTitle = giftTitle;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.marginFour = marginFour;
    this.marginOne = marginOne;
    this.marginThree = marginThree;
    this.marginTwo = marginTwo;
    this.newUserGift = newUserGift;
    this.newUserGiftBg = newUserGiftBg;
    this.returnBg = returnBg;
    this.returnTitle = returnTitle;
    this.returnTitleInfix = returnTitleInfix;
    this.returnTitleSub = returnTitleSub;
    this.topBgMarginOne = topBgMarginOne;
    this.topBgMarginTwo = topBgMarginTwo;
    this.topMarginFour = topMarginFour;
    this.topMarginOne = topMarginOne;
    this.topMarginThree = topMarginThree;
    this.topMarginTwo = topMarginTwo;
    this.viewPageItemOne = viewPageItemOne;
    this.viewPageItemTwo = viewPageItemTwo;
  }

  /**
   * Returns the same root that was inflated or passed to bind; it is attached to a parent only if
   * inflate was asked to do so.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's XML layout width, height and
   * margins into layout params, so the caller's eventual parent decides them.
   */
  @NonNull
  public static ItemTangramNewUserBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException; with false, parent may be null.
   */
  @NonNull
  public static ItemTangramNewUserBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type from the root's
    // attributes, and passing false keeps the return value the layout's own root, which bind
    // needs; with true it would be the parent.
    View root = inflater.inflate(R.layout.item_tangram_new_user_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a view tree built elsewhere; rootView must be the layout's root ConstraintLayout and
   * must contain every one of the 28 ids.
   */
  @NonNull
  public static ItemTangramNewUserBenefitBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed check leave with a single break to the shared error path
    // below, while the success path returns from inside the block.
    missingId: {
      id = R.id.background;
      // findChildViewById is generic, so its result is cast to SimpleDraweeView on assignment; a
      // view with this id but of another class throws ClassCastException here, not the
      // missing-view error.
      SimpleDraweeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.bg_margin_one;
      Space bgMarginOne = ViewBindings.findChildViewById(rootView, id);
      if (bgMarginOne == null) {
        break missingId;
      }

      id = R.id.bg_margin_two;
      Space bgMarginTwo = ViewBindings.findChildViewById(rootView, id);
      if (bgMarginTwo == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      TextView giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        // Example: if gift_btn is absent, the five ids before it are found, id is set to
        // R.id.gift_btn, this break fires, and the message ends with that id's full resource name.
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.gift_price_prefix;
      TextView giftPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (giftPricePrefix == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.item_one;
      CardView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      CardView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.margin_four;
      Space marginFour = ViewBindings.findChildViewById(rootView, id);
      if (marginFour == null) {
        break missingId;
      }

      id = R.id.margin_one;
      Space marginOne = ViewBindings.findChildViewById(rootView, id);
      if (marginOne == null) {
        break missingId;
      }

      id = R.id.margin_three;
      Space marginThree = ViewBindings.findChildViewById(rootView, id);
      if (marginThree == null) {
        break missingId;
      }

      id = R.id.margin_two;
      Space marginTwo = ViewBindings.findChildViewById(rootView, id);
      if (marginTwo == null) {
        break missingId;
      }

      id = R.id.new_user_gift;
      ConstraintLayout newUserGift = ViewBindings.findChildViewById(rootView, id);
      if (newUserGift == null) {
        break missingId;
      }

      id = R.id.new_user_gift_bg;
      SimpleDraweeView newUserGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (newUserGiftBg == null) {
        break missingId;
      }

      id = R.id.return_bg;
      SimpleDraweeView returnBg = ViewBindings.findChildViewById(rootView, id);
      if (returnBg == null) {
        break missingId;
      }

      id = R.id.return_title;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.return_title_infix;
      TextView returnTitleInfix = ViewBindings.findChildViewById(rootView, id);
      if (returnTitleInfix == null) {
        break missingId;
      }

      id = R.id.return_title_sub;
      TextView returnTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (returnTitleSub == null) {
        break missingId;
      }

      id = R.id.top_bg_margin_one;
      Space topBgMarginOne = ViewBindings.findChildViewById(rootView, id);
      if (topBgMarginOne == null) {
        break missingId;
      }

      id = R.id.top_bg_margin_two;
      Space topBgMarginTwo = ViewBindings.findChildViewById(rootView, id);
      if (topBgMarginTwo == null) {
        break missingId;
      }

      id = R.id.top_margin_four;
      Space topMarginFour = ViewBindings.findChildViewById(rootView, id);
      if (topMarginFour == null) {
        break missingId;
      }

      id = R.id.top_margin_one;
      Space topMarginOne = ViewBindings.findChildViewById(rootView, id);
      if (topMarginOne == null) {
        break missingId;
      }

      id = R.id.top_margin_three;
      Space topMarginThree = ViewBindings.findChildViewById(rootView, id);
      if (topMarginThree == null) {
        break missingId;
      }

      id = R.id.top_margin_two;
      Space topMarginTwo = ViewBindings.findChildViewById(rootView, id);
      if (topMarginTwo == null) {
        break missingId;
      }

      id = R.id.view_page_item_one;
      ViewPager2 viewPageItemOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPageItemOne == null) {
        break missingId;
      }

      id = R.id.view_page_item_two;
      ViewPager2 viewPageItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPageItemTwo == null) {
        break missingId;
      }

      // Every local here has passed its null check; the cast of rootView is tested by nothing
      // earlier, so a root of another type throws ClassCastException at this point.
      return new ItemTangramNewUserBenefitBinding((ConstraintLayout) rootView, background,
          benefitTitle, bgMarginOne, bgMarginTwo, giftBtn, giftPrice, giftPricePrefix, giftTitle,
          itemOne, itemTwo, marginFour, marginOne, marginThree, marginTwo, newUserGift,
          newUserGiftBg, returnBg, returnTitle, returnTitleInfix, returnTitleSub, topBgMarginOne,
          topBgMarginTwo, topMarginFour, topMarginOne, topMarginThree, topMarginTwo, viewPageItemOne,
          viewPageItemTwo);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns the integer into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
