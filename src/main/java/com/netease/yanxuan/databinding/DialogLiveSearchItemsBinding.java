/*
 * Binds the dialog_live_search_items layout: a LinearLayout root holding a progress bar, an
 * included no-goods section, a list, a search bar and an anchor view. inflate delegates to bind,
 * which resolves the children by id. The included section is wrapped in its own
 * LiveSearchNoGoodsBinding rather than exposed as a plain view. The root itself is exposed a
 * second time, as lvRootContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.common.talnolor.view.searchview.LiveGoodsListDialogSearchViewBar;

public final class DialogLiveSearchItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgressbar goodsLoading;

  /**
   * Nested binding for the included no-goods layout. Its children are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LiveSearchNoGoodsBinding lvNoGood;

  /**
   * Same object as the one returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout lvRootContainer;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final LiveGoodsListDialogSearchViewBar searchBar;

  @NonNull
  public final View specWindowAnchor;

  private DialogLiveSearchItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgressbar goodsLoading, @NonNull LiveSearchNoGoodsBinding lvNoGood,
      @NonNull LinearLayout lvRootContainer, @NonNull RecyclerView recList,
      @NonNull LiveGoodsListDialogSearchViewBar searchBar, @NonNull View specWindowAnchor) {
    this.rootView = rootView;
    this.goodsLoading = goodsLoading;
    this.lvNoGood = lvNoGood;
    this.lvRootContainer = lvRootContainer;
    this.recList = recList;
    this.searchBar = searchBar;
    this.specWindowAnchor = specWindowAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. If attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSearchItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.goods_loading;
      ArcProgressbar goodsLoading = ViewBindings.findChildViewById(rootView, R.id.goods_loading);
      if (goodsLoading == null) {
        break missingId;
      }

      id = R.id.lv_no_good;
      // The included layout is first found as a plain View by its include id, then passed to
      // LiveSearchNoGoodsBinding.bind to build the nested binding.
      View lvNoGood = ViewBindings.findChildViewById(rootView, R.id.lv_no_good);
      if (lvNoGood == null) {
        break missingId;
      }
      LiveSearchNoGoodsBinding binding_lvNoGood = LiveSearchNoGoodsBinding.bind(lvNoGood);

      // No lookup and no id update happen here, because findChildViewById searches only the root's
      // descendants. The root is reused directly, and a root that is not a LinearLayout fails with
      // ClassCastException at this cast, before the remaining lookups run.
      LinearLayout lvRootContainer = (LinearLayout) rootView;

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, R.id.rec_list);
      if (recList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LiveGoodsListDialogSearchViewBar searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.spec_window_anchor;
      View specWindowAnchor = ViewBindings.findChildViewById(rootView, R.id.spec_window_anchor);
      if (specWindowAnchor == null) {
        break missingId;
      }

      return new DialogLiveSearchItemsBinding((LinearLayout) rootView, goodsLoading, binding_lvNoGood,
          lvRootContainer, recList, searchBar, specWindowAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
