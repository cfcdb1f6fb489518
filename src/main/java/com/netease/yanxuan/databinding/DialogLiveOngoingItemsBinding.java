/*
 * Binds the dialog_live_ongoing_items layout, which combines a loading indicator, two nested
 * bindings for included layouts, a list, a search container and an anchor view. inflate loads the
 * layout and passes the root to bind, which resolves each required id in turn, wraps the two
 * included views in their own bindings, and treats the root itself as the container field instead
 * of looking it up. A missing id ends bind with a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class DialogLiveOngoingItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgressbar goodsLoading;

  @NonNull
  public final ItemLiveNoticeHeadBinding lvHead;

  @NonNull
  public final ItemLiveNoGoodsBinding lvNoGood;

  @NonNull
  public final LinearLayout lvRootContainer;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final View specWindowAnchor;

  private DialogLiveOngoingItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgressbar goodsLoading, @NonNull ItemLiveNoticeHeadBinding lvHead,
      @NonNull ItemLiveNoGoodsBinding lvNoGood, @NonNull LinearLayout lvRootContainer,
      @NonNull RecyclerView recList, @NonNull FrameLayout searchContainer,
      @NonNull View specWindowAnchor) {
    this.rootView = rootView;
    this.goodsLoading = goodsLoading;
    this.lvHead = lvHead;
    this.lvNoGood = lvNoGood;
    this.lvRootContainer = lvRootContainer;
    this.recList = recList;
    this.searchContainer = searchContainer;
    this.specWindowAnchor = specWindowAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveOngoingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveOngoingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_ongoing_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveOngoingItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goods_loading;
      ArcProgressbar goodsLoading = ViewBindings.findChildViewById(rootView, id);
      if (goodsLoading == null) {
        break missingId;
      }

      id = R.id.lv_head;
      View lvHead = ViewBindings.findChildViewById(rootView, id);
      if (lvHead == null) {
        break missingId;
      }
      // The nested bind runs before lv_no_good is checked, so a failure inside it comes first.
      ItemLiveNoticeHeadBinding binding_lvHead = ItemLiveNoticeHeadBinding.bind(lvHead);

      id = R.id.lv_no_good;
      View lvNoGood = ViewBindings.findChildViewById(rootView, id);
      if (lvNoGood == null) {
        break missingId;
      }
      ItemLiveNoGoodsBinding binding_lvNoGood = ItemLiveNoGoodsBinding.bind(lvNoGood);

      // Cast made in the middle of the lookups: a root that is not a LinearLayout fails here with
      // ClassCastException before rec_list, search_container or spec_window_anchor are checked.
      LinearLayout lvRootContainer = (LinearLayout) rootView;

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.spec_window_anchor;
      View specWindowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (specWindowAnchor == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as lvRootContainer, so the two
      // fields end up holding one object.
      return new DialogLiveOngoingItemsBinding((LinearLayout) rootView, goodsLoading,
          binding_lvHead, binding_lvNoGood, lvRootContainer, recList, searchContainer,
          specWindowAnchor);
    }
    // The message names only the first missing id; for example, if rec_list and search_container
    // are both missing, it names rec_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
