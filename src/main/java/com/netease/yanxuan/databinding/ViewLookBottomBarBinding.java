/*
 * Gives typed field access to seven named child views of the view_look_bottom_bar layout under a
 * FrameLayout root. inflate builds the layout and passes its root to bind. bind resolves each id
 * in turn and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.MaxPullUpScrollView;

public final class ViewLookBottomBarBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFavor;

  @NonNull
  public final LinearLayout lvFavor;

  @NonNull
  public final MaxPullUpScrollView scContainer;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ViewLookBottomBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFavor,
      @NonNull LinearLayout lvFavor, @NonNull MaxPullUpScrollView scContainer,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView tvCnt, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFavor = btnFavor;
    this.lvFavor = lvFavor;
    this.scContainer = scContainer;
    this.sdvAvatar = sdvAvatar;
    this.tvCnt = tvCnt;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLookBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLookBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself; the parent only contributes
    // LayoutParams at this step.
    View root = inflater.inflate(R.layout.view_look_bottom_bar, parent, false);
    // When attaching, parent must be non-null despite its nullable marking, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLookBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view, so the lookups after it are skipped and
    // only the first missing id is reported.
    missingId: {
      id = R.id.btn_favor;
      ImageView btnFavor = ViewBindings.findChildViewById(rootView, id);
      if (btnFavor == null) {
        break missingId;
      }

      id = R.id.lv_favor;
      LinearLayout lvFavor = ViewBindings.findChildViewById(rootView, id);
      if (lvFavor == null) {
        break missingId;
      }

      id = R.id.sc_container;
      MaxPullUpScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      TextView tvCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ViewLookBottomBarBinding((FrameLayout) rootView, btnFavor, lvFavor, scContainer,
          sdvAvatar, tvCnt, tvContent, tvName);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
