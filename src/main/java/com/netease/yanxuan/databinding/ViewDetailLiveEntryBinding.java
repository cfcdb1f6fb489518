/*
 * Binds the detail live entry layout. Its root is a LiveEntryView that holds two SimpleDraweeView
 * icons, three LinearLayouts and three countdown TextViews. inflate loads the layout and passes
 * its root to bind. bind first takes the root as detailLiveEntry by cast, then resolves eight
 * child ids in order, and either builds the binding or throws a NullPointerException naming the
 * first missing id. The root is reachable both through getRoot and through detailLiveEntry.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.live.LiveEntryView;

public final class ViewDetailLiveEntryBinding implements ViewBinding {
  @NonNull
  private final LiveEntryView rootView;

  /**
   * The same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LiveEntryView detailLiveEntry;

  @NonNull
  public final SimpleDraweeView explainLiveIcon;

  @NonNull
  public final LinearLayout ongoingLive;

  @NonNull
  public final SimpleDraweeView ongoingLiveIcon;

  @NonNull
  public final LinearLayout upcomingLive;

  @NonNull
  public final LinearLayout upcomingLiveCountdown;

  @NonNull
  public final TextView upcomingLiveCountdownHour;

  @NonNull
  public final TextView upcomingLiveCountdownMinute;

  @NonNull
  public final TextView upcomingLiveCountdownSecond;

  /**
   * Private, so instances come only from bind after all eight children are found.
   */
  private ViewDetailLiveEntryBinding(@NonNull LiveEntryView rootView,
      @NonNull LiveEntryView detailLiveEntry, @NonNull SimpleDraweeView explainLiveIcon,
      @NonNull LinearLayout ongoingLive, @NonNull SimpleDraweeView ongoingLiveIcon,
      @NonNull LinearLayout upcomingLive, @NonNull LinearLayout upcomingLiveCountdown,
      @NonNull TextView upcomingLiveCountdownHour, @NonNull TextView upcomingLiveCountdownMinute,
      @NonNull TextView upcomingLiveCountdownSecond) {
    this.rootView = rootView;
    this.detailLiveEntry = detailLiveEntry;
    this.explainLiveIcon = explainLiveIcon;
    this.ongoingLive = ongoingLive;
    this.ongoingLiveIcon = ongoingLiveIcon;
    this.upcomingLive = upcomingLive;
    this.upcomingLiveCountdown = upcomingLiveCountdown;
    this.upcomingLiveCountdownHour = upcomingLiveCountdownHour;
    this.upcomingLiveCountdownMinute = upcomingLiveCountdownMinute;
    this.upcomingLiveCountdownSecond = upcomingLiveCountdownSecond;
  }

  @Override
  @NonNull
  public LiveEntryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailLiveEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailLiveEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the LiveEntryView root, not the parent.
    View root = inflater.inflate(R.layout.view_detail_live_entry, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailLiveEntryBinding bind(@NonNull View rootView) {
    // The root is cast outside the labeled block and before any lookup, because findChildViewById
    // searches only beneath the root. A root of another class therefore throws ClassCastException
    // before any child is checked.
    LiveEntryView detailLiveEntry = (LiveEntryView) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root without children, or one that is not a ViewGroup, fails here, so the message names
      // explain_live_icon.
      id = R.id.explain_live_icon;
      SimpleDraweeView explainLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (explainLiveIcon == null) {
        break missingId;
      }

      id = R.id.ongoing_live;
      LinearLayout ongoingLive = ViewBindings.findChildViewById(rootView, id);
      if (ongoingLive == null) {
        break missingId;
      }

      id = R.id.ongoing_live_icon;
      SimpleDraweeView ongoingLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ongoingLiveIcon == null) {
        break missingId;
      }

      id = R.id.upcoming_live;
      LinearLayout upcomingLive = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLive == null) {
        break missingId;
      }

      id = R.id.upcoming_live_countdown;
      LinearLayout upcomingLiveCountdown = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveCountdown == null) {
        break missingId;
      }

      id = R.id.upcoming_live_countdown_hour;
      TextView upcomingLiveCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveCountdownHour == null) {
        break missingId;
      }

      id = R.id.upcoming_live_countdown_minute;
      TextView upcomingLiveCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveCountdownMinute == null) {
        break missingId;
      }

      // This is the last lookup. Example: if only the minute and second countdown views are
      // missing, the check for upcoming_live_countdown_minute fails first, so the message names
      // only that id.
      id = R.id.upcoming_live_countdown_second;
      TextView upcomingLiveCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveCountdownSecond == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same root already passed the cast to
      // LiveEntryView above.
      return new ViewDetailLiveEntryBinding((LiveEntryView) rootView, detailLiveEntry,
          explainLiveIcon, ongoingLive, ongoingLiveIcon, upcomingLive, upcomingLiveCountdown,
          upcomingLiveCountdownHour, upcomingLiveCountdownMinute, upcomingLiveCountdownSecond);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
