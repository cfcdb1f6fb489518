/*
 * Binds the six child views of the item_userpage_pro_single_item layout, which has a FrameLayout
 * root holding three SimpleDraweeView and three YxTextView views, into public final fields. Both
 * inflate overloads end in bind, and bind resolves every child before the private constructor
 * runs, so an instance exists only when all six views were found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemUserpageProSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView benefitGoodBg;

  @NonNull
  public final YxTextView benefitGoodName;

  @NonNull
  public final SimpleDraweeView benefitGoodPic;

  @NonNull
  public final YxTextView benefitGoodPriceOri;

  @NonNull
  public final YxTextView benefitGoodPriceS;

  @NonNull
  public final SimpleDraweeView cornerUrImgGood;

  /**
   * Private, so bind's final return is the only way an instance is built, and every argument has
   * already passed its null check there.
   */
  private ItemUserpageProSingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView benefitGoodBg, @NonNull YxTextView benefitGoodName,
      @NonNull SimpleDraweeView benefitGoodPic, @NonNull YxTextView benefitGoodPriceOri,
      @NonNull YxTextView benefitGoodPriceS, @NonNull SimpleDraweeView cornerUrImgGood) {
    this.rootView = rootView;
    this.benefitGoodBg = benefitGoodBg;
    this.benefitGoodName = benefitGoodName;
    this.benefitGoodPic = benefitGoodPic;
    this.benefitGoodPriceOri = benefitGoodPriceOri;
    this.benefitGoodPriceS = benefitGoodPriceS;
    this.cornerUrImgGood = cornerUrImgGood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params for the root, and the
    // addView below does the attaching. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_userpage_pro_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks to the error path while id still holds that lookup's id, and
    // reaching the return means all six were found. For example, if benefit_good_pic is absent,
    // the first two lookups succeed, id becomes R.id.benefit_good_pic, the break skips the last
    // three, and the message names that id.
    missingId: {
      id = R.id.benefit_good_bg;
      SimpleDraweeView benefitGoodBg = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodBg == null) {
        break missingId;
      }

      id = R.id.benefit_good_name;
      YxTextView benefitGoodName = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodName == null) {
        break missingId;
      }

      id = R.id.benefit_good_pic;
      SimpleDraweeView benefitGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodPic == null) {
        break missingId;
      }

      id = R.id.benefit_good_price_ori;
      YxTextView benefitGoodPriceOri = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodPriceOri == null) {
        break missingId;
      }

      id = R.id.benefit_good_price_s;
      YxTextView benefitGoodPriceS = ViewBindings.findChildViewById(rootView, id);
      if (benefitGoodPriceS == null) {
        break missingId;
      }

      id = R.id.cornerUr_img_good;
      SimpleDraweeView cornerUrImgGood = ViewBindings.findChildViewById(rootView, id);
      if (cornerUrImgGood == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemUserpageProSingleItemBinding((FrameLayout) rootView, benefitGoodBg,
          benefitGoodName, benefitGoodPic, benefitGoodPriceOri, benefitGoodPriceS, cornerUrImgGood);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
