/*
 * Gives typed field access to the child views of the view_merge_goods_bottom_layout layout. In one
 * field, hLine, it holds a nested ViewHorizontalLine1pxBlackAlpha15Binding built from the view
 * with id h_line, not the raw view. inflate creates the layout and passes its root to bind. bind
 * looks up nine ids in order and wraps h_line as soon as it is found. It builds the binding only
 * once every lookup succeeds; otherwise it reports the first missing id in a NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewMergeGoodsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGetGift;

  @NonNull
  public final Button btnMergeGoodsBackCart;

  @NonNull
  public final TextView clickGetGiftTip;

  /**
   * Holds the nested binding for the view with id h_line, so callers reach that part of the layout
   * through this object rather than through a plain view field.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding hLine;

  @NonNull
  public final FrameLayout lvConfirm;

  @NonNull
  public final TextView tvHasselectCountGift;

  @NonNull
  public final TextView tvMergeGoodsCartSum;

  @NonNull
  public final YxTextView tvMergeGoodsDesp;

  @NonNull
  public final TextView tvSum;

  /**
   * Private; bind is the only caller, and it passes the already wrapped h_line binding rather than
   * the raw view.
   */
  private ViewMergeGoodsBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGetGift, @NonNull Button btnMergeGoodsBackCart,
      @NonNull TextView clickGetGiftTip, @NonNull ViewHorizontalLine1pxBlackAlpha15Binding hLine,
      @NonNull FrameLayout lvConfirm, @NonNull TextView tvHasselectCountGift,
      @NonNull TextView tvMergeGoodsCartSum, @NonNull YxTextView tvMergeGoodsDesp,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.btnGetGift = btnGetGift;
    this.btnMergeGoodsBackCart = btnMergeGoodsBackCart;
    this.clickGetGiftTip = clickGetGiftTip;
    this.hLine = hLine;
    this.lvConfirm = lvConfirm;
    this.tvHasselectCountGift = tvHasselectCountGift;
    this.tvMergeGoodsCartSum = tvMergeGoodsCartSum;
    this.tvMergeGoodsDesp = tvMergeGoodsDesp;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeGoodsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeGoodsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself; the parent only contributes
    // LayoutParams at this step.
    View root = inflater.inflate(R.layout.view_merge_goods_bottom_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, despite the nullable marking.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeGoodsBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_get_gift;
      Button btnGetGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGift == null) {
        break missingId;
      }

      id = R.id.btn_merge_goods_back_cart;
      Button btnMergeGoodsBackCart = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeGoodsBackCart == null) {
        break missingId;
      }

      id = R.id.click_get_gift_tip;
      TextView clickGetGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (clickGetGiftTip == null) {
        break missingId;
      }

      id = R.id.h_line;
      // Looked up as a plain View because only the nested binding's bind needs it; a null result
      // still breaks out with id set to h_line.
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining lookups; if a later lookup fails, this wrapper is
      // dropped along with everything else found so far.
      ViewHorizontalLine1pxBlackAlpha15Binding binding_hLine = ViewHorizontalLine1pxBlackAlpha15Binding.bind(hLine);

      id = R.id.lv_confirm;
      FrameLayout lvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hasselect_count_gift;
      TextView tvHasselectCountGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHasselectCountGift == null) {
        break missingId;
      }

      id = R.id.tv_merge_goods_cart_sum;
      TextView tvMergeGoodsCartSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeGoodsCartSum == null) {
        break missingId;
      }

      id = R.id.tv_merge_goods_desp;
      YxTextView tvMergeGoodsDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeGoodsDesp == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ViewMergeGoodsBottomLayoutBinding((FrameLayout) rootView, btnGetGift,
          btnMergeGoodsBackCart, clickGetGiftTip, binding_hLine, lvConfirm, tvHasselectCountGift,
          tvMergeGoodsCartSum, tvMergeGoodsDesp, tvSum);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
