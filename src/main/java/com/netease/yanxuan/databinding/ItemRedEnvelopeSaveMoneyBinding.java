/*
 * Binds item_red_envelope_save_money, a FrameLayout root that holds a RedEnvelopeSaveMoneyHeader
 * and a plain View with the id space. inflate inflates the layout, attaches it with addView only
 * when asked, and then delegates to bind. bind resolves both children in order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeSaveMoneyHeader;

public final class ItemRedEnvelopeSaveMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RedEnvelopeSaveMoneyHeader redEnvelopSaveMoneyHeader;

  /**
   * Typed only as View, so any view class placed in the layout under the space id satisfies the
   * lookup.
   */
  @NonNull
  public final View space;

  private ItemRedEnvelopeSaveMoneyBinding(@NonNull FrameLayout rootView,
      @NonNull RedEnvelopeSaveMoneyHeader redEnvelopSaveMoneyHeader, @NonNull View space) {
    this.rootView = rootView;
    this.redEnvelopSaveMoneyHeader = redEnvelopSaveMoneyHeader;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeSaveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeSaveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_envelope_save_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeSaveMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The header is checked before space, so when both are absent the message names
    // red_envelop_save_money_header.
    missingId: {
      id = com.netease.yanxuan.R.id.red_envelop_save_money_header;
      @Nullable RedEnvelopeSaveMoneyHeader redEnvelopSaveMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopSaveMoneyHeader == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.space;
      @Nullable View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after both lookups succeed, so a root of another type
      // with both children present fails here with ClassCastException.
      return new ItemRedEnvelopeSaveMoneyBinding((FrameLayout) rootView,
          redEnvelopSaveMoneyHeader, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
