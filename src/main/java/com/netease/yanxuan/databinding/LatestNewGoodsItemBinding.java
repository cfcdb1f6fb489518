/*
 * Binds the latest_new_goods_item layout, whose root is a FrameLayout, to typed references for
 * eleven child views plus the root itself. inflate builds the view tree, optionally adds it to a
 * parent and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * searches each id in a fixed order and throws a NullPointerException naming the first missing
 * one, so a returned binding always has every field set. The root is exposed twice: through
 * getRoot and through the public newItemRootLayout field.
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
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

/**
 * The private root field is named rootView_ because the public rootView name is taken by the child
 * LinearLayout with id root_view.
 */
public final class LatestNewGoodsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView goodsNewTag;

  @NonNull
  public final GoodsTagView goodsTag;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final YxTextView name;

  /**
   * Holds the root FrameLayout itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout newItemRootLayout;

  @NonNull
  public final StrikeThroughTextView originPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final YxTextView primaryRetailPrice;

  @NonNull
  public final SimpleDraweeView promLogo;

  @NonNull
  public final YxTextView recomdInfo;

  /**
   * A descendant LinearLayout found by id root_view; it is not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private LatestNewGoodsItemBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView goodsNewTag, @NonNull GoodsTagView goodsTag,
      @NonNull SimpleDraweeView img, @NonNull YxTextView name,
      @NonNull FrameLayout newItemRootLayout, @NonNull StrikeThroughTextView originPrice,
      @NonNull LinearLayout priceLayout, @NonNull YxTextView primaryRetailPrice,
      @NonNull SimpleDraweeView promLogo, @NonNull YxTextView recomdInfo,
      @NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.goodsNewTag = goodsNewTag;
    this.goodsTag = goodsTag;
    this.img = img;
    this.name = name;
    this.newItemRootLayout = newItemRootLayout;
    this.originPrice = originPrice;
    this.priceLayout = priceLayout;
    this.primaryRetailPrice = primaryRetailPrice;
    this.promLogo = promLogo;
    this.recomdInfo = recomdInfo;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * The view passed in must be a FrameLayout whose descendants carry all eleven ids; any other
   * root type fails at the FrameLayout casts with ClassCastException.
   */
  @NonNull
  public static LatestNewGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so a break carries the id of the failed lookup to the
    // message code below the block.
    missingId: {
      id = R.id.goods_new_tag;
      TextView goodsNewTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsNewTag == null) {
        break missingId;
      }

      id = R.id.goods_tag;
      // The generic result is cast to the declared type on assignment, so a view with this id of
      // another class raises ClassCastException rather than the missing-view error.
      GoodsTagView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      YxTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: the root is cast and used as this field, so the check order moves on to
      // origin_price without changing id.
      FrameLayout newItemRootLayout = (FrameLayout) rootView;

      id = R.id.origin_price;
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.primary_retail_price;
      YxTextView primaryRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (primaryRetailPrice == null) {
        break missingId;
      }

      id = R.id.prom_logo;
      SimpleDraweeView promLogo = ViewBindings.findChildViewById(rootView, id);
      if (promLogo == null) {
        break missingId;
      }

      id = R.id.recomd_info;
      YxTextView recomdInfo = ViewBindings.findChildViewById(rootView, id);
      if (recomdInfo == null) {
        break missingId;
      }

      // Named rootViewLayout because the parameter already uses rootView; this child and the root
      // are different views.
      id = R.id.root_view;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as
      // rootView_ and once as newItemRootLayout.
      return new LatestNewGoodsItemBinding((FrameLayout) rootView, goodsNewTag, goodsTag, img,
          name, newItemRootLayout, originPrice, priceLayout, primaryRetailPrice, promLogo,
          recomdInfo, rootViewLayout, view);
    }
    // Example: if prom_logo is absent, id still holds R.id.prom_logo, and getResourceName turns it
    // into the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate the view and get an object which can be used to access the children
   * with an id.
   *
   * @param layoutInflater used to inflate the view
   * @return LatestNewGoodsItemBinding with views accessible via ids.
   */
  @NonNull
  public static LatestNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return LatestNewGoodsItemBinding with views accessible via ids.
   */
  @NonNull
  public static LatestNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // The parent serves only to build layout params; attaching is done by the explicit addView.
    @NonNull
    View root = layoutInflater.inflate(R.layout.latest_new_goods_item, viewGroup, false);
    // attachToRoot true requires a non-null parent, since addView is called on it directly.
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    // A missing child throws here even after the root has been added to the parent.
    return bind(root);
  }
}
