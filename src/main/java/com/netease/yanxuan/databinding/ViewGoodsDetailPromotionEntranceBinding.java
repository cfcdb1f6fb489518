/*
 * Binds the goods-detail promotion entrance layout, whose root is a LinearLayout, to typed fields
 * so callers reach its ten named child views without repeated lookups. Both inflate overloads lead
 * into bind. bind resolves each child by id in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first child it could not find. The root
 * itself is also stored as lvActivityEntrance, so that field and getRoot return the same object.
 * Every field is final and is assigned once in the constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodsDetailPromotionEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvActivityEntrance;

  @NonNull
  public final LinearLayout lvPromotionLine2;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvActivityTag2;

  @NonNull
  public final YxTextView tvEntranceContent;

  @NonNull
  public final YxTextView tvEntranceContent2;

  @NonNull
  public final YxTextView tvEntranceContentTips1;

  @NonNull
  public final YxTextView tvEntranceContentTips2;

  @NonNull
  public final ImageButton tvEntranceFlag;

  @NonNull
  public final YxTextView tvEntranceTips;

  @NonNull
  public final TextView tvPromotionCount;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ViewGoodsDetailPromotionEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvActivityEntrance, @NonNull LinearLayout lvPromotionLine2,
      @NonNull TextView tvActivityTag, @NonNull TextView tvActivityTag2,
      @NonNull YxTextView tvEntranceContent, @NonNull YxTextView tvEntranceContent2,
      @NonNull YxTextView tvEntranceContentTips1, @NonNull YxTextView tvEntranceContentTips2,
      @NonNull ImageButton tvEntranceFlag, @NonNull YxTextView tvEntranceTips,
      @NonNull TextView tvPromotionCount) {
    this.rootView = rootView;
    this.lvActivityEntrance = lvActivityEntrance;
    this.lvPromotionLine2 = lvPromotionLine2;
    this.tvActivityTag = tvActivityTag;
    this.tvActivityTag2 = tvActivityTag2;
    this.tvEntranceContent = tvEntranceContent;
    this.tvEntranceContent2 = tvEntranceContent2;
    this.tvEntranceContentTips1 = tvEntranceContentTips1;
    this.tvEntranceContentTips2 = tvEntranceContentTips2;
    this.tvEntranceFlag = tvEntranceFlag;
    this.tvEntranceTips = tvEntranceTips;
    this.tvPromotionCount = tvPromotionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and its XML layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than the parent, and bind needs that root; passing parent still
    // lets the root's layout params be built against it.
    View root = inflater.inflate(R.layout.view_goods_detail_promotion_entrance, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailPromotionEntranceBinding bind(@NonNull View rootView) {
    // Any absent required child breaks out to the error below with its id.
    int id;
    // id always holds the id tried last, so after a break it names the absent child; e.g. if
    // tv_activity_tag_2 is missing, the first two lookups succeed, the third breaks, and the
    // message ends in id/tv_activity_tag_2.
    missingId: {
      // The root becomes this field by cast with no id check; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      LinearLayout lvActivityEntrance = (LinearLayout) rootView;

      id = R.id.lv_promotion_line_2;
      // findChildViewById searches below the root and yields null when no view has the id; lookups
      // run in this order and stop at the first miss, so later children are never checked.
      LinearLayout lvPromotionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (lvPromotionLine2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag_2;
      TextView tvActivityTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag2 == null) {
        break missingId;
      }

      id = R.id.tv_entrance_content;
      YxTextView tvEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceContent == null) {
        break missingId;
      }

      id = R.id.tv_entrance_content_2;
      YxTextView tvEntranceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceContent2 == null) {
        break missingId;
      }

      id = R.id.tv_entrance_content_tips_1;
      YxTextView tvEntranceContentTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceContentTips1 == null) {
        break missingId;
      }

      id = R.id.tv_entrance_content_tips_2;
      YxTextView tvEntranceContentTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceContentTips2 == null) {
        break missingId;
      }

      id = R.id.tv_entrance_flag;
      ImageButton tvEntranceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceFlag == null) {
        break missingId;
      }

      id = R.id.tv_entrance_tips;
      YxTextView tvEntranceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTips == null) {
        break missingId;
      }

      id = R.id.tv_promotion_count;
      TextView tvPromotionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the rootView
      // field.
      return new ViewGoodsDetailPromotionEntranceBinding((LinearLayout) rootView,
          lvActivityEntrance, lvPromotionLine2, tvActivityTag, tvActivityTag2, tvEntranceContent,
          tvEntranceContent2, tvEntranceContentTips1, tvEntranceContentTips2, tvEntranceFlag,
          tvEntranceTips, tvPromotionCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing child aborts the whole bind, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
