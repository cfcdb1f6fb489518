/*
 * Binds the bonus-entrance layout: a LinearLayout root holding a TextView, an ImageButton, an
 * inner LinearLayout and a YxTextView. inflate passes the new view to bind, which resolves the
 * four ids in order and builds the holder, or throws a NullPointerException naming the first id it
 * could not find. Fields are final and public, so callers read views straight off the binding.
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

public final class ViewGoodsDetailBonusEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFetch;

  @NonNull
  public final ImageButton imgArrowIndicator;

  @NonNull
  public final LinearLayout lvBonusContent;

  @NonNull
  public final YxTextView tvBonusTag;

  private ViewGoodsDetailBonusEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFetch, @NonNull ImageButton imgArrowIndicator,
      @NonNull LinearLayout lvBonusContent, @NonNull YxTextView tvBonusTag) {
    this.rootView = rootView;
    this.btnFetch = btnFetch;
    this.imgArrowIndicator = imgArrowIndicator;
    this.lvBonusContent = lvBonusContent;
    this.tvBonusTag = tvBonusTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailBonusEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailBonusEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; addView below does the attaching when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_bonus_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailBonusEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_fetch;
      TextView btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.img_arrow_indicator;
      ImageButton imgArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIndicator == null) {
        break missingId;
      }

      id = R.id.lv_bonus_content;
      LinearLayout lvBonusContent = ViewBindings.findChildViewById(rootView, id);
      if (lvBonusContent == null) {
        break missingId;
      }

      id = R.id.tv_bonus_tag;
      // findChildViewById returns the view typed as the variable, so a tv_bonus_tag that is not a
      // YxTextView fails with ClassCastException here rather than with a missing-id error.
      YxTextView tvBonusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTag == null) {
        break missingId;
      }

      return new ViewGoodsDetailBonusEntranceBinding((LinearLayout) rootView, btnFetch,
          imgArrowIndicator, lvBonusContent, tvBonusTag);
    }
    // id holds the id of the failed lookup, e.g. R.id.lv_bonus_content if btn_fetch and
    // img_arrow_indicator were found; getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
