/*
 * Binds the activity_share_good layout: a submit Button, a FrameLayout container and a
 * RecyclerView under a LinearLayout root. inflate creates the tree, adding it to a parent only on
 * request, and passes the root to bind, which checks the three ids in field order and builds the
 * binding only when every view is found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityShareGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvSelectedGood;

  private ActivityShareGoodBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView rvSelectedGood) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fragmentContainer = fragmentContainer;
    this.rvSelectedGood = rvSelectedGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root, not the parent, goes on to bind; attaching
    // happens on the next lines when asked.
    View root = inflater.inflate(R.layout.activity_share_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Example: with btn_submit and fragment_container present but rv_selected_good absent, the
      // break fires here with id still set to R.id.rv_selected_good.
      id = R.id.rv_selected_good;
      RecyclerView rvSelectedGood = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedGood == null) {
        break missingId;
      }

      return new ActivityShareGoodBinding((LinearLayout) rootView, btnSubmit, fragmentContainer,
          rvSelectedGood);
    }
    // getResourceName turns the int id into a readable resource name for the message; the
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
