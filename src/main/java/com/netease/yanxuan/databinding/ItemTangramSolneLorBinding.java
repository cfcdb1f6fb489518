/*
 * Holds typed references to the views of the item_tangram_pro_welfare layout, so callers can reach
 * them without repeated lookups. Either inflate call builds the view tree and hands its root to
 * bind. bind can also wrap a tree inflated elsewhere. It resolves each required child by id in a
 * fixed order and passes them all to the private constructor. The fields are final and set once,
 * so a binding stays tied to the tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramSolneLorBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRightArea;

  @NonNull
  public final ConstraintLayout flProContent;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final SimpleDraweeView ivTopBg;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvOpenUrl;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Both are ViewStub placeholders. Inflating a stub replaces it in the hierarchy, so these
   * references keep pointing at the stub, not at the content that replaced it.
   */
  @NonNull
  public final ViewStub vsNewGift;

  @NonNull
  public final ViewStub vsRenewGifts;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private ItemTangramSolneLorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRightArea, @NonNull ConstraintLayout flProContent,
      @NonNull ImageView ivProIcon, @NonNull SimpleDraweeView ivTopBg,
      @NonNull ConstraintLayout layoutMain, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvOpenUrl, @NonNull TextView tvProTitle, @NonNull ViewStub vsNewGift,
      @NonNull ViewStub vsRenewGifts) {
    this.rootView = rootView;
    this.barrierRightArea = barrierRightArea;
    this.flProContent = flProContent;
    this.ivProIcon = ivProIcon;
    this.ivTopBg = ivTopBg;
    this.layoutMain = layoutMain;
    this.rvGoodsList = rvGoodsList;
    this.tvOpenUrl = tvOpenUrl;
    this.tvProTitle = tvProTitle;
    this.vsNewGift = vsNewGift;
    this.vsRenewGifts = vsRenewGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramSolneLorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramSolneLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater can build layout params from it
    // without adding the root. Adding happens below only on request, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_pro_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root was
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ItemTangramSolneLorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that view.
    // Lookups run in field order: for a root lacking both iv_pro_icon and rv_goods_list, the
    // message names iv_pro_icon.
    missingId: {
      id = R.id.barrier_right_area;
      Barrier barrierRightArea = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightArea == null) {
        break missingId;
      }

      id = R.id.fl_pro_content;
      ConstraintLayout flProContent = ViewBindings.findChildViewById(rootView, id);
      if (flProContent == null) {
        break missingId;
      }

      id = R.id.iv_pro_icon;
      ImageView ivProIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      SimpleDraweeView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups. If none of those four is missing and
      // the root is not a ConstraintLayout, a ClassCastException escapes instead of the
      // missing-view exception.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_open_url;
      TextView tvOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUrl == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.vs_new_gift;
      ViewStub vsNewGift = ViewBindings.findChildViewById(rootView, id);
      if (vsNewGift == null) {
        break missingId;
      }

      id = R.id.vs_renew_gifts;
      ViewStub vsRenewGifts = ViewBindings.findChildViewById(rootView, id);
      if (vsRenewGifts == null) {
        break missingId;
      }

      return new ItemTangramSolneLorBinding((ConstraintLayout) rootView, barrierRightArea,
          flProContent, ivProIcon, ivTopBg, layoutMain, rvGoodsList, tvOpenUrl, tvProTitle,
          vsNewGift, vsRenewGifts);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: one absent view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
