/*
 * Wraps the inflated item_submit_alert_info layout so callers reach its three text views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws on the first view it cannot find. The layout root must be a
 * LinearLayout, because bind casts it to that type.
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

public final class ItemSubmitAlertInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubmitAlertInfoContent;

  @NonNull
  public final TextView tvSubmitAlertInfoReason;

  @NonNull
  public final TextView tvSubmitAlertInfoTag;

  private ItemSubmitAlertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubmitAlertInfoContent, @NonNull TextView tvSubmitAlertInfoReason,
      @NonNull TextView tvSubmitAlertInfoTag) {
    this.rootView = rootView;
    this.tvSubmitAlertInfoContent = tvSubmitAlertInfoContent;
    this.tvSubmitAlertInfoReason = tvSubmitAlertInfoReason;
    this.tvSubmitAlertInfoTag = tvSubmitAlertInfoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params. The addView below does the actual attaching, which means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_submit_alert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitAlertInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // The labeled block lets every failed lookup jump straight to the single error path after it.
    // Reaching the return inside means all three views were found.
    missingId: {
      id = R.id.tv_submit_alert_info_content;
      TextView tvSubmitAlertInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAlertInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_submit_alert_info_reason;
      TextView tvSubmitAlertInfoReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAlertInfoReason == null) {
        break missingId;
      }

      id = R.id.tv_submit_alert_info_tag;
      TextView tvSubmitAlertInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAlertInfoTag == null) {
        break missingId;
      }

      return new ItemSubmitAlertInfoBinding((LinearLayout) rootView, tvSubmitAlertInfoContent,
          tvSubmitAlertInfoReason, tvSubmitAlertInfoTag);
    }
    // Turns the int id of the first missing view into its full resource name. For example, a
    // layout lacking the reason view puts the name of tv_submit_alert_info_reason in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
