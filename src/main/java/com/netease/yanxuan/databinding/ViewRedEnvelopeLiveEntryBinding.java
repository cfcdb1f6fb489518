/*
 * Binds the view_red_envelope_live_entry layout, whose views are inflated directly into a
 * caller-supplied parent rather than under a root of their own. The single inflate method adds the
 * layout's views to the parent and then binds the parent itself, so getRoot returns that parent
 * and bind looks the image view and text view up among its children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewRedEnvelopeLiveEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdvRedEnvelopeEntry;

  @NonNull
  public final TextView tvOpenBtn;

  private ViewRedEnvelopeLiveEntryBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView sdvRedEnvelopeEntry, @NonNull TextView tvOpenBtn) {
    this.rootView = rootView;
    this.sdvRedEnvelopeEntry = sdvRedEnvelopeEntry;
    this.tvOpenBtn = tvOpenBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedEnvelopeLiveEntryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sdv_red_envelope_entry;
      SimpleDraweeView sdvRedEnvelopeEntry = ViewBindings.findChildViewById(rootView, id);
      if (sdvRedEnvelopeEntry == null) {
        break missingId;
      }

      id = R.id.tv_open_btn;
      TextView tvOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBtn == null) {
        break missingId;
      }

      return new ViewRedEnvelopeLiveEntryBinding(rootView, sdvRedEnvelopeEntry, tvOpenBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRedEnvelopeLiveEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parameter at run time even though it is annotated non-null, failing fast with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views now sit inside parent and
    // can be found from it.
    inflater.inflate(R.layout.view_red_envelope_live_entry, parent);
    return bind(parent);
  }
}
