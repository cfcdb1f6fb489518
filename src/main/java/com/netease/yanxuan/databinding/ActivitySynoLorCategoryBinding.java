/*
 * Binds the activity_special_topic_category layout: a FrameLayout root around one
 * HTRefreshRecyclerView. inflate builds the tree and passes it to bind. bind finds the recycler by
 * id and throws a NullPointerException naming the id if it is absent.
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

public final class ActivitySynoLorCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView spTopicCategoryRv;

  private ActivitySynoLorCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull HTRefreshRecyclerView spTopicCategoryRv) {
    this.rootView = rootView;
    this.spTopicCategoryRv = spTopicCategoryRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynoLorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynoLorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done here, so the return value is always the inflated root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_special_topic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynoLorCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always names sp_topic_category_rv in the
      // exception.
      id = R.id.sp_topic_category_rv;
      HTRefreshRecyclerView spTopicCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (spTopicCategoryRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new ActivitySynoLorCategoryBinding((FrameLayout) rootView, spTopicCategoryRv);
    }
    // The exception carries the full resource name of the id that failed, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
