/*
 * Binds the item_message_check_delivery_assistant layout, a LinearLayout root with a Fresco
 * SimpleDraweeView and five TextViews, into typed fields. Both inflate overloads end in bind,
 * which looks up the six children in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first missing id. No state exists beyond the final
 * fields, which are set once at construction.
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

public final class ItemMessageCheckDeliveryAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvExpressAssistant;

  @NonNull
  public final TextView tvCompanyExpressAssistant;

  @NonNull
  public final TextView tvCountExpressAssistant;

  @NonNull
  public final TextView tvNameExpressAssistant;

  @NonNull
  public final TextView tvPackageExpressAssistant;

  @NonNull
  public final TextView tvTitleExpressAssistant;

  /**
   * Called only from bind with six lookups already checked for null, so every public field is
   * non-null for the life of the binding.
   */
  private ItemMessageCheckDeliveryAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvExpressAssistant,
      @NonNull TextView tvCompanyExpressAssistant, @NonNull TextView tvCountExpressAssistant,
      @NonNull TextView tvNameExpressAssistant, @NonNull TextView tvPackageExpressAssistant,
      @NonNull TextView tvTitleExpressAssistant) {
    this.rootView = rootView;
    this.sdvExpressAssistant = sdvExpressAssistant;
    this.tvCompanyExpressAssistant = tvCompanyExpressAssistant;
    this.tvCountExpressAssistant = tvCountExpressAssistant;
    this.tvNameExpressAssistant = tvNameExpressAssistant;
    this.tvPackageExpressAssistant = tvPackageExpressAssistant;
    this.tvTitleExpressAssistant = tvTitleExpressAssistant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCheckDeliveryAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCheckDeliveryAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, happens through addView below
    // so the root is still passed to bind.
    View root = inflater.inflate(R.layout.item_message_check_delivery_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCheckDeliveryAssistantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before every search, so a break leaves it on the first missing view; if the
    // image and tv_company_express_assistant resolve but tv_count_express_assistant is missing,
    // the message names tv_count_express_assistant.
    missingId: {
      id = R.id.sdv_express_assistant;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      SimpleDraweeView sdvExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (sdvExpressAssistant == null) {
        break missingId;
      }

      id = R.id.tv_company_express_assistant;
      TextView tvCompanyExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyExpressAssistant == null) {
        break missingId;
      }

      id = R.id.tv_count_express_assistant;
      TextView tvCountExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvCountExpressAssistant == null) {
        break missingId;
      }

      id = R.id.tv_name_express_assistant;
      TextView tvNameExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvNameExpressAssistant == null) {
        break missingId;
      }

      id = R.id.tv_package_express_assistant;
      TextView tvPackageExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExpressAssistant == null) {
        break missingId;
      }

      id = R.id.tv_title_express_assistant;
      TextView tvTitleExpressAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpressAssistant == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type fails here.
      return new ItemMessageCheckDeliveryAssistantBinding((LinearLayout) rootView,
          sdvExpressAssistant, tvCompanyExpressAssistant, tvCountExpressAssistant,
          tvNameExpressAssistant, tvPackageExpressAssistant, tvTitleExpressAssistant);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
