/*
 * Connects the item_manu_sort_letter layout to its LinearLayout root and one TextView. The inflate
 * overloads create the view, attach it to a parent only when asked, and then call bind. bind needs
 * exactly one child and throws, naming tv_manu_sort_letter, when it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemManuSortLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManuSortLetter;

  private ItemManuSortLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvManuSortLetter) {
    this.rootView = rootView;
    this.tvManuSortLetter = tvManuSortLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManuSortLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManuSortLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root; addView below then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_manu_sort_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManuSortLetterBinding bind(@NonNull View rootView) {
    // id holds the first required view that is looked up, used in the error if it is missing.
    int id;
    missingId: {
      // With one required view, any failure here reports tv_manu_sort_letter.
      id = R.id.tv_manu_sort_letter;
      TextView tvManuSortLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvManuSortLetter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemManuSortLetterBinding((LinearLayout) rootView, tvManuSortLetter);
    }
    // getResourceName turns the int id into a readable name ending in id/tv_manu_sort_letter for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
