/*
 * Binds a share item layout, rooted in a LinearLayout, that holds a plain spacer View, an icon
 * ImageView and a label TextView. Both inflate overloads funnel into bind, which checks the three
 * IDs in order and throws naming the first missing one. When all three are present, bind returns a
 * binding with all fields non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ItemOneShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because bind fetches it without a more specific type; only its presence
   * is checked.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final ImageView imgShareIcon;

  @NonNull
  public final TextView tvShareText;

  private ItemOneShareBinding(@NonNull LinearLayout rootView, @NonNull View gap,
      @NonNull ImageView imgShareIcon, @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.gap = gap;
    this.imgShareIcon = imgShareIcon;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind sees the item root itself. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_one_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneShareBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the failing ID. For
    // example, if gap and img_share_icon exist but tv_share_text does not, the exception names
    // tv_share_text.
    missingId: {
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.img_share_icon;
      ImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      return new ItemOneShareBinding((LinearLayout) rootView, gap, imgShareIcon, tvShareText);
    }
    // getResourceName maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
