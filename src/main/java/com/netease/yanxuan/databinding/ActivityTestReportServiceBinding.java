/*
 * Binds the activity_test_report_service layout: a LinearLayout root with four Buttons. inflate
 * builds the tree and hands it to bind. bind fetches the buttons one by one in declared order; the
 * first one that cannot be found ends the search, and its id is reported in a
 * NullPointerException. Callers get all four buttons or none.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityTestReportServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four Buttons are resolved in bind before the constructor runs, so none of these fields is
   * ever null.
   */
  @NonNull
  public final Button analyticsLogEvent;

  @NonNull
  public final Button apmRecord;

  @NonNull
  public final Button crashlyticsLog;

  @NonNull
  public final Button crashlyticsRecordException;

  private ActivityTestReportServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button analyticsLogEvent, @NonNull Button apmRecord,
      @NonNull Button crashlyticsLog, @NonNull Button crashlyticsRecordException) {
    this.rootView = rootView;
    this.analyticsLogEvent = analyticsLogEvent;
    this.apmRecord = apmRecord;
    this.crashlyticsLog = crashlyticsLog;
    this.crashlyticsRecordException = crashlyticsRecordException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by hand below so that this call
    // returns the root itself.
    View root = inflater.inflate(R.layout.activity_test_report_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported. For example, if apmRecord and
      // crashlyticsLog are both absent, only apmRecord is named, because the block is left at the
      // second check.
      id = R.id.analyticsLogEvent;
      Button analyticsLogEvent = ViewBindings.findChildViewById(rootView, id);
      if (analyticsLogEvent == null) {
        break missingId;
      }

      id = R.id.apmRecord;
      Button apmRecord = ViewBindings.findChildViewById(rootView, id);
      if (apmRecord == null) {
        break missingId;
      }

      id = R.id.crashlyticsLog;
      Button crashlyticsLog = ViewBindings.findChildViewById(rootView, id);
      if (crashlyticsLog == null) {
        break missingId;
      }

      // This is the last required child. Reaching the constructor means every earlier lookup found
      // its view.
      id = R.id.crashlyticsRecordException;
      Button crashlyticsRecordException = ViewBindings.findChildViewById(rootView, id);
      if (crashlyticsRecordException == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. It runs only after all four lookups succeed.
      return new ActivityTestReportServiceBinding((LinearLayout) rootView, analyticsLogEvent,
          apmRecord, crashlyticsLog, crashlyticsRecordException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
