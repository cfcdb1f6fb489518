/*
 * Connects the item_manu_tag_list_unit layout to typed fields for its LinearLayout root and nine
 * children. These are four TextViews, four Fresco SimpleDraweeViews and one RelativeLayout
 * container. Both inflate overloads end in bind, which looks up the nine ids in a fixed order and
 * stops at the first one that is absent. It throws a NullPointerException that carries that id's
 * resource name, so a binding exists only when every field has a view. The private constructor
 * stores the found views once in final fields, and getRoot returns the root for adding to a parent
 * or list.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemManuTagListUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manuItemDesc;

  @NonNull
  public final TextView manuItemName;

  @NonNull
  public final TextView manuItemNewTag;

  /**
   * The three numbered picture views are separate required children; bind looks them up in order
   * pic1, pic2, pic3.
   */
  @NonNull
  public final SimpleDraweeView manuItemPic1;

  @NonNull
  public final SimpleDraweeView manuItemPic2;

  @NonNull
  public final SimpleDraweeView manuItemPic3;

  @NonNull
  public final TextView manuItemPrice;

  /**
   * Held as RelativeLayout, so the view with manu_pic_container must be a RelativeLayout or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final RelativeLayout manuPicContainer;

  @NonNull
  public final SimpleDraweeView manuTagListBgPicSdv;

  /**
   * Arguments are positional and several share a type, so a swap between, for example, two
   * TextViews or two SimpleDraweeViews would still compile; the order must match the call in bind.
   */
  private ItemManuTagListUnitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manuItemDesc, @NonNull TextView manuItemName,
      @NonNull TextView manuItemNewTag, @NonNull SimpleDraweeView manuItemPic1,
      @NonNull SimpleDraweeView manuItemPic2, @NonNull SimpleDraweeView manuItemPic3,
      @NonNull TextView manuItemPrice, @NonNull RelativeLayout manuPicContainer,
      @NonNull SimpleDraweeView manuTagListBgPicSdv) {
    this.rootView = rootView;
    this.manuItemDesc = manuItemDesc;
    this.manuItemName = manuItemName;
    this.manuItemNewTag = manuItemNewTag;
    this.manuItemPic1 = manuItemPic1;
    this.manuItemPic2 = manuItemPic2;
    this.manuItemPic3 = manuItemPic3;
    this.manuItemPrice = manuItemPrice;
    this.manuPicContainer = manuPicContainer;
    this.manuTagListBgPicSdv = manuTagListBgPicSdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManuTagListUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManuTagListUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root; attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manu_tag_list_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManuTagListUnitBinding bind(@NonNull View rootView) {
    // id holds the first required view that is looked up, used in the error if it is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both manu_item_desc and manu_item_price are
      // absent, the error names manu_item_desc because it is checked first.
      id = R.id.manu_item_desc;
      TextView manuItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (manuItemDesc == null) {
        break missingId;
      }

      id = R.id.manu_item_name;
      TextView manuItemName = ViewBindings.findChildViewById(rootView, id);
      if (manuItemName == null) {
        break missingId;
      }

      id = R.id.manu_item_new_tag;
      TextView manuItemNewTag = ViewBindings.findChildViewById(rootView, id);
      if (manuItemNewTag == null) {
        break missingId;
      }

      id = R.id.manu_item_pic1;
      SimpleDraweeView manuItemPic1 = ViewBindings.findChildViewById(rootView, id);
      if (manuItemPic1 == null) {
        break missingId;
      }

      id = R.id.manu_item_pic2;
      SimpleDraweeView manuItemPic2 = ViewBindings.findChildViewById(rootView, id);
      if (manuItemPic2 == null) {
        break missingId;
      }

      id = R.id.manu_item_pic3;
      SimpleDraweeView manuItemPic3 = ViewBindings.findChildViewById(rootView, id);
      if (manuItemPic3 == null) {
        break missingId;
      }

      id = R.id.manu_item_price;
      TextView manuItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (manuItemPrice == null) {
        break missingId;
      }

      id = R.id.manu_pic_container;
      RelativeLayout manuPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (manuPicContainer == null) {
        break missingId;
      }

      id = R.id.manu_tag_list_bg_pic_sdv;
      SimpleDraweeView manuTagListBgPicSdv = ViewBindings.findChildViewById(rootView, id);
      if (manuTagListBgPicSdv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemManuTagListUnitBinding((LinearLayout) rootView, manuItemDesc, manuItemName,
          manuItemNewTag, manuItemPic1, manuItemPic2, manuItemPic3, manuItemPrice,
          manuPicContainer, manuTagListBgPicSdv);
    }
    // id still holds the lookup that returned null, so a missing manu_tag_list_bg_pic_sdv gives a
    // message ending in id/manu_tag_list_bg_pic_sdv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
