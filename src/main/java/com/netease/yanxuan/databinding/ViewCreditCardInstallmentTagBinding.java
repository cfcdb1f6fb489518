/*
 * Binds the view_credit_card_installment_tag layout to typed fields: a LinearLayout root holding a
 * TextView and a SimpleDraweeView. The root is exposed both through getRoot and as container.
 * inflate builds the view tree and hands it to bind, which checks both children and throws, naming
 * the first absent id, if either is missing.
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

public final class ViewCreditCardInstallmentTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView img;

  private ViewCreditCardInstallmentTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView desc, @NonNull SimpleDraweeView img) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardInstallmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardInstallmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below does any attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_credit_card_installment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardInstallmentTagBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // The container is the root, which findChildViewById does not search, so it is cast instead.
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when children are also missing.
      LinearLayout container = (LinearLayout) rootView;

      // If desc is found but img is not, id is R.id.img at the break and the message names img.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ViewCreditCardInstallmentTagBinding((LinearLayout) rootView, container, desc, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
