/*
 * Binds the activity_red_envelope_list layout to three typed views under a LinearLayout root: a
 * YXBlankView, an HTRefreshRecyclerView and a Button. inflate creates the tree and delegates to
 * bind. bind looks the three views up in declaration order and builds an instance only once all
 * are found.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;

public final class ActivityRedEnvelopeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YXBlankView noRedEnvelopeView;

  @NonNull
  public final HTRefreshRecyclerView redEnvelopeListRv;

  @NonNull
  public final Button redEnvelopeListUnselected;

  private ActivityRedEnvelopeListBinding(@NonNull LinearLayout rootView,
      @NonNull YXBlankView noRedEnvelopeView, @NonNull HTRefreshRecyclerView redEnvelopeListRv,
      @NonNull Button redEnvelopeListUnselected) {
    this.rootView = rootView;
    this.noRedEnvelopeView = noRedEnvelopeView;
    this.redEnvelopeListRv = redEnvelopeListRv;
    this.redEnvelopeListUnselected = redEnvelopeListUnselected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the new root in both
    // cases. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_red_envelope_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked one after another and the first null ends the block. If
    // no_red_envelope_view exists but red_envelope_list_rv does not, id equals
    // R.id.red_envelope_list_rv when the exception is built.
    missingId: {
      id = R.id.no_red_envelope_view;
      YXBlankView noRedEnvelopeView = ViewBindings.findChildViewById(rootView, id);
      if (noRedEnvelopeView == null) {
        break missingId;
      }

      id = R.id.red_envelope_list_rv;
      HTRefreshRecyclerView redEnvelopeListRv = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeListRv == null) {
        break missingId;
      }

      id = R.id.red_envelope_list_unselected;
      Button redEnvelopeListUnselected = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeListUnselected == null) {
        break missingId;
      }

      return new ActivityRedEnvelopeListBinding((LinearLayout) rootView, noRedEnvelopeView,
          redEnvelopeListRv, redEnvelopeListUnselected);
    }
    // Reached only by a break; turns the missing id into a resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
