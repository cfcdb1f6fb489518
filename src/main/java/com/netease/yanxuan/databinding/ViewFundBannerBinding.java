/*
 * Binds the views of the view_fund_banner layout, which are inflated straight into a
 * caller-supplied parent, to typed fields. The fields cover a banner section, a floating section
 * and a nested countdown binding. Because the views join the parent directly, the parent itself
 * becomes the binding's root, and getRoot returns a plain View. inflate adds the views and then
 * calls bind on the parent. bind finds all nineteen children in a fixed order and throws, naming
 * the first absent id, before any binding is constructed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewFundBannerBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate this is the parent passed in,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView bannerBackground;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final ConstraintLayout bannerContent;

  /**
   * A nested binding rather than a view: bind wraps the view found under banner_countdown with
   * that class's own bind.
   */
  @NonNull
  public final ViewFundBannerCountdownBinding bannerCountdown;

  @NonNull
  public final TextView bannerEndTime;

  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final TextView bannerPrice;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatCountdown;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; bind finds it by
   * id like any other child.
   */
  @NonNull
  public final Group floatCoupon;

  @NonNull
  public final TextView floatCouponPrice;

  @NonNull
  public final TextView floatCouponTitle;

  @NonNull
  public final Group floatGoods;

  @NonNull
  public final SimpleDraweeView floatImage;

  @NonNull
  public final TextView floatImageTitle;

  @NonNull
  public final ConstraintLayout fundBanner;

  @NonNull
  public final ConstraintLayout fundFloat;

  @NonNull
  public final TextView fundGet;

  private ViewFundBannerBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView bannerBackground, @NonNull ImageView bannerClose,
      @NonNull ConstraintLayout bannerContent, @NonNull ViewFundBannerCountdownBinding bannerCountdown,
      @NonNull TextView bannerEndTime, @NonNull SimpleDraweeView bannerImage,
      @NonNull TextView bannerPrice, @NonNull TextView bannerTitle, @NonNull ImageView floatClose,
      @NonNull TextView floatCountdown, @NonNull Group floatCoupon,
      @NonNull TextView floatCouponPrice, @NonNull TextView floatCouponTitle,
      @NonNull Group floatGoods, @NonNull SimpleDraweeView floatImage,
      @NonNull TextView floatImageTitle, @NonNull ConstraintLayout fundBanner,
      @NonNull ConstraintLayout fundFloat, @NonNull TextView fundGet) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.bannerClose = bannerClose;
    this.bannerContent = bannerContent;
    this.bannerCountdown = bannerCountdown;
    this.bannerEndTime = bannerEndTime;
    this.bannerImage = bannerImage;
    this.bannerPrice = bannerPrice;
    this.bannerTitle = bannerTitle;
    this.floatClose = floatClose;
    this.floatCountdown = floatCountdown;
    this.floatCoupon = floatCoupon;
    this.floatCouponPrice = floatCouponPrice;
    this.floatCouponTitle = floatCouponTitle;
    this.floatGoods = floatGoods;
    this.floatImage = floatImage;
    this.floatImageTitle = floatImageTitle;
    this.fundBanner = fundBanner;
    this.fundFloat = fundFloat;
    this.fundGet = fundGet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This backs up the @NonNull annotation at run time: a null parent fails here, with a message
    // naming the argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they are already children of
    // the caller's container when bind runs. Inflating twice into one parent adds a second copy,
    // and lookups then return the first match found for each id.
    inflater.inflate(R.layout.view_fund_banner, parent);
    // parent, not a separate inflated root, is bound, because the layout's views now hang directly
    // under it.
    return bind(parent);
  }

  @NonNull
  public static ViewFundBannerBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // If banner_background through banner_title are present but float_close is absent, id is
      // R.id.float_close when the ninth check breaks, and the ten later lookups are skipped.
      id = R.id.banner_background;
      SimpleDraweeView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner_close;
      ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_countdown;
      // Found as a plain View because its typed children are exposed through the nested binding
      // built next.
      View bannerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (bannerCountdown == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the later lookups, so
      // any exception from it surfaces ahead of the checks on the remaining ids.
      ViewFundBannerCountdownBinding bannerCountdownBinding = ViewFundBannerCountdownBinding.bind(bannerCountdown);

      id = R.id.banner_end_time;
      TextView bannerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (bannerEndTime == null) {
        break missingId;
      }

      id = R.id.banner_image;
      SimpleDraweeView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_price;
      TextView bannerPrice = ViewBindings.findChildViewById(rootView, id);
      if (bannerPrice == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.float_countdown;
      TextView floatCountdown = ViewBindings.findChildViewById(rootView, id);
      if (floatCountdown == null) {
        break missingId;
      }

      id = R.id.float_coupon;
      Group floatCoupon = ViewBindings.findChildViewById(rootView, id);
      if (floatCoupon == null) {
        break missingId;
      }

      id = R.id.float_coupon_price;
      TextView floatCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (floatCouponPrice == null) {
        break missingId;
      }

      id = R.id.float_coupon_title;
      TextView floatCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatCouponTitle == null) {
        break missingId;
      }

      id = R.id.float_goods;
      Group floatGoods = ViewBindings.findChildViewById(rootView, id);
      if (floatGoods == null) {
        break missingId;
      }

      id = R.id.float_image;
      SimpleDraweeView floatImage = ViewBindings.findChildViewById(rootView, id);
      if (floatImage == null) {
        break missingId;
      }

      id = R.id.float_image_title;
      TextView floatImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatImageTitle == null) {
        break missingId;
      }

      id = R.id.fund_banner;
      ConstraintLayout fundBanner = ViewBindings.findChildViewById(rootView, id);
      if (fundBanner == null) {
        break missingId;
      }

      id = R.id.fund_float;
      ConstraintLayout fundFloat = ViewBindings.findChildViewById(rootView, id);
      if (fundFloat == null) {
        break missingId;
      }

      id = R.id.fund_get;
      TextView fundGet = ViewBindings.findChildViewById(rootView, id);
      if (fundGet == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View containing all nineteen ids can be bound,
      // not only a parent used by inflate.
      return new ViewFundBannerBinding(rootView, bannerBackground, bannerClose, bannerContent,
          bannerCountdownBinding, bannerEndTime, bannerImage, bannerPrice, bannerTitle, floatClose,
          floatCountdown, floatCoupon, floatCouponPrice, floatCouponTitle, floatGoods, floatImage,
          floatImageTitle, fundBanner, fundFloat, fundGet);
    }
    // The id left by the break is turned into its package:type/entry name so the exception names
    // the absent view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
