/*
 * Exposes the eight child views of the activity_order_form_track layout, under a LinearLayout
 * root, as non-null fields. Callers get an instance through inflate, which inflates the layout and
 * delegates to bind, or by calling bind on an existing root. bind resolves each id in field order
 * and calls the private constructor only when all eight are present. The first absent view ends
 * the call with a NullPointerException carrying its resource name, so a partly filled instance is
 * never returned.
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
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ActivityOrderFormTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiPackage;

  @NonNull
  public final LinearLayout openPushLayout;

  @NonNull
  public final TextView subcribeDesc;

  @NonNull
  public final TextView tvNotificationGoToSet;

  @NonNull
  public final TextView tvSubOrderTrackDesc;

  @NonNull
  public final TextView tvWechatSubscribe;

  @NonNull
  public final ViewPagerForSlider vpfsOrderFormTrack;

  @NonNull
  public final LinearLayout wxPush;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityOrderFormTrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multiPackage, @NonNull LinearLayout openPushLayout,
      @NonNull TextView subcribeDesc, @NonNull TextView tvNotificationGoToSet,
      @NonNull TextView tvSubOrderTrackDesc, @NonNull TextView tvWechatSubscribe,
      @NonNull ViewPagerForSlider vpfsOrderFormTrack, @NonNull LinearLayout wxPush) {
    this.rootView = rootView;
    this.multiPackage = multiPackage;
    this.openPushLayout = openPushLayout;
    this.subcribeDesc = subcribeDesc;
    this.tvNotificationGoToSet = tvNotificationGoToSet;
    this.tvSubOrderTrackDesc = tvSubOrderTrackDesc;
    this.tvWechatSubscribe = tvWechatSubscribe;
    this.vpfsOrderFormTrack = vpfsOrderFormTrack;
    this.wxPush = wxPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is left detached and without
   * container layout params.
   */
  @NonNull
  public static ActivityOrderFormTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build the root's layout params. Attaching is done by
   * addView, which requires a non-null parent when attachToParent is true, and the unattached
   * inflate result is what bind receives.
   */
  @NonNull
  public static ActivityOrderFormTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_form_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the earliest missing view is reported: if multi_package and wx_push are both absent, the
   * first check breaks with id equal to R.id.multi_package, and wx_push is never looked up.
   */
  @NonNull
  public static ActivityOrderFormTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.multi_package;
      LinearLayout multiPackage = ViewBindings.findChildViewById(rootView, id);
      if (multiPackage == null) {
        break missingId;
      }

      id = R.id.open_push_layout;
      LinearLayout openPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPushLayout == null) {
        break missingId;
      }

      id = R.id.subcribe_desc;
      TextView subcribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subcribeDesc == null) {
        break missingId;
      }

      id = R.id.tv_notification_go_to_set;
      TextView tvNotificationGoToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationGoToSet == null) {
        break missingId;
      }

      id = R.id.tv_sub_order_track_desc;
      TextView tvSubOrderTrackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderTrackDesc == null) {
        break missingId;
      }

      id = R.id.tv_wechat_subscribe;
      TextView tvWechatSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatSubscribe == null) {
        break missingId;
      }

      id = R.id.vpfs_order_form_track;
      ViewPagerForSlider vpfsOrderFormTrack = ViewBindings.findChildViewById(rootView, id);
      if (vpfsOrderFormTrack == null) {
        break missingId;
      }

      id = R.id.wx_push;
      LinearLayout wxPush = ViewBindings.findChildViewById(rootView, id);
      if (wxPush == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after all child lookups have succeeded.
      return new ActivityOrderFormTrackBinding((LinearLayout) rootView, multiPackage, openPushLayout,
          subcribeDesc, tvNotificationGoToSet, tvSubOrderTrackDesc, tvWechatSubscribe,
          vpfsOrderFormTrack, wxPush);
    }
    // Reached only through a break. getResourceName turns the recorded id into its resource name,
    // and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
