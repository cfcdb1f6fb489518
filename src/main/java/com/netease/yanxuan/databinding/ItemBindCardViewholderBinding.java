/*
 * Holds typed references to the views of one inflated card item layout: a checkbox, an image,
 * seven text views, three linear containers, a frame and a divider. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and builds
 * the holder through the private constructor. The first child it cannot find stops the lookups and
 * throws a NullPointerException naming that id, so a returned holder always has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Immutable holder whose view fields are final and filled once by bind, so reading a field never
 * repeats a lookup.
 */
public final class ItemBindCardViewholderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; rlExtractCard refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbGcExtractSelect;

  @NonNull
  public final FrameLayout flGcExtractSelect;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * a child, so changing this view changes the item's root.
   */
  @NonNull
  public final RelativeLayout rlExtractCard;

  @NonNull
  public final SimpleDraweeView sdvGcExtractSelect;

  @NonNull
  public final TextView tvCardActualFacePrice;

  @NonNull
  public final TextView tvCardNumberExtractSelect;

  @NonNull
  public final TextView tvCardTypeExtractKey;

  @NonNull
  public final TextView tvExtractActualPrice;

  @NonNull
  public final TextView tvExtractCardKeyValue;

  @NonNull
  public final TextView tvPrefixCardNumber;

  @NonNull
  public final TextView tvStatusExtractSelect;

  @NonNull
  public final View vTopDividerLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ItemBindCardViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbGcExtractSelect, @NonNull FrameLayout flGcExtractSelect,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull RelativeLayout rlExtractCard, @NonNull SimpleDraweeView sdvGcExtractSelect,
      @NonNull TextView tvCardActualFacePrice, @NonNull TextView tvCardNumberExtractSelect,
      @NonNull TextView tvCardTypeExtractKey, @NonNull TextView tvExtractActualPrice,
      @NonNull TextView tvExtractCardKeyValue, @NonNull TextView tvPrefixCardNumber,
      @NonNull TextView tvStatusExtractSelect, @NonNull View vTopDividerLine) {
    this.rootView = rootView;
    this.cbGcExtractSelect = cbGcExtractSelect;
    this.flGcExtractSelect = flGcExtractSelect;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.rlExtractCard = rlExtractCard;
    this.sdvGcExtractSelect = sdvGcExtractSelect;
    this.tvCardActualFacePrice = tvCardActualFacePrice;
    this.tvCardNumberExtractSelect = tvCardNumberExtractSelect;
    this.tvCardTypeExtractKey = tvCardTypeExtractKey;
    this.tvExtractActualPrice = tvExtractActualPrice;
    this.tvExtractCardKeyValue = tvExtractCardKeyValue;
    this.tvPrefixCardNumber = tvPrefixCardNumber;
    this.tvStatusExtractSelect = tvStatusExtractSelect;
    this.vTopDividerLine = vTopDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will live inside a parent.
   */
  @NonNull
  public static ItemBindCardViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ItemBindCardViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attaching is requested; the parent still lets the
    // inflater build matching layout params, and the addView below then attaches the view exactly
    // once.
    View root = inflater.inflate(R.layout.item_bind_card_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemBindCardViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed and skips the return; if
    // both tv_extract_actual_price and tv_prefix_card_number are absent, only
    // tv_extract_actual_price is reported, because it is looked up first.
    missingId: {
      id = R.id.cb_gc_extract_select;
      CheckBox cbGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbGcExtractSelect == null) {
        break missingId;
      }

      id = R.id.fl_gc_extract_select;
      FrameLayout flGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
      if (flGcExtractSelect == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // The cast sits between the layout3 and sdv lookups, so a root of the wrong type throws
      // ClassCastException before the later children are checked.
      RelativeLayout rlExtractCard = (RelativeLayout) rootView;

      id = R.id.sdv_gc_extract_select;
      SimpleDraweeView sdvGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
      if (sdvGcExtractSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_actual_face_price;
      TextView tvCardActualFacePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActualFacePrice == null) {
        break missingId;
      }

      id = R.id.tv_card_number_extract_select;
      TextView tvCardNumberExtractSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberExtractSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_type_extract_key;
      TextView tvCardTypeExtractKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeExtractKey == null) {
        break missingId;
      }

      id = R.id.tv_extract_actual_price;
      TextView tvExtractActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_extract_card_key_value;
      TextView tvExtractCardKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractCardKeyValue == null) {
        break missingId;
      }

      id = R.id.tv_prefix_card_number;
      TextView tvPrefixCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_status_extract_select;
      TextView tvStatusExtractSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExtractSelect == null) {
        break missingId;
      }

      id = R.id.v_top_divider_line;
      View vTopDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopDividerLine == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups have found a view.
      return new ItemBindCardViewholderBinding((RelativeLayout) rootView, cbGcExtractSelect,
          flGcExtractSelect, layout1, layout2, layout3, rlExtractCard, sdvGcExtractSelect,
          tvCardActualFacePrice, tvCardNumberExtractSelect, tvCardTypeExtractKey,
          tvExtractActualPrice, tvExtractCardKeyValue, tvPrefixCardNumber, tvStatusExtractSelect,
          vTopDividerLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
