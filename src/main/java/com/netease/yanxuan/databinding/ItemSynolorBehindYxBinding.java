/*
 * Gives typed access to R.layout.item_synolor_behind_yx. bind finds three TextViews, three
 * SimpleDraweeViews and a header view under the root LinearLayout. It wraps the header in its own
 * ItemViewSynoLorHeaderBinding, so the header's children are reached through synoLorHeader and not
 * through this class. inflate creates the view tree and passes its root to bind, which throws a
 * NullPointerException naming the first id it cannot find. The header binding is built as soon as
 * the header view is found, before the remaining lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Holds the root LinearLayout of R.layout.item_synolor_behind_yx, six required views and a
 * nested binding for the header child.
 */
public final class ItemSynolorBehindYxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 简介
   */
  @NonNull
  public final TextView synoLorContentTv;

  /**
   * Holds the binding created from the view found under R.id.special_topic_header, not that view
   * itself.
   */
  @NonNull
  public final ItemViewSynoLorHeaderBinding synoLorHeader;

  /**
   * 素材阅读数
   */
  @NonNull
  public final TextView synoLorReadCountTv;

  /**
   * 素材标题
   */
  @NonNull
  public final TextView synoLorTitleTv;

  /**
   * stImg1, stImg2 and stImg3 are resolved from st_img1, st_img2 and st_img3, checked in that
   * order.
   */
  @NonNull
  public final SimpleDraweeView stImg1;

  @NonNull
  public final SimpleDraweeView stImg2;

  @NonNull
  public final SimpleDraweeView stImg3;

  /**
   * Private; bind is the only caller, and it passes the header already wrapped in its binding.
   */
  private ItemSynolorBehindYxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView synoLorContentTv,
      @NonNull ItemViewSynoLorHeaderBinding synoLorHeader,
      @NonNull TextView synoLorReadCountTv, @NonNull TextView synoLorTitleTv,
      @NonNull SimpleDraweeView stImg1, @NonNull SimpleDraweeView stImg2,
      @NonNull SimpleDraweeView stImg3) {
    this.rootView = rootView;
    this.synoLorContentTv = synoLorContentTv;
    this.synoLorHeader = synoLorHeader;
    this.synoLorReadCountTv = synoLorReadCountTv;
    this.synoLorTitleTv = synoLorTitleTv;
    this.stImg1 = stImg1;
    this.stImg2 = stImg2;
    this.stImg3 = stImg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynolorBehindYxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynolorBehindYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams while attachToRoot stays false, so bind receives the layout's
    // root.
    View root = inflater.inflate(R.layout.item_synolor_behind_yx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynolorBehindYxBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The ids used here begin with special_topic rather than following the field names, so each
      // field is tied to its id only by these lookups.
      id = R.id.special_topic_content_tv;
      TextView synoLorContentTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorContentTv == null) {
        break missingId;
      }

      id = R.id.special_topic_header;
      // Looked up as a plain View, because only ItemViewSynoLorHeaderBinding.bind uses it.
      View synoLorHeader = ViewBindings.findChildViewById(rootView, id);
      if (synoLorHeader == null) {
        break missingId;
      }
      // Runs before the read count, title and image lookups, so if one of those is missing, this
      // header binding is built and then dropped when the exception is thrown.
      ItemViewSynoLorHeaderBinding binding_synoLorHeader = ItemViewSynoLorHeaderBinding.bind(synoLorHeader);

      id = R.id.special_topic_read_count_tv;
      TextView synoLorReadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorReadCountTv == null) {
        break missingId;
      }

      id = R.id.special_topic_title_tv;
      TextView synoLorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorTitleTv == null) {
        break missingId;
      }

      id = R.id.st_img1;
      SimpleDraweeView stImg1 = ViewBindings.findChildViewById(rootView, id);
      if (stImg1 == null) {
        break missingId;
      }

      id = R.id.st_img2;
      SimpleDraweeView stImg2 = ViewBindings.findChildViewById(rootView, id);
      if (stImg2 == null) {
        break missingId;
      }

      id = R.id.st_img3;
      SimpleDraweeView stImg3 = ViewBindings.findChildViewById(rootView, id);
      if (stImg3 == null) {
        break missingId;
      }

      // Requires a LinearLayout at the layout's root, or the cast throws ClassCastException.
      return new ItemSynolorBehindYxBinding((LinearLayout) rootView, synoLorContentTv,
          binding_synoLorHeader, synoLorReadCountTv, synoLorTitleTv, stImg1, stImg2,
          stImg3);
    }
    // For example, with only st_img2 absent, the header binding and four lookups succeed, and id
    // still holds R.id.st_img2 when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
