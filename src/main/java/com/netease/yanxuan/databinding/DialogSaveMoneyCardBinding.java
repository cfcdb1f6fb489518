/*
 * Binds the save-money-card dialog layout, a LinearLayout root holding a cancel image and a
 * SimpleDraweeView, to typed fields. Inflation goes through bind, which resolves both children by
 * id and throws if either is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogSaveMoneyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final SimpleDraweeView saveMoneyCardPic;

  private DialogSaveMoneyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull SimpleDraweeView saveMoneyCardPic) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveMoneyCardPic = saveMoneyCardPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params fit parent while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_save_money_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveMoneyCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving the block by break keeps the id of the missing
    // child. cancel is checked before save_money_card_pic.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save_money_card_pic;
      SimpleDraweeView saveMoneyCardPic = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyCardPic == null) {
        break missingId;
      }

      return new DialogSaveMoneyCardBinding((LinearLayout) rootView, cancel, saveMoneyCardPic);
    }
    // Example: a layout lacking save_money_card_pic exits with id equal to
    // R.id.save_money_card_pic, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
