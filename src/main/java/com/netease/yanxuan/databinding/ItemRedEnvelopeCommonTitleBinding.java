/*
 * Binds the item_red_envelope_common_title layout, whose root must be a FrameLayout, to final
 * references for nine required descendant views. Either inflate overload builds the view tree and
 * passes its root to bind, which can also wrap a tree inflated elsewhere. bind looks up each child
 * by ID in a fixed order. It either returns a fully populated instance or throws naming the first
 * ID it could not find, so no partly filled binding is ever returned.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemRedEnvelopeCommonTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final LinearLayout llRedEnvelopeContent;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final View redEnvelopeSelected;

  @NonNull
  public final LinearLayout redEnvelopeTagContainer;

  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final YxTextView tvTime;

  /**
   * Private, so every instance comes from bind after all nine lookups succeeded; the argument
   * order must match the call at the end of bind.
   */
  private ItemRedEnvelopeCommonTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUse,
      @NonNull LinearLayout llRedEnvelopeContent, @NonNull LinearLayout llTimeContainer,
      @NonNull View redEnvelopeSelected, @NonNull LinearLayout redEnvelopeTagContainer,
      @NonNull YxTextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull YxTextView tvTime) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.llRedEnvelopeContent = llRedEnvelopeContent;
    this.llTimeContainer = llTimeContainer;
    this.redEnvelopeSelected = redEnvelopeSelected;
    this.redEnvelopeTagContainer = redEnvelopeTagContainer;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this call returns the inflated root itself, not the
    // parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_red_envelope_common_title, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the ID whose lookup failed.
    missingId: {
      // The lookups run in this order, so if both btn_use and tv_time are absent, the error names
      // btn_use.
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ll_red_envelope_content;
      LinearLayout llRedEnvelopeContent = ViewBindings.findChildViewById(rootView, id);
      if (llRedEnvelopeContent == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.red_envelope_selected;
      View redEnvelopeSelected = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeSelected == null) {
        break missingId;
      }

      id = R.id.red_envelope_tag_container;
      LinearLayout redEnvelopeTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, even
      // after every child was found.
      return new ItemRedEnvelopeCommonTitleBinding((FrameLayout) rootView, btnUse,
          llRedEnvelopeContent, llTimeContainer, redEnvelopeSelected, redEnvelopeTagContainer,
          tvDesc, tvMoney, tvMoneyUnit, tvTime);
    }
    // Turns the integer ID back into a full resource name of the form package:id/entry, for
    // example one ending in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
