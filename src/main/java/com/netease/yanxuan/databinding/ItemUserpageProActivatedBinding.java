/*
 * Binds the item_userpage_pro_activated layout: a LinearLayout root exposed twice, as rootView and
 * as itemPro, plus 23 looked-up descendants, two of which are included sub-layouts for the coupon
 * and red-packet descriptions. bind walks the required ids one after another, stops at the first
 * that is not found, and throws with its resource name. On success, all references go into one
 * object with final fields. The nested coupon and red-packet bindings are built as soon as their
 * container is found, so their own required children are checked partway through this sequence.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Every public field is final and set once in the constructor, so a different view tree needs a
 * new binding from inflate or bind.
 */
public final class ItemUserpageProActivatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView adPic;

  @NonNull
  public final ConstraintLayout adPicLayout;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are looked up like ordinary
   * children, and a missing one fails the whole bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout benefitsContainer;

  @NonNull
  public final LinearLayout benefitsHead;

  @NonNull
  public final LinearLayout complexLayout;

  @NonNull
  public final Group descriptions;

  @NonNull
  public final FrameLayout discountDescContainer;

  /**
   * Holds the nested binding, not the container view; use its getRoot for the container itself.
   */
  @NonNull
  public final ItemUserpageProActivatedCouponBinding discountDescCouponContainer;

  /**
   * Also a nested binding; its inner views share id names with the coupon binding but are searched
   * only under their own container.
   */
  @NonNull
  public final ItemUserpageProActivatedRedPacketBinding discountDescRedPacketContainer;

  /**
   * Same object as rootView; it is never searched for by id.
   */
  @NonNull
  public final LinearLayout itemPro;

  @NonNull
  public final TextView mainText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mainTextUnderline;

  @NonNull
  public final ImageView memberLogo;

  @NonNull
  public final TextView memberTypeTxt;

  @NonNull
  public final ImageView proArrow;

  @NonNull
  public final RecyclerView proItemRv;

  @NonNull
  public final TextView renewalButton;

  @NonNull
  public final ConstraintLayout renewalDescContainer;

  @NonNull
  public final TextView renewalMainText;

  @NonNull
  public final View renewalMainTextUnderline;

  @NonNull
  public final TextView renewalSubText;

  @NonNull
  public final TextView renewalTitle;

  @NonNull
  public final TextView subText;

  /**
   * Arguments are passed positionally from bind, and many share a type (TextView, View,
   * ConstraintLayout), so swapping two of them would still compile but wire the wrong views to the
   * fields.
   */
  private ItemUserpageProActivatedBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView adPic, @NonNull ConstraintLayout adPicLayout,
      @NonNull Barrier barrier, @NonNull ConstraintLayout benefitsContainer,
      @NonNull LinearLayout benefitsHead, @NonNull LinearLayout complexLayout,
      @NonNull Group descriptions, @NonNull FrameLayout discountDescContainer,
      @NonNull ItemUserpageProActivatedCouponBinding discountDescCouponContainer,
      @NonNull ItemUserpageProActivatedRedPacketBinding discountDescRedPacketContainer,
      @NonNull LinearLayout itemPro, @NonNull TextView mainText, @NonNull View mainTextUnderline,
      @NonNull ImageView memberLogo, @NonNull TextView memberTypeTxt, @NonNull ImageView proArrow,
      @NonNull RecyclerView proItemRv, @NonNull TextView renewalButton,
      @NonNull ConstraintLayout renewalDescContainer, @NonNull TextView renewalMainText,
      @NonNull View renewalMainTextUnderline, @NonNull TextView renewalSubText,
      @NonNull TextView renewalTitle, @NonNull TextView subText) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.adPicLayout = adPicLayout;
    this.barrier = barrier;
    this.benefitsContainer = benefitsContainer;
    this.benefitsHead = benefitsHead;
    this.complexLayout = complexLayout;
    this.descriptions = descriptions;
    this.discountDescContainer = discountDescContainer;
    this.discountDescCouponContainer = discountDescCouponContainer;
    this.discountDescRedPacketContainer = discountDescRedPacketContainer;
    this.itemPro = itemPro;
    this.mainText = mainText;
    this.mainTextUnderline = mainTextUnderline;
    this.memberLogo = memberLogo;
    this.memberTypeTxt = memberTypeTxt;
    this.proArrow = proArrow;
    this.proItemRv = proItemRv;
    this.renewalButton = renewalButton;
    this.renewalDescContainer = renewalDescContainer;
    this.renewalMainText = renewalMainText;
    this.renewalMainTextUnderline = renewalMainTextUnderline;
    this.renewalSubText = renewalSubText;
    this.renewalTitle = renewalTitle;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach step below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_userpage_pro_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProActivatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so at the break it holds exactly the id that failed.
    missingId: {
      id = R.id.ad_pic;
      SimpleDraweeView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.ad_pic_layout;
      ConstraintLayout adPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (adPicLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.benefits_container;
      ConstraintLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.benefits_head;
      LinearLayout benefitsHead = ViewBindings.findChildViewById(rootView, id);
      if (benefitsHead == null) {
        break missingId;
      }

      id = R.id.complex_layout;
      LinearLayout complexLayout = ViewBindings.findChildViewById(rootView, id);
      if (complexLayout == null) {
        break missingId;
      }

      id = R.id.descriptions;
      Group descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.discount_desc_container;
      FrameLayout discountDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountDescContainer == null) {
        break missingId;
      }

      // The coupon container is found as a plain View and then handed to its own binding. If that
      // nested bind cannot find one of its children, it throws from there, naming the inner id,
      // before any id after this point is checked.
      id = R.id.discount_desc_coupon_container;
      View discountDescCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountDescCouponContainer == null) {
        break missingId;
      }
      ItemUserpageProActivatedCouponBinding binding_discountDescCouponContainer = ItemUserpageProActivatedCouponBinding.bind(discountDescCouponContainer);

      // Same pattern for the red-packet container. Its inner ids repeat the coupon's names, but
      // each nested bind searches only under the container it is given, so the two do not clash.
      id = R.id.discount_desc_red_packet_container;
      View discountDescRedPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountDescRedPacketContainer == null) {
        break missingId;
      }
      ItemUserpageProActivatedRedPacketBinding binding_discountDescRedPacketContainer = ItemUserpageProActivatedRedPacketBinding.bind(discountDescRedPacketContainer);

      // No lookup is done for itemPro: the root is cast directly, so the layout's root must be a
      // LinearLayout or this line throws ClassCastException.
      LinearLayout itemPro = (LinearLayout) rootView;

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.main_text_underline;
      View mainTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (mainTextUnderline == null) {
        break missingId;
      }

      // Resource ids here mix camel case (memberLogo, memberTypeTxt, renewalTitle) with snake
      // case; each must match the layout's id exactly.
      id = R.id.memberLogo;
      ImageView memberLogo = ViewBindings.findChildViewById(rootView, id);
      if (memberLogo == null) {
        break missingId;
      }

      id = R.id.memberTypeTxt;
      TextView memberTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeTxt == null) {
        break missingId;
      }

      id = R.id.pro_arrow;
      ImageView proArrow = ViewBindings.findChildViewById(rootView, id);
      if (proArrow == null) {
        break missingId;
      }

      id = R.id.pro_item_rv;
      RecyclerView proItemRv = ViewBindings.findChildViewById(rootView, id);
      if (proItemRv == null) {
        break missingId;
      }

      // Example of the ordering: if both renewal_button and sub_text are absent, the search stops
      // here and the message names only renewal_button; once that is restored, the next bind
      // reports sub_text.
      id = R.id.renewal_button;
      TextView renewalButton = ViewBindings.findChildViewById(rootView, id);
      if (renewalButton == null) {
        break missingId;
      }

      id = R.id.renewal_desc_container;
      ConstraintLayout renewalDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewalDescContainer == null) {
        break missingId;
      }

      id = R.id.renewal_main_text;
      TextView renewalMainText = ViewBindings.findChildViewById(rootView, id);
      if (renewalMainText == null) {
        break missingId;
      }

      id = R.id.renewal_main_text_underline;
      View renewalMainTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (renewalMainTextUnderline == null) {
        break missingId;
      }

      id = R.id.renewal_sub_text;
      TextView renewalSubText = ViewBindings.findChildViewById(rootView, id);
      if (renewalSubText == null) {
        break missingId;
      }

      id = R.id.renewalTitle;
      TextView renewalTitle = ViewBindings.findChildViewById(rootView, id);
      if (renewalTitle == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Reached only when all 23 lookups and both nested binds succeeded.
      return new ItemUserpageProActivatedBinding((LinearLayout) rootView, adPic, adPicLayout,
          barrier, benefitsContainer, benefitsHead, complexLayout, descriptions, discountDescContainer, binding_discountDescCouponContainer, binding_discountDescRedPacketContainer,
          itemPro, mainText, mainTextUnderline, memberLogo, memberTypeTxt, proArrow, proItemRv,
          renewalButton, renewalDescContainer, renewalMainText, renewalMainTextUnderline,
          renewalSubText, renewalTitle, subText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; it is
    // called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
