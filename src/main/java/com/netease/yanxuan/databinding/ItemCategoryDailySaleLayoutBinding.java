/*
 * Binds a daily-sale section layout: a title area with a background image, an icon, a name and a
 * more label, above a goods container with its own background frame. inflate passes the inflated
 * root to bind. The root itself becomes dailyLayout, and the six children are then found by id in
 * field order. The first child bind cannot find ends the lookups with a NullPointerException
 * naming it, so a returned holder has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemCategoryDailySaleLayoutBinding implements ViewBinding {
  /**
   * Same object as dailyLayout, because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final FrameLayout goodsLayoutBg;

  @NonNull
  public final SimpleDraweeView titleBg;

  @NonNull
  public final RelativeLayout titleBgLayout;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final YxTextView titleMore;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so every instance comes from bind after all children were found; the constructor only
   * stores the references.
   */
  private ItemCategoryDailySaleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dailyLayout, @NonNull LinearLayout goodsLayout,
      @NonNull FrameLayout goodsLayoutBg, @NonNull SimpleDraweeView titleBg,
      @NonNull RelativeLayout titleBgLayout, @NonNull ImageView titleIcon,
      @NonNull YxTextView titleMore, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.dailyLayout = dailyLayout;
    this.goodsLayout = goodsLayout;
    this.goodsLayoutBg = goodsLayoutBg;
    this.titleBg = titleBg;
    this.titleBgLayout = titleBgLayout;
    this.titleIcon = titleIcon;
    this.titleMore = titleMore;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDailySaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDailySaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the addView below uses it
    // directly.
    View root = inflater.inflate(R.layout.item_category_daily_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDailySaleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so dailyLayout and getRoot return the same
      // view; this cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout dailyLayout = (LinearLayout) rootView;

      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout_bg;
      FrameLayout goodsLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayoutBg == null) {
        break missingId;
      }

      id = R.id.title_bg;
      SimpleDraweeView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_bg_layout;
      RelativeLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_more;
      // The found view is cast to YxTextView on assignment, so a view of another class carrying
      // this id throws ClassCastException rather than breaking to the missing-id report.
      YxTextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // rootView and dailyLayout are passed as separate arguments but are the same object.
      return new ItemCategoryDailySaleLayoutBinding((LinearLayout) rootView, dailyLayout,
          goodsLayout, goodsLayoutBg, titleBg, titleBgLayout, titleIcon, titleMore, titleName);
    }
    // Runs only after a break, when id holds the failing lookup; for example, it names title_icon
    // if that child is absent while the three before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
