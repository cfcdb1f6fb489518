/*
 * Binds R.layout.fragment_synolor to a holder exposing its FrameLayout root and the sp_topic_rv
 * refresh list. inflate produces the unattached root, optionally adds it to a parent, then hands
 * it to bind. bind performs a single lookup and either builds the holder or throws a
 * NullPointerException naming sp_topic_rv.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * Binds fragment_synolor, whose root is a FrameLayout with one required refresh list. The
 * fields are set once in bind and never change.
 */
public final class FragmentSynolorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView spTopicRv;

  private FragmentSynolorBinding(@NonNull FrameLayout rootView,
      @NonNull HTRefreshRecyclerView spTopicRv) {
    this.rootView = rootView;
    this.spTopicRv = spTopicRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the FrameLayout root that bind
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_synolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynolorBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      // The only required id; when the search under the root finds nothing, the block breaks and
      // the throw names this id.
      id = R.id.sp_topic_rv;
      HTRefreshRecyclerView spTopicRv = ViewBindings.findChildViewById(rootView, id);
      if (spTopicRv == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root changes type, even
      // when sp_topic_rv is present.
      return new FragmentSynolorBinding((FrameLayout) rootView, spTopicRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
