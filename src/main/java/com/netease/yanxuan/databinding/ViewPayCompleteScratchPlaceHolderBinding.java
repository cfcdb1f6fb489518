/*
 * Binds view_pay_complete_scratch_place_holder: a RelativeLayout root, also exposed as
 * consumeGetScratchCard, holding a description TextView and two more TextViews for the scratched
 * and to-scratch states. The inflate methods create the root and pass it to bind. bind checks the
 * three children in order and returns a full binding or throws for the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewPayCompleteScratchPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), so no lookup or null check is done for it.
   */
  @NonNull
  public final RelativeLayout consumeGetScratchCard;

  @NonNull
  public final TextView scratchCardDesc;

  @NonNull
  public final TextView scratchCardScratched;

  @NonNull
  public final TextView scratchCardToScratch;

  private ViewPayCompleteScratchPlaceHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout consumeGetScratchCard, @NonNull TextView scratchCardDesc,
      @NonNull TextView scratchCardScratched, @NonNull TextView scratchCardToScratch) {
    this.rootView = rootView;
    this.consumeGetScratchCard = consumeGetScratchCard;
    this.scratchCardDesc = scratchCardDesc;
    this.scratchCardScratched = scratchCardScratched;
    this.scratchCardToScratch = scratchCardToScratch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayCompleteScratchPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayCompleteScratchPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent only provides layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.view_pay_complete_scratch_place_holder, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayCompleteScratchPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout consumeGetScratchCard = (RelativeLayout) rootView;

      id = R.id.scratch_card_desc;
      TextView scratchCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (scratchCardDesc == null) {
        break missingId;
      }

      id = R.id.scratch_card_scratched;
      TextView scratchCardScratched = ViewBindings.findChildViewById(rootView, id);
      if (scratchCardScratched == null) {
        break missingId;
      }

      id = R.id.scratch_card_to_scratch;
      TextView scratchCardToScratch = ViewBindings.findChildViewById(rootView, id);
      if (scratchCardToScratch == null) {
        break missingId;
      }

      return new ViewPayCompleteScratchPlaceHolderBinding((RelativeLayout) rootView,
          consumeGetScratchCard, scratchCardDesc, scratchCardScratched, scratchCardToScratch);
    }
    // Example: with scratch_card_desc present but scratch_card_scratched absent, the second check
    // breaks, id is R.id.scratch_card_scratched, and scratch_card_to_scratch is never checked. The
    // message is the prefix plus that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
