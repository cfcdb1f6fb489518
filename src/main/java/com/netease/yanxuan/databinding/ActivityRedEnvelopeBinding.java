/*
 * Binds the activity_red_envelope layout, a FrameLayout holding a single slider view pager, to a
 * typed field. inflate builds the tree and passes it to bind. bind finds red_envelope and wraps
 * it, or throws a NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ActivityRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPagerForSlider redEnvelope;

  private ActivityRedEnvelopeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerForSlider redEnvelope) {
    this.rootView = rootView;
    this.redEnvelope = redEnvelope;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view.
    int id;
    missingId: {
      id = R.id.red_envelope;
      ViewPagerForSlider redEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelope == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException after
      // red_envelope was found.
      return new ActivityRedEnvelopeBinding((FrameLayout) rootView, redEnvelope);
    }
    // With only one required view, id here is always R.id.red_envelope, so the message always ends
    // in id/red_envelope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
