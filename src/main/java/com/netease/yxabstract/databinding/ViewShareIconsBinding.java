/*
 * Binds the view_share_icons layout into one holder of final fields: a FrameLayout root with
 * eleven OneShareView share targets. inflate creates the layout and passes its root to bind, and
 * bind can also wrap a view that was inflated elsewhere. bind resolves every target by id before
 * it builds the holder, so a holder exists only when all eleven were found.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.talnolor.share.view.OneShareView;
import com.netease.yxabstract.R;

public final class ViewShareIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneShareView osvCommandcode;

  @NonNull
  public final OneShareView osvCopy;

  @NonNull
  public final OneShareView osvCover;

  @NonNull
  public final OneShareView osvDelete;

  @NonNull
  public final OneShareView osvQqFriend;

  @NonNull
  public final OneShareView osvQrcode;

  @NonNull
  public final OneShareView osvQzone;

  @NonNull
  public final OneShareView osvReport;

  @NonNull
  public final OneShareView osvSinaWeibo;

  @NonNull
  public final OneShareView osvWeixinMoment;

  @NonNull
  public final OneShareView osvWxMiniApp;

  /**
   * Private, so a holder only comes from bind, after each reference has been checked for null.
   */
  private ViewShareIconsBinding(@NonNull FrameLayout rootView,
      @NonNull OneShareView osvCommandcode, @NonNull OneShareView osvCopy,
      @NonNull OneShareView osvCover, @NonNull OneShareView osvDelete,
      @NonNull OneShareView osvQqFriend, @NonNull OneShareView osvQrcode,
      @NonNull OneShareView osvQzone, @NonNull OneShareView osvReport,
      @NonNull OneShareView osvSinaWeibo, @NonNull OneShareView osvWeixinMoment,
      @NonNull OneShareView osvWxMiniApp) {
    this.rootView = rootView;
    this.osvCommandcode = osvCommandcode;
    this.osvCopy = osvCopy;
    this.osvCover = osvCover;
    this.osvDelete = osvDelete;
    this.osvQqFriend = osvQqFriend;
    this.osvQrcode = osvQrcode;
    this.osvQzone = osvQzone;
    this.osvReport = osvReport;
    this.osvSinaWeibo = osvSinaWeibo;
    this.osvWeixinMoment = osvWeixinMoment;
    this.osvWxMiniApp = osvWxMiniApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params. Because attachToParent is false here,
    // the call returns the layout root that bind needs, and addView attaches it afterwards. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_share_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareIconsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in this fixed order and stop at the first absent id. For example, if both
    // osv_copy and osv_qzone are missing, the block is left with id set to osv_copy, so the
    // message names only that one and the later lookups never run.
    missingId: {
      id = R.id.osv_commandcode;
      OneShareView osvCommandcode = ViewBindings.findChildViewById(rootView, id);
      if (osvCommandcode == null) {
        break missingId;
      }

      id = R.id.osv_copy;
      OneShareView osvCopy = ViewBindings.findChildViewById(rootView, id);
      if (osvCopy == null) {
        break missingId;
      }

      id = R.id.osv_cover;
      OneShareView osvCover = ViewBindings.findChildViewById(rootView, id);
      if (osvCover == null) {
        break missingId;
      }

      id = R.id.osv_delete;
      OneShareView osvDelete = ViewBindings.findChildViewById(rootView, id);
      if (osvDelete == null) {
        break missingId;
      }

      id = R.id.osv_qq_friend;
      OneShareView osvQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (osvQqFriend == null) {
        break missingId;
      }

      id = R.id.osv_qrcode;
      OneShareView osvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (osvQrcode == null) {
        break missingId;
      }

      id = R.id.osv_qzone;
      OneShareView osvQzone = ViewBindings.findChildViewById(rootView, id);
      if (osvQzone == null) {
        break missingId;
      }

      id = R.id.osv_report;
      OneShareView osvReport = ViewBindings.findChildViewById(rootView, id);
      if (osvReport == null) {
        break missingId;
      }

      id = R.id.osv_sina_weibo;
      OneShareView osvSinaWeibo = ViewBindings.findChildViewById(rootView, id);
      if (osvSinaWeibo == null) {
        break missingId;
      }

      id = R.id.osv_weixin_moment;
      OneShareView osvWeixinMoment = ViewBindings.findChildViewById(rootView, id);
      if (osvWeixinMoment == null) {
        break missingId;
      }

      id = R.id.osv_wx_mini_app;
      OneShareView osvWxMiniApp = ViewBindings.findChildViewById(rootView, id);
      if (osvWxMiniApp == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws ClassCastException
      // here, even after all eleven lookups have succeeded.
      return new ViewShareIconsBinding((FrameLayout) rootView, osvCommandcode, osvCopy, osvCover,
          osvDelete, osvQqFriend, osvQrcode, osvQzone, osvReport, osvSinaWeibo, osvWeixinMoment,
          osvWxMiniApp);
    }
    // This is reached only through a break, so id is the view that failed. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
