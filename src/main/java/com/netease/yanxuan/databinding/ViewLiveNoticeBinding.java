/*
 * Binds the view_live_notice layout: a FrameLayout root with buttons, a title, a SimpleDraweeView,
 * an HTRefreshRecyclerView and an lv_live_end section. That section is exposed as a nested
 * ViewLiveEndBinding rather than a bare view. inflate builds the tree and passes it to bind, which
 * looks up each required child in order and binds the section through ViewLiveEndBinding.bind
 * before constructing this object. A missing view stops binding with a NullPointerException naming
 * the first id not found, whether it is in this layout or inside the nested one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ViewLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMoreLive;

  @NonNull
  public final FrameLayout btnNoticeBack;

  @NonNull
  public final TextView btnShare;

  /**
   * Wraps the lv_live_end subtree, so its button is reached as lvLiveEnd.btnBack and its root is
   * the view found under lv_live_end.
   */
  @NonNull
  public final ViewLiveEndBinding lvLiveEnd;

  @NonNull
  public final FrameLayout lvTitle;

  @NonNull
  public final HTRefreshRecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView sdvBg;

  @NonNull
  public final TextView tvTitle;

  private ViewLiveNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMoreLive,
      @NonNull FrameLayout btnNoticeBack, @NonNull TextView btnShare,
      @NonNull ViewLiveEndBinding lvLiveEnd, @NonNull FrameLayout lvTitle,
      @NonNull HTRefreshRecyclerView recyclerView, @NonNull SimpleDraweeView sdvBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMoreLive = btnMoreLive;
    this.btnNoticeBack = btnNoticeBack;
    this.btnShare = btnShare;
    this.lvLiveEnd = lvLiveEnd;
    this.lvTitle = lvTitle;
    this.recyclerView = recyclerView;
    this.sdvBg = sdvBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned view is this layout's root, not
    // the parent.
    View root = inflater.inflate(R.layout.view_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveNoticeBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_more_live;
      ImageView btnMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLive == null) {
        break missingId;
      }

      id = R.id.btn_notice_back;
      FrameLayout btnNoticeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.lv_live_end;
      // Fetched as a plain View because the nested binding, not this one, checks its class and
      // contents.
      View lvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (lvLiveEnd == null) {
        break missingId;
      }
      // The nested bind runs before lv_title is checked. If btn_back inside the section and
      // lv_title are both missing, the message names btn_back and comes from
      // ViewLiveEndBinding.bind, not from the break below.
      ViewLiveEndBinding binding_lvLiveEnd = ViewLiveEndBinding.bind(lvLiveEnd);

      id = R.id.lv_title;
      FrameLayout lvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw lv_live_end view, fills that constructor slot.
      return new ViewLiveNoticeBinding((FrameLayout) rootView, btnMoreLive, btnNoticeBack, btnShare,
          binding_lvLiveEnd, lvTitle, recyclerView, sdvBg, tvTitle);
    }
    // Reached only through a break, so id is the first missing id among this layout's own lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
