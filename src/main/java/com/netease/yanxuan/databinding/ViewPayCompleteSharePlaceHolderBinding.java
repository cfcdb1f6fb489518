/*
 * Binds view_pay_complete_share_place_holder: a LinearLayout root, also exposed as
 * consumeGetShare, with an envelope-amount TextView and a share-now TextView. Both inflate paths
 * end in bind, which looks up the two children in order and throws naming the first one missing.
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

import com.netease.yanxuan.R;

public final class ViewPayCompleteSharePlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(); it is taken from the root rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout consumeGetShare;

  @NonNull
  public final TextView shareEnvelopeAmount;

  @NonNull
  public final TextView shareToGetEnvelopeNow;

  private ViewPayCompleteSharePlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consumeGetShare, @NonNull TextView shareEnvelopeAmount,
      @NonNull TextView shareToGetEnvelopeNow) {
    this.rootView = rootView;
    this.consumeGetShare = consumeGetShare;
    this.shareEnvelopeAmount = shareEnvelopeAmount;
    this.shareToGetEnvelopeNow = shareToGetEnvelopeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayCompleteSharePlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayCompleteSharePlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_complete_share_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayCompleteSharePlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root fails with
      // ClassCastException before either child is checked.
      LinearLayout consumeGetShare = (LinearLayout) rootView;

      id = R.id.share_envelope_amount;
      TextView shareEnvelopeAmount = ViewBindings.findChildViewById(rootView, id);
      if (shareEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.share_to_get_envelope_now;
      TextView shareToGetEnvelopeNow = ViewBindings.findChildViewById(rootView, id);
      if (shareToGetEnvelopeNow == null) {
        break missingId;
      }

      return new ViewPayCompleteSharePlaceHolderBinding((LinearLayout) rootView, consumeGetShare,
          shareEnvelopeAmount, shareToGetEnvelopeNow);
    }
    // Example: a root with share_envelope_amount but without share_to_get_envelope_now breaks at
    // the second check, and the message names R.id.share_to_get_envelope_now in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
