/*
 * Binds the special splash layout, whose root is a RelativeLayout, to an avatar image, a jump
 * container and five TextViews. The inflate overloads inflate the layout resource and hand the
 * root to bind; bind looks up the seven views in a fixed order and throws a NullPointerException
 * naming the first that is missing, otherwise it casts the root to RelativeLayout and builds the
 * binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewSplashSpcialBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a RelativeLayout and bind requires the passed root
   * to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView btnToGet;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView memberDesc;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Stores views that bind has already checked; it is not called from anywhere else in this class.
   */
  private ViewSplashSpcialBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView btnToGet, @NonNull TextView giftText,
      @NonNull LinearLayout jumpLayout, @NonNull TextView levelTv, @NonNull TextView memberDesc,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnToGet = btnToGet;
    this.giftText = giftText;
    this.jumpLayout = jumpLayout;
    this.levelTv = levelTv;
    this.memberDesc = memberDesc;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashSpcialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so attachToParent never triggers addView on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashSpcialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_splash_spcial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashSpcialBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // avatar is checked first; if both it and nicknameTv are absent, the error names avatar.
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_to_get;
      TextView btnToGet = ViewBindings.findChildViewById(rootView, id);
      if (btnToGet == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.jump_layout;
      LinearLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.member_desc;
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all seven lookups succeed, so a root of another type
      // is reported as ClassCastException only when no id is missing.
      return new ViewSplashSpcialBinding((RelativeLayout) rootView, avatar, btnToGet, giftText,
          jumpLayout, levelTv, memberDesc, nicknameTv);
    }
    // Maps the int id back to its resource name so the message identifies the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
