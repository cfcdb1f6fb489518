/*
 * Holds typed references to the views of the item_installment layout, so callers reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root to bind directly. bind resolves
 * eight views by ID under the root and then casts the root to LinearLayout. An instance exists
 * only when every lookup succeeds, so each public field is non-null. All fields are final and set
 * once in the private constructor.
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
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ItemInstallmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addCardRemind;

  @NonNull
  public final TextView addOrChangeCardAction;

  @NonNull
  public final LinearLayout addOrChangeCardContainer;

  @NonNull
  public final TextView bindCardBankName;

  @NonNull
  public final LinearLayout bindCardContainer;

  @NonNull
  public final SimpleDraweeView bindCardLogo;

  @NonNull
  public final TextView bindCardPromDesc;

  /**
   * Bound from R.id.hb_container, so this field name does not follow its ID text the way the other
   * fields do.
   */
  @NonNull
  public final FlowLayout hbContainer;

  private ItemInstallmentBinding(@NonNull LinearLayout rootView, @NonNull View addCardRemind,
      @NonNull TextView addOrChangeCardAction, @NonNull LinearLayout addOrChangeCardContainer,
      @NonNull TextView bindCardBankName, @NonNull LinearLayout bindCardContainer,
      @NonNull SimpleDraweeView bindCardLogo, @NonNull TextView bindCardPromDesc,
      @NonNull FlowLayout hbContainer) {
    this.rootView = rootView;
    this.addCardRemind = addCardRemind;
    this.addOrChangeCardAction = addOrChangeCardAction;
    this.addOrChangeCardContainer = addOrChangeCardContainer;
    this.bindCardBankName = bindCardBankName;
    this.bindCardContainer = bindCardContainer;
    this.bindCardLogo = bindCardLogo;
    this.bindCardPromDesc = bindCardPromDesc;
    this.hbContainer = hbContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater derives no layout params for the root from its XML attributes,
    // and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout params. Attaching is
    // done below by addView, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_installment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so on a miss id names the view that was
    // not found. For example, if bindCardLogo is absent, the break leaves id as R.id.bindCardLogo,
    // and the exception message carries that resource name.
    missingId: {
      id = R.id.addCardRemind;
      View addCardRemind = ViewBindings.findChildViewById(rootView, id);
      if (addCardRemind == null) {
        break missingId;
      }

      id = R.id.addOrChangeCardAction;
      TextView addOrChangeCardAction = ViewBindings.findChildViewById(rootView, id);
      if (addOrChangeCardAction == null) {
        break missingId;
      }

      id = R.id.addOrChangeCardContainer;
      LinearLayout addOrChangeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOrChangeCardContainer == null) {
        break missingId;
      }

      id = R.id.bindCardBankName;
      TextView bindCardBankName = ViewBindings.findChildViewById(rootView, id);
      if (bindCardBankName == null) {
        break missingId;
      }

      id = R.id.bindCardContainer;
      LinearLayout bindCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindCardContainer == null) {
        break missingId;
      }

      id = R.id.bindCardLogo;
      SimpleDraweeView bindCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (bindCardLogo == null) {
        break missingId;
      }

      id = R.id.bindCardPromDesc;
      TextView bindCardPromDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindCardPromDesc == null) {
        break missingId;
      }

      id = R.id.hb_container;
      FlowLayout hbContainer = ViewBindings.findChildViewById(rootView, id);
      if (hbContainer == null) {
        break missingId;
      }

      // The root cast runs only after all eight views are found. A root that is not a LinearLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new ItemInstallmentBinding((LinearLayout) rootView, addCardRemind,
          addOrChangeCardAction, addOrChangeCardContainer, bindCardBankName, bindCardContainer,
          bindCardLogo, bindCardPromDesc, hbContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
