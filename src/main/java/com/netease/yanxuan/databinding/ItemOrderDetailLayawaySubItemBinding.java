/*
 * Keeps references to the four views of the item_order_detail_layaway_sub_item layout: an arrow
 * icon plus name, status and tag texts, under a FrameLayout root. Inflation through either inflate
 * method ends in bind, which finds each view by id once and holds it in a final field. A missing
 * view aborts binding with a NullPointerException that names the absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailLayawaySubItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to FrameLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView odLayawayListName;

  @NonNull
  public final TextView odLayawayListStatus;

  @NonNull
  public final TextView odLayawayListTag;

  private ItemOrderDetailLayawaySubItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconArrow, @NonNull TextView odLayawayListName,
      @NonNull TextView odLayawayListStatus, @NonNull TextView odLayawayListTag) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.odLayawayListName = odLayawayListName;
    this.odLayawayListStatus = odLayawayListStatus;
    this.odLayawayListTag = odLayawayListTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ItemOrderDetailLayawaySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailLayawaySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens only through addView below, and
    // passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_order_detail_layaway_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailLayawaySubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order icon, name, status, tag. The first null breaks out with id still
    // set to that view's id; for example, a missing tag leaves id at R.id.od_layaway_list_tag.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.od_layaway_list_name;
      TextView odLayawayListName = ViewBindings.findChildViewById(rootView, id);
      if (odLayawayListName == null) {
        break missingId;
      }

      id = R.id.od_layaway_list_status;
      TextView odLayawayListStatus = ViewBindings.findChildViewById(rootView, id);
      if (odLayawayListStatus == null) {
        break missingId;
      }

      id = R.id.od_layaway_list_tag;
      TextView odLayawayListTag = ViewBindings.findChildViewById(rootView, id);
      if (odLayawayListTag == null) {
        break missingId;
      }

      return new ItemOrderDetailLayawaySubItemBinding((FrameLayout) rootView, iconArrow,
          odLayawayListName, odLayawayListStatus, odLayawayListTag);
    }
    // Turning the numeric id into its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
