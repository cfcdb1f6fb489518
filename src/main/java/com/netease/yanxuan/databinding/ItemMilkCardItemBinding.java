/*
 * Gives typed access to the six views of the item_milk_card_item layout under its LinearLayout
 * root. inflate inflates the layout, attaches it when asked, then calls bind. bind looks up each
 * view by ID in a fixed order and builds the instance only when all of them are present. Any
 * missing view stops the lookups at that point and raises NullPointerException naming its ID, so a
 * binding never holds a null field.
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

public final class ItemMilkCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final SimpleDraweeView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView price;

  /**
   * Typed as FrameLayout, so the view with R.id.right_container must be that type or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TextView validTime;

  private ItemMilkCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull SimpleDraweeView goodsImg, @NonNull TextView goodsName, @NonNull TextView price,
      @NonNull FrameLayout rightContainer, @NonNull TextView validTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.price = price;
    this.rightContainer = rightContainer;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilkCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMilkCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; with a non-null parent the inflater only derives layout params. The
    // optional addView below is the only attach, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_milk_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilkCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order. If both goods_name and price are absent, the error names
    // goods_name, because the first break leaves the block.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.goods_img;
      SimpleDraweeView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.valid_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      return new ItemMilkCardItemBinding((LinearLayout) rootView, btnAction, goodsImg, goodsName,
          price, rightContainer, validTime);
    }
    // Runs only after a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
