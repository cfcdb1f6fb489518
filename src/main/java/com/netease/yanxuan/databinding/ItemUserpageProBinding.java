/*
 * Keeps a typed reference to each view of the item_userpage_pro layout so callers can use them
 * without looking them up by id. Callers either inflate the layout with inflate, which then hands
 * the inflated root to bind, or call bind on a root they already have. bind looks up each required
 * child in a fixed order and builds an instance only if every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id it could not find. Two of the children are wrapped in
 * nested ItemUserpageProSingleItemBinding objects rather than stored as plain views. All fields
 * are final and set once, so an instance reflects the view tree as it was when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.userpage.view.VirtualBenifitsView;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a
 * partially filled binding.
 */
public final class ItemUserpageProBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout. It is the same object as itemPro and is
   * what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView adPicBack;

  @NonNull
  public final FrameLayout adPicBackLayout;

  @NonNull
  public final SimpleDraweeView adPicOpened;

  @NonNull
  public final SimpleDraweeView adPicToopen;

  @NonNull
  public final SimpleDraweeView adPicToopenCorner;

  @NonNull
  public final YxTextView benefitDescTv;

  /**
   * A nested binding built over the included child view. Views inside that child are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ItemUserpageProSingleItemBinding benefitGoodLayoutOpen;

  @NonNull
  public final FrameLayout benefitGoodLayoutOpened;

  @NonNull
  public final FrameLayout benefitGoodLayoutUnopen;

  /**
   * A second nested binding of the same type, built over a different child id. It must not be
   * confused with benefitGoodLayoutOpen.
   */
  @NonNull
  public final ItemUserpageProSingleItemBinding benefitGoodLayoutUopen;

  @NonNull
  public final SimpleDraweeView benefitImg1;

  @NonNull
  public final TextView benefitOpenBtn;

  @NonNull
  public final FrameLayout benefitPlusIndiacatLayout;

  @NonNull
  public final FrameLayout benefitPlusLayout;

  @NonNull
  public final YxTextView benefitPriceAfter;

  @NonNull
  public final YxTextView benefitPriceTv;

  @NonNull
  public final YxTextView benefitTagTv;

  @NonNull
  public final FrameLayout benefitVirtual;

  @NonNull
  public final VirtualBenifitsView benefitVirtualView;

  @NonNull
  public final LinearLayout benefitsHead;

  @NonNull
  public final ConstraintLayout benifitOpenLayout;

  @NonNull
  public final LinearLayout complexLayoutBottom;

  @NonNull
  public final LinearLayout complexLayoutTop;

  @NonNull
  public final SimpleDraweeView cornerUrImgAdConner;

  @NonNull
  public final SimpleDraweeView cornerUrImgBack;

  @NonNull
  public final SimpleDraweeView cornerUrImgPro;

  @NonNull
  public final SimpleDraweeView cornerUrImgProLarge;

  @NonNull
  public final SimpleDraweeView cornerUrImgProSmall;

  @NonNull
  public final RecyclerView goodItemsItemRv;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout itemPro;

  @NonNull
  public final SimpleDraweeView ivProViretualNobenifitsBg;

  @NonNull
  public final FrameLayout ivProViretualNobenifitsLayout;

  @NonNull
  public final ConstraintLayout openedPicLayout;

  @NonNull
  public final SimpleDraweeView premiuLittleBg;

  @NonNull
  public final FrameLayout premiuLittleLayout;

  @NonNull
  public final TextView proBtn;

  @NonNull
  public final ConstraintLayout unopenPicLayout;

  private ItemUserpageProBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView adPicBack, @NonNull FrameLayout adPicBackLayout,
      @NonNull SimpleDraweeView adPicOpened, @NonNull SimpleDraweeView adPicToopen,
      @NonNull SimpleDraweeView adPicToopenCorner, @NonNull YxTextView benefitDescTv,
      @NonNull ItemUserpageProSingleItemBinding benefitGoodLayoutOpen,
      @NonNull FrameLayout benefitGoodLayoutOpened, @NonNull FrameLayout benefitGoodLayoutUnopen,
      @NonNull ItemUserpageProSingleItemBinding benefitGoodLayoutUopen,
      @NonNull SimpleDraweeView benefitImg1, @NonNull TextView benefitOpenBtn,
      @NonNull FrameLayout benefitPlusIndiacatLayout, @NonNull FrameLayout benefitPlusLayout,
      @NonNull YxTextView benefitPriceAfter, @NonNull YxTextView benefitPriceTv,
      @NonNull YxTextView benefitTagTv, @NonNull FrameLayout benefitVirtual,
      @NonNull VirtualBenifitsView benefitVirtualView, @NonNull LinearLayout benefitsHead,
      @NonNull ConstraintLayout benifitOpenLayout, @NonNull LinearLayout complexLayoutBottom,
      @NonNull LinearLayout complexLayoutTop, @NonNull SimpleDraweeView cornerUrImgAdConner,
      @NonNull SimpleDraweeView cornerUrImgBack, @NonNull SimpleDraweeView cornerUrImgPro,
      @NonNull SimpleDraweeView cornerUrImgProLarge, @NonNull SimpleDraweeView cornerUrImgProSmall,
      @NonNull RecyclerView goodItemsItemRv, @NonNull LinearLayout itemPro,
      @NonNull SimpleDraweeView ivProViretualNobenifitsBg,
      @NonNull FrameLayout ivProViretualNobenifitsLayout,
      @NonNull ConstraintLayout openedPicLayout, @NonNull SimpleDraweeView premiuLittleBg,
      @NonNull FrameLayout premiuLittleLayout, @NonNull TextView proBtn,
      @NonNull ConstraintLayout unopenPicLayout) {
    this.rootView = rootView;
    this.adPicBack = adPicBack;
    this.adPicBackLayout = adPicBackLayout;
    this.adPicOpened = adPicOpened;
    this.adPicToopen = adPicToopen;
    this.adPicToopenCorner = adPicToopenCorner;
    this.benefitDescTv = benefitDescTv;
    this.benefitGoodLayoutOpen = benefitGoodLayoutOpen;
    this.benefitGoodLayoutOpened = benefitGoodLayoutOpened;
    this.benefitGoodLayoutUnopen = benefitGoodLayoutUnopen;
    this.benefitGoodLayoutUopen = benefitGoodLayoutUopen;
    this.benefitImg1 = benefitImg1;
    this.benefitOpenBtn = benefitOpenBtn;
    this.benefitPlusIndiacatLayout = benefitPlusIndiacatLayout;
    this.benefitPlusLayout = benefitPlusLayout;
    this.benefitPriceAfter = benefitPriceAfter;
    this.benefitPriceTv = benefitPriceTv;
    this.benefitTagTv = benefitTagTv;
    this.benefitVirtual = benefitVirtual;
    this.benefitVirtualView = benefitVirtualView;
    this.benefitsHead = benefitsHead;
    this.benifitOpenLayout = benifitOpenLayout;
    this.complexLayoutBottom = complexLayoutBottom;
    this.complexLayoutTop = complexLayoutTop;
    this.cornerUrImgAdConner = cornerUrImgAdConner;
    this.cornerUrImgBack = cornerUrImgBack;
    this.cornerUrImgPro = cornerUrImgPro;
    this.cornerUrImgProLarge = cornerUrImgProLarge;
    this.cornerUrImgProSmall = cornerUrImgProSmall;
    this.goodItemsItemRv = goodItemsItemRv;
    this.itemPro = itemPro;
    this.ivProViretualNobenifitsBg = ivProViretualNobenifitsBg;
    this.ivProViretualNobenifitsLayout = ivProViretualNobenifitsLayout;
    this.openedPicLayout = openedPicLayout;
    this.premiuLittleBg = premiuLittleBg;
    this.premiuLittleLayout = premiuLittleLayout;
    this.proBtn = proBtn;
    this.unopenPicLayout = unopenPicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. With true, LayoutInflater would return the
    // parent instead of the item root, and bind would then search the wrong view. Passing the
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.item_userpage_pro, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so bind below always receives the item root
      // whichever flag was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup below first writes its id into id and only then searches. Because of that,
    // after any break, id still names the view that was missing.
    missingId: {
      id = R.id.ad_pic_back;
      // ViewBindings.findChildViewById returns null when no view below rootView carries the id.
      // The result is assigned to the declared view type without a check here.
      SimpleDraweeView adPicBack = ViewBindings.findChildViewById(rootView, id);
      if (adPicBack == null) {
        // Example: if ad_pic_back is found but ad_pic_back_layout is not, the break at that second
        // check leaves id equal to R.id.ad_pic_back_layout. The error message then names that id.
        break missingId;
      }

      id = R.id.ad_pic_back_layout;
      FrameLayout adPicBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (adPicBackLayout == null) {
        break missingId;
      }

      id = R.id.ad_pic_opened;
      SimpleDraweeView adPicOpened = ViewBindings.findChildViewById(rootView, id);
      if (adPicOpened == null) {
        break missingId;
      }

      id = R.id.ad_pic_toopen;
      SimpleDraweeView adPicToopen = ViewBindings.findChildViewById(rootView, id);
      if (adPicToopen == null) {
        break missingId;
      }

      id = R.id.ad_pic_toopen_corner;
      SimpleDraweeView adPicToopenCorner = ViewBindings.findChildViewById(rootView, id);
      if (adPicToopenCorner == null) {
        break missingId;
      }

      id = R.id.benefit_desc_tv;
      YxTextView benefitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescTv == null) {
        break missingId;
      }

      id = R.id.benefit_good_layout_open;
      // Only the presence of the included child is checked here, which is why it is held as a
      // plain View. Checking the child's own views is left to
      // ItemUserpageProSingleItemBinding.bind, and any exception from it propagates straight out
      // of this method, not through missingId.
      View benefitGoodLayoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodLayoutOpen == null) {
        break missingId;
      }
      ItemUserpageProSingleItemBinding binding_benefitGoodLayoutOpen = ItemUserpageProSingleItemBinding.bind(benefitGoodLayoutOpen);

      id = R.id.benefit_good_layout_opened;
      FrameLayout benefitGoodLayoutOpened = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodLayoutOpened == null) {
        break missingId;
      }

      id = R.id.benefit_good_layout_unopen;
      FrameLayout benefitGoodLayoutUnopen = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodLayoutUnopen == null) {
        break missingId;
      }

      id = R.id.benefit_good_layout_uopen;
      View benefitGoodLayoutUopen = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodLayoutUopen == null) {
        break missingId;
      }
      // Same nesting as above, for the second included child.
      ItemUserpageProSingleItemBinding binding_benefitGoodLayoutUopen = ItemUserpageProSingleItemBinding.bind(benefitGoodLayoutUopen);

      id = R.id.benefit_img1;
      SimpleDraweeView benefitImg1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitImg1 == null) {
        break missingId;
      }

      id = R.id.benefit_open_btn;
      TextView benefitOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (benefitOpenBtn == null) {
        break missingId;
      }

      id = R.id.benefit_plus_indiacat_layout;
      FrameLayout benefitPlusIndiacatLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitPlusIndiacatLayout == null) {
        break missingId;
      }

      id = R.id.benefit_plus_layout;
      FrameLayout benefitPlusLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitPlusLayout == null) {
        break missingId;
      }

      id = R.id.benefit_price_after;
      YxTextView benefitPriceAfter = ViewBindings.findChildViewById(rootView, id);
      if (benefitPriceAfter == null) {
        break missingId;
      }

      id = R.id.benefit_price_tv;
      YxTextView benefitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitPriceTv == null) {
        break missingId;
      }

      id = R.id.benefit_tag_tv;
      YxTextView benefitTagTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTagTv == null) {
        break missingId;
      }

      id = R.id.benefit_virtual;
      FrameLayout benefitVirtual = ViewBindings.findChildViewById(rootView, id);
      if (benefitVirtual == null) {
        break missingId;
      }

      id = R.id.benefit_virtual_view;
      VirtualBenifitsView benefitVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (benefitVirtualView == null) {
        break missingId;
      }

      id = R.id.benefits_head;
      LinearLayout benefitsHead = ViewBindings.findChildViewById(rootView, id);
      if (benefitsHead == null) {
        break missingId;
      }

      id = R.id.benifit_open_layout;
      ConstraintLayout benifitOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (benifitOpenLayout == null) {
        break missingId;
      }

      id = R.id.complex_layout_bottom;
      LinearLayout complexLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (complexLayoutBottom == null) {
        break missingId;
      }

      id = R.id.complex_layout_top;
      LinearLayout complexLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (complexLayoutTop == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_ad_conner;
      SimpleDraweeView cornerUrImgAdConner = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgAdConner == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_back;
      SimpleDraweeView cornerUrImgBack = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgBack == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_pro;
      SimpleDraweeView cornerUrImgPro = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgPro == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_pro_large;
      SimpleDraweeView cornerUrImgProLarge = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgProLarge == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_pro_small;
      SimpleDraweeView cornerUrImgProSmall = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgProSmall == null) {
        break missingId;
      }

      id = R.id.good_items_item_rv;
      RecyclerView goodItemsItemRv = ViewBindings.findChildViewById(rootView, id);
      if (goodItemsItemRv == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException, and the later ids are never checked.
      LinearLayout itemPro = (LinearLayout) rootView;

      id = R.id.iv_pro_viretual_nobenifits_bg;
      SimpleDraweeView ivProViretualNobenifitsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProViretualNobenifitsBg == null) {
        break missingId;
      }

      id = R.id.iv_pro_viretual_nobenifits_layout;
      FrameLayout ivProViretualNobenifitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivProViretualNobenifitsLayout == null) {
        break missingId;
      }

      id = R.id.opened_pic_layout;
      ConstraintLayout openedPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedPicLayout == null) {
        break missingId;
      }

      id = R.id.premiu_little_bg;
      SimpleDraweeView premiuLittleBg = ViewBindings.findChildViewById(rootView, id);
      if (premiuLittleBg == null) {
        break missingId;
      }

      id = R.id.premiu_little_layout;
      FrameLayout premiuLittleLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiuLittleLayout == null) {
        break missingId;
      }

      id = R.id.pro_btn;
      TextView proBtn = ViewBindings.findChildViewById(rootView, id);
      if (proBtn == null) {
        break missingId;
      }

      id = R.id.unopen_pic_layout;
      ConstraintLayout unopenPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (unopenPicLayout == null) {
        break missingId;
      }

      // Reached only when nothing broke out of the block, so every argument is non-null.
      return new ItemUserpageProBinding((LinearLayout) rootView, adPicBack, adPicBackLayout,
          adPicOpened, adPicToopen, adPicToopenCorner, benefitDescTv,
          binding_benefitGoodLayoutOpen, benefitGoodLayoutOpened, benefitGoodLayoutUnopen,
          binding_benefitGoodLayoutUopen, benefitImg1, benefitOpenBtn, benefitPlusIndiacatLayout,
          benefitPlusLayout, benefitPriceAfter, benefitPriceTv, benefitTagTv, benefitVirtual,
          benefitVirtualView, benefitsHead, benifitOpenLayout, complexLayoutBottom,
          complexLayoutTop, cornerUrImgAdConner, cornerUrImgBack, cornerUrImgPro,
          cornerUrImgProLarge, cornerUrImgProSmall, goodItemsItemRv, itemPro,
          ivProViretualNobenifitsBg, ivProViretualNobenifitsLayout, openedPicLayout,
          premiuLittleBg, premiuLittleLayout, proBtn, unopenPicLayout);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, for example one ending in id/pro_btn, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
