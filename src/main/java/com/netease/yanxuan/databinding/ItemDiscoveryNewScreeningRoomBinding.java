/*
 * Binds the item_discovery_new_screening_room layout, a LinearLayout root with title and content
 * TextViews, a RecyclerView, and a read-times TextView and LinearLayout. inflate produces the
 * view, and bind resolves the five children in declaration order. bind stops at the first absent
 * id with a NullPointerException that names it, and otherwise returns an instance whose fields are
 * all non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemDiscoveryNewScreeningRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newScreeningRoomContent;

  @NonNull
  public final RecyclerView newScreeningRoomGoods;

  @NonNull
  public final TextView newScreeningRoomReadTimesCount;

  /**
   * Looked up from the root independently of newScreeningRoomReadTimesCount, so each field works
   * on its own without going through the other.
   */
  @NonNull
  public final LinearLayout newScreeningRoomReadTimesLayout;

  @NonNull
  public final TextView newScreeningRoomTitle;

  private ItemDiscoveryNewScreeningRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newScreeningRoomContent, @NonNull RecyclerView newScreeningRoomGoods,
      @NonNull TextView newScreeningRoomReadTimesCount,
      @NonNull LinearLayout newScreeningRoomReadTimesLayout,
      @NonNull TextView newScreeningRoomTitle) {
    this.rootView = rootView;
    this.newScreeningRoomContent = newScreeningRoomContent;
    this.newScreeningRoomGoods = newScreeningRoomGoods;
    this.newScreeningRoomReadTimesCount = newScreeningRoomReadTimesCount;
    this.newScreeningRoomReadTimesLayout = newScreeningRoomReadTimesLayout;
    this.newScreeningRoomTitle = newScreeningRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params because attachToRoot is false. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discovery_new_screening_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryNewScreeningRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each check writes its id first, so a break leaves the failing id. For instance, if content
    // and goods are found but new_screening_room_read_times_count is missing, the last two lookups
    // are skipped and that id is reported.
    missingId: {
      id = R.id.new_screening_room_content;
      TextView newScreeningRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomContent == null) {
        break missingId;
      }

      id = R.id.new_screening_room_goods;
      RecyclerView newScreeningRoomGoods = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomGoods == null) {
        break missingId;
      }

      id = R.id.new_screening_room_read_times_count;
      TextView newScreeningRoomReadTimesCount = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomReadTimesCount == null) {
        break missingId;
      }

      id = R.id.new_screening_room_read_times_layout;
      LinearLayout newScreeningRoomReadTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomReadTimesLayout == null) {
        break missingId;
      }

      id = R.id.new_screening_room_title;
      TextView newScreeningRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (newScreeningRoomTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemDiscoveryNewScreeningRoomBinding((LinearLayout) rootView,
          newScreeningRoomContent, newScreeningRoomGoods, newScreeningRoomReadTimesCount,
          newScreeningRoomReadTimesLayout, newScreeningRoomTitle);
    }
    // Maps the id left by the failed check to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
