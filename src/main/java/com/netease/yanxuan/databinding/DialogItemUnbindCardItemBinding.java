/*
 * View binding for a card item rooted in a LinearLayout. It holds a right-arrow FrameLayout and
 * ImageView, a bank icon, name and description, a FlowLayout of tags and a separator view. The
 * inflate overloads produce a detached view, attach it only on request, and delegate to bind. bind
 * checks seven children by id in declaration order. The first absent one ends the lookup and is
 * reported by resource name in a NullPointerException, so a returned binding has every field
 * non-null.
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
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class DialogItemUnbindCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout arrowRight;

  @NonNull
  public final TextView bankDesc;

  @NonNull
  public final SimpleDraweeView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final FlowLayout tags;

  @NonNull
  public final View unbindSepLine;

  private DialogItemUnbindCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout arrowRight, @NonNull TextView bankDesc,
      @NonNull SimpleDraweeView bankIcon, @NonNull TextView bankName,
      @NonNull ImageView imgArrowRight, @NonNull FlowLayout tags, @NonNull View unbindSepLine) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.bankDesc = bankDesc;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.imgArrowRight = imgArrowRight;
    this.tags = tags;
    this.unbindSepLine = unbindSepLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemUnbindCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemUnbindCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent's layout params apply without attaching, so the addView below is the
    // only place the view can be added.
    View root = inflater.inflate(R.layout.dialog_item_unbind_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemUnbindCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // arrow_right and imgArrowRight are separate ids looked up independently, one as a
      // FrameLayout and one as an ImageView.
      id = R.id.arrow_right;
      FrameLayout arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.bankDesc;
      TextView bankDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankDesc == null) {
        break missingId;
      }

      id = R.id.bankIcon;
      SimpleDraweeView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.tags;
      // FlowLayout comes from the lookup's generic return type, so a view of another class under
      // this id fails with ClassCastException rather than the missing-id error.
      FlowLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.unbindSepLine;
      View unbindSepLine = ViewBindings.findChildViewById(rootView, id);
      if (unbindSepLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root is cast to LinearLayout,
      // which must match the layout's root type.
      return new DialogItemUnbindCardItemBinding((LinearLayout) rootView, arrowRight, bankDesc,
          bankIcon, bankName, imgArrowRight, tags, unbindSepLine);
    }
    // Example: a layout lacking tags passes the first five lookups, breaks with id equal to
    // R.id.tags, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
