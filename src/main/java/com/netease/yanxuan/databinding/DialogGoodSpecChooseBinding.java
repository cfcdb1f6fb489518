/*
 * Inflates or wraps the goods spec-choose dialog layout and exposes its confirm button, spec
 * chooser view, help icon, hint row and text, and two nested containers as typed fields. bind
 * resolves seven children by id in declared order and throws a NullPointerException naming the
 * first id not found. The background field is not looked up; it is the root FrameLayout itself, so
 * it and getRoot return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;

public final class DialogGoodSpecChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final GoodsSpecChooseView cuvSpcChoose;

  @NonNull
  public final FrameLayout fvBackground;

  @NonNull
  public final ImageView imgHelpSpecChoose;

  @NonNull
  public final LinearLayout llHintSpecChoose;

  @NonNull
  public final FrameLayout lvSpcChooseContainer;

  @NonNull
  public final LinearLayout lvSpcChooseContentContainer;

  @NonNull
  public final TextView tvHintSpecChoose;

  private DialogGoodSpecChooseBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn,
      @NonNull GoodsSpecChooseView cuvSpcChoose, @NonNull FrameLayout fvBackground,
      @NonNull ImageView imgHelpSpecChoose, @NonNull LinearLayout llHintSpecChoose,
      @NonNull FrameLayout lvSpcChooseContainer, @NonNull LinearLayout lvSpcChooseContentContainer,
      @NonNull TextView tvHintSpecChoose) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.cuvSpcChoose = cuvSpcChoose;
    this.fvBackground = fvBackground;
    this.imgHelpSpecChoose = imgHelpSpecChoose;
    this.llHintSpecChoose = llHintSpecChoose;
    this.lvSpcChooseContainer = lvSpcChooseContainer;
    this.lvSpcChooseContentContainer = lvSpcChooseContentContainer;
    this.tvHintSpecChoose = tvHintSpecChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodSpecChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodSpecChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the new root. With true it would
    // hand back the parent, and bind would check the wrong view.
    View root = inflater.inflate(R.layout.dialog_good_spec_choose, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodSpecChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.cuv_spc_choose;
      GoodsSpecChooseView cuvSpcChoose = ViewBindings.findChildViewById(rootView, id);
      if (cuvSpcChoose == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this field can never be reported missing and id
      // keeps the last looked-up value; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout fvBackground = (FrameLayout) rootView;

      id = R.id.img_help_spec_choose;
      ImageView imgHelpSpecChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpSpecChoose == null) {
        break missingId;
      }

      id = R.id.ll_hint_spec_choose;
      LinearLayout llHintSpecChoose = ViewBindings.findChildViewById(rootView, id);
      if (llHintSpecChoose == null) {
        break missingId;
      }

      // The outer container is checked before the inner content container, so when both are absent
      // the message names lv_spc_choose_container.
      id = R.id.lv_spc_choose_container;
      FrameLayout lvSpcChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSpcChooseContainer == null) {
        break missingId;
      }

      id = R.id.lv_spc_choose_content_container;
      LinearLayout lvSpcChooseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvSpcChooseContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_hint_spec_choose;
      TextView tvHintSpecChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSpecChoose == null) {
        break missingId;
      }

      return new DialogGoodSpecChooseBinding((FrameLayout) rootView, confirmBtn, cuvSpcChoose,
          fvBackground, imgHelpSpecChoose, llHintSpecChoose, lvSpcChooseContainer,
          lvSpcChooseContentContainer, tvHintSpecChoose);
    }
    // getResourceName turns the failing integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
