/*
 * Binds the promotion sub-layout item, whose FrameLayout root is exposed again as subLayout, to
 * typed fields for a description, an image, a frame holding the picture and a toast text view.
 * Callers get an instance from inflate or bind. bind resolves the four children in declaration
 * order and constructs the holder only when all four are found; otherwise it throws naming the
 * missing one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemUserpagePromotionSubLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final SimpleDraweeView itemImg;

  @NonNull
  public final FrameLayout picLayout;

  @NonNull
  public final FrameLayout subLayout;

  @NonNull
  public final TextView tvToast;

  private ItemUserpagePromotionSubLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemDesc, @NonNull SimpleDraweeView itemImg,
      @NonNull FrameLayout picLayout, @NonNull FrameLayout subLayout, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemImg = itemImg;
    this.picLayout = picLayout;
    this.subLayout = subLayout;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpagePromotionSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpagePromotionSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_promotion_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpagePromotionSubLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break from any later null check leaves the failing
      // id behind. For example, if item_desc and item_img exist but pic_layout does not, the
      // message names pic_layout.
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_img;
      SimpleDraweeView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      // findChildViewById searches the children below the root, so picLayout is a nested
      // FrameLayout distinct from the root.
      FrameLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      // Unlike the other fields, the root is not searched for but cast directly, which is why this
      // step has no null check and no id assignment.
      FrameLayout subLayout = (FrameLayout) rootView;

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ItemUserpagePromotionSubLayoutBinding((FrameLayout) rootView, itemDesc, itemImg,
          picLayout, subLayout, tvToast);
    }
    // Reached only by a break; the resource name of the last assigned id identifies which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
