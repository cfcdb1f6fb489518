/*
 * Binds the extra-service item layout, exposing its root both as the private root and as
 * llService, plus three required TextViews. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and passes the root to bind. Bind first casts
 * the root, then looks up the description, limit and title ids in that order, and either returns
 * the holder or throws naming the first missing id.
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

public final class ItemComposeOrderExtraServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, since bind assigns the cast root to it instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvServiceLimit;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Private so instances come only from bind, which passes the same root object for both rootView
   * and llService.
   */
  private ItemComposeOrderExtraServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llService, @NonNull TextView tvServiceDesc,
      @NonNull TextView tvServiceLimit, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.llService = llService;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServiceLimit = tvServiceLimit;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComposeOrderExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComposeOrderExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root and bind can cast it; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_compose_order_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComposeOrderExtraServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException immediately; id is not yet set here, which is harmless because a break
      // can only follow an assignment of id.
      LinearLayout llService = (LinearLayout) rootView;

      // Worked example: if tv_service_desc and tv_service_title are both absent, tv_service_desc
      // is checked first and is the one reported.
      id = R.id.tv_service_desc;
      // The result is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_limit;
      TextView tvServiceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLimit == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field, which cannot fail because the same
      // cast already succeeded for llService.
      return new ItemComposeOrderExtraServiceBinding((LinearLayout) rootView, llService,
          tvServiceDesc, tvServiceLimit, tvServiceTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like :id/tv_service_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract of bind, so callers never get a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
