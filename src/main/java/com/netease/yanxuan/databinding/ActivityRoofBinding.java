/*
 * Collects the views of a screen built around a web view: a FrameLayout root holding a header
 * frame, four image buttons, a LinearLayout, an arc progress bar, two Fresco drawee images, a hint
 * text, a divider, the YXWebView and two WrapperView instances. inflate creates the layout
 * detached, attaches it to the parent on request and calls bind. bind resolves fourteen ids in
 * field order. It either builds the holder with all of them or throws, naming the first one
 * missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.roof.WrapperView;

public final class ActivityRoofBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibHome;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final LinearLayout llRoofNavigation;

  @NonNull
  public final ArcProgressbar pbRoof;

  @NonNull
  public final SimpleDraweeView sdvBigRoof;

  @NonNull
  public final SimpleDraweeView sdvSmallRoof;

  @NonNull
  public final TextView tvHint;

  /**
   * Held as the divider layout's own binding, not as a View. bind creates it from the view found
   * under view_divider.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding viewDivider;

  @NonNull
  public final YXWebView webviewRoof;

  @NonNull
  public final WrapperView wrapperBottom;

  @NonNull
  public final WrapperView wrapperTop;

  /**
   * The constructor is only reached from bind once all fourteen lookups have returned non-null
   * views.
   */
  private ActivityRoofBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHeader,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibClose, @NonNull ImageButton ibHome,
      @NonNull ImageButton ibShare, @NonNull LinearLayout llRoofNavigation,
      @NonNull ArcProgressbar pbRoof, @NonNull SimpleDraweeView sdvBigRoof,
      @NonNull SimpleDraweeView sdvSmallRoof, @NonNull TextView tvHint,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDivider,
      @NonNull YXWebView webviewRoof, @NonNull WrapperView wrapperBottom,
      @NonNull WrapperView wrapperTop) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.ibHome = ibHome;
    this.ibShare = ibShare;
    this.llRoofNavigation = llRoofNavigation;
    this.pbRoof = pbRoof;
    this.sdvBigRoof = sdvBigRoof;
    this.sdvSmallRoof = sdvSmallRoof;
    this.tvHint = tvHint;
    this.viewDivider = viewDivider;
    this.webviewRoof = webviewRoof;
    this.wrapperBottom = wrapperBottom;
    this.wrapperTop = wrapperTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects. The
    // parent, if given, still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_roof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block carries the id of
    // the first view not found. Moving a lookup changes which view gets reported when several are
    // absent.
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_home;
      ImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ll_roof_navigation;
      LinearLayout llRoofNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llRoofNavigation == null) {
        break missingId;
      }

      id = R.id.pb_roof;
      // findChildViewById is generic, so the declared local type drives the cast. A view of
      // another class under this id throws ClassCastException here instead of returning null.
      ArcProgressbar pbRoof = ViewBindings.findChildViewById(rootView, id);
      if (pbRoof == null) {
        break missingId;
      }

      id = R.id.sdv_big_roof;
      SimpleDraweeView sdvBigRoof = ViewBindings.findChildViewById(rootView, id);
      if (sdvBigRoof == null) {
        break missingId;
      }

      id = R.id.sdv_small_roof;
      SimpleDraweeView sdvSmallRoof = ViewBindings.findChildViewById(rootView, id);
      if (sdvSmallRoof == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The divider is fetched as a plain View so its absence takes the same break path as every
      // other view before it is wrapped.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // The wrap runs only after the null check above, so this nested bind never receives null.
      // Its result, not the raw view, is what the holder stores.
      ViewHorizontalLine1pxBlackAlpha15Binding binddViewDivider = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDivider);

      id = R.id.webview_roof;
      YXWebView webviewRoof = ViewBindings.findChildViewById(rootView, id);
      if (webviewRoof == null) {
        break missingId;
      }

      id = R.id.wrapper_bottom;
      WrapperView wrapperBottom = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBottom == null) {
        break missingId;
      }

      id = R.id.wrapper_top;
      WrapperView wrapperTop = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTop == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The four ImageButtons, the
      // two SimpleDraweeViews and the two WrapperViews each share a type, so swapping them would
      // compile but bind the wrong views.
      return new ActivityRoofBinding((FrameLayout) rootView, flHeader, ibBack, ibClose, ibHome,
          ibShare, llRoofNavigation, pbRoof, sdvBigRoof, sdvSmallRoof, tvHint, binddViewDivider,
          webviewRoof, wrapperBottom, wrapperTop);
    }
    // For example, if only webview_roof is absent, the eleven lookups before it pass, id holds
    // R.id.webview_roof when the break fires, and the exception text ends in that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
