/*
 * Binds one category goods item layout whose LinearLayout root carries the goods image, video
 * view, tags, price and promotion areas, gift and rank banners, and the sold-out mask. inflate
 * creates the tree and hands it to bind. bind resolves each child in a fixed order and aborts with
 * the id of the first one missing. prices_view and promotion_view are located as plain views and
 * then wrapped by their own binding classes, whose bind calls run their own checks. All fields are
 * final, so the holder never changes after construction.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundRelativeLayout;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ViewCatel2GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddCart;

  /**
   * 商品item
   */
  @NonNull
  public final LinearLayout good;

  @NonNull
  public final SimpleDraweeView imgGoods;

  /**
   * 商品视频图标
   */
  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout layoutRankBanner;

  @NonNull
  public final GoodsTagView llCategoryGoodsTagContainer;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * 价格展示区域
   */
  @NonNull
  public final ViewGoodListPricesBinding pricesView;

  /**
   * 价格区域
   */
  @NonNull
  public final LinearLayout pricesViewLayout;

  /**
   * 优惠文案展示
   */
  @NonNull
  public final ViewListPromotionBannerBinding promotionView;

  @NonNull
  public final SimpleDraweeView rightTopTag;

  @NonNull
  public final RoundRelativeLayout rlGoods;

  @NonNull
  public final SimpleDraweeView sdvGift;

  @NonNull
  public final SimpleDraweeView sdvPromLogo;

  @NonNull
  public final FrameLayout soldoutMask;

  @NonNull
  public final TextView soldoutMaskDesc;

  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final TextView tvCategoryGoodsExtraInfo;

  @NonNull
  public final TextView tvCmt;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRankBanner;

  @NonNull
  public final YXVideoView videoViewGoods;

  /**
   * The constructor is private so instances come only from bind, where every argument has already
   * passed its null check.
   */
  private ViewCatel2GoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAddCart,
      @NonNull LinearLayout good, @NonNull SimpleDraweeView imgGoods, @NonNull ImageView ivVideoIcon,
      @NonNull LinearLayout layoutRankBanner,
      @NonNull GoodsTagView llCategoryGoodsTagContainer, @NonNull LinearLayout llPrice,
      @NonNull ViewGoodListPricesBinding pricesView, @NonNull LinearLayout pricesViewLayout,
      @NonNull ViewListPromotionBannerBinding promotionView,
      @NonNull SimpleDraweeView rightTopTag, @NonNull RoundRelativeLayout rlGoods,
      @NonNull SimpleDraweeView sdvGift, @NonNull SimpleDraweeView sdvPromLogo,
      @NonNull FrameLayout soldoutMask, @NonNull TextView soldoutMaskDesc,
      @NonNull LinearLayout tagGroup, @NonNull TextView tvCategoryGoodsExtraInfo,
      @NonNull TextView tvCmt, @NonNull TextView tvGift, @NonNull TextView tvGoodsName,
      @NonNull TextView tvRankBanner, @NonNull YXVideoView videoViewGoods) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.good = good;
    this.imgGoods = imgGoods;
    this.ivVideoIcon = ivVideoIcon;
    this.layoutRankBanner = layoutRankBanner;
    this.llCategoryGoodsTagContainer = llCategoryGoodsTagContainer;
    this.llPrice = llPrice;
    this.pricesView = pricesView;
    this.pricesViewLayout = pricesViewLayout;
    this.promotionView = promotionView;
    this.rightTopTag = rightTopTag;
    this.rlGoods = rlGoods;
    this.sdvGift = sdvGift;
    this.sdvPromLogo = sdvPromLogo;
    this.soldoutMask = soldoutMask;
    this.soldoutMaskDesc = soldoutMaskDesc;
    this.tagGroup = tagGroup;
    this.tvCategoryGoodsExtraInfo = tvCategoryGoodsExtraInfo;
    this.tvCmt = tvCmt;
    this.tvGift = tvGift;
    this.tvGoodsName = tvGoodsName;
    this.tvRankBanner = tvRankBanner;
    this.videoViewGoods = videoViewGoods;
  }

  /**
   * This is the same LinearLayout that is also exposed as good.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatel2GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatel2GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is manual afterward, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_catel2_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatel2GoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The block is walked top to bottom, and the first null lookup breaks out with id still
      // naming that view. With several views missing, only the earliest in this order is reported,
      // starting with btn_add_cart.
      id = R.id.btn_add_cart;
      ImageButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      // The item container good is the root itself, cast rather than looked up, so it is identical
      // to getRoot. No lookup happens and id is not changed here.
      LinearLayout good = (LinearLayout) rootView;

      id = R.id.img_goods;
      SimpleDraweeView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.layout_rank_banner;
      LinearLayout layoutRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankBanner == null) {
        break missingId;
      }

      id = R.id.ll_category_goods_tag_container;
      GoodsTagView llCategoryGoodsTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryGoodsTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // prices_view is fetched as a plain View. The null check covers only that view; its own
      // children are checked by the nested bind below.
      id = R.id.prices_view;
      View pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }
      // No catch surrounds this nested bind, so any exception it throws leaves this method
      // unchanged. That happens before the later views are examined.
      ViewGoodListPricesBinding binding_pricesView = ViewGoodListPricesBinding.bind(pricesView);

      id = R.id.prices_view_layout;
      LinearLayout pricesViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesViewLayout == null) {
        break missingId;
      }

      id = R.id.promotion_view;
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }
      // This follows the same pattern as prices_view: the promotion banner binding wraps the found
      // view, and its failures surface here before right_top_tag is checked.
      ViewListPromotionBannerBinding binding_promotionView = ViewListPromotionBannerBinding.bind(promotionView);

      id = R.id.right_top_tag;
      SimpleDraweeView rightTopTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTopTag == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RoundRelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      SimpleDraweeView sdvGift = ViewBindings.findChildViewById(rootView, id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.sdv_prom_logo;
      SimpleDraweeView sdvPromLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvPromLogo == null) {
        break missingId;
      }

      // This id and the next are written in camel case, unlike the snake-case ids around them. A
      // failure message shows them in that form.
      id = R.id.soldoutMask;
      FrameLayout soldoutMask = ViewBindings.findChildViewById(rootView, id);
      if (soldoutMask == null) {
        break missingId;
      }

      id = R.id.soldoutMaskDesc;
      TextView soldoutMaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (soldoutMaskDesc == null) {
        break missingId;
      }

      id = R.id.tag_group;
      LinearLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_extra_info;
      TextView tvCategoryGoodsExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_cmt;
      TextView tvCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvCmt == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_rank_banner;
      TextView tvRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBanner == null) {
        break missingId;
      }

      id = R.id.video_view_goods;
      YXVideoView videoViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (videoViewGoods == null) {
        break missingId;
      }

      // The arguments follow the constructor order. pricesView and promotionView receive the
      // nested binding objects, not the raw views found above.
      return new ViewCatel2GoodsBinding((LinearLayout) rootView, btnAddCart, good, imgGoods,
          ivVideoIcon, layoutRankBanner, llCategoryGoodsTagContainer, llPrice,
          binding_pricesView, pricesViewLayout, binding_promotionView, rightTopTag, rlGoods, sdvGift,
          sdvPromLogo, soldoutMask, soldoutMaskDesc, tagGroup, tvCategoryGoodsExtraInfo, tvCmt,
          tvGift, tvGoodsName, tvRankBanner, videoViewGoods);
    }
    // id holds whichever lookup failed. For example, if every earlier view was found but
    // video_view_goods was not, the message ends with the resource name of video_view_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
