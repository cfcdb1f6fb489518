/*
 * Binds the views of the dialog_big_loading_with_pic_and_anim_dot layout to typed fields. inflate
 * builds the tree and hands its root to bind. bind looks up six required children by id and passes
 * them, with the root cast to FrameLayout, to the private constructor. bind also works on a tree
 * inflated elsewhere if it holds every id. The first id not found stops the lookups and is
 * reported by name in a NullPointerException, so a returned binding has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogBigLoadingWithPicAndAnimDotBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loading1;

  @NonNull
  public final TextView loading2;

  @NonNull
  public final TextView loading3;

  @NonNull
  public final LinearLayout loadingBg;

  @NonNull
  public final SimpleDraweeView loadingIcon;

  @NonNull
  public final TextView loadingTxt;

  private DialogBigLoadingWithPicAndAnimDotBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loading1, @NonNull TextView loading2, @NonNull TextView loading3,
      @NonNull LinearLayout loadingBg, @NonNull SimpleDraweeView loadingIcon,
      @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.loadingBg = loadingBg;
    this.loadingIcon = loadingIcon;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigLoadingWithPicAndAnimDotBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup either stores its view or breaks out of this block, so code after the block runs
    // only when id holds the lookup that failed. For example, if loading_3 is absent, id is
    // R.id.loading_3 at the break, and loading_bg, loading_icon and loading_txt are never looked
    // up.
    missingId: {
      id = R.id.loading_1;
      TextView loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading_2;
      TextView loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading_3;
      TextView loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      SimpleDraweeView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new DialogBigLoadingWithPicAndAnimDotBinding((FrameLayout) rootView, loading1, loading2,
          loading3, loadingBg, loadingIcon, loadingTxt);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBigLoadingWithPicAndAnimDotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigLoadingWithPicAndAnimDotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done in the next step
    // so that bind always receives the inflated root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_big_loading_with_pic_and_anim_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
