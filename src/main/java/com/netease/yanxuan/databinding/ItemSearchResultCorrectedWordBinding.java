/*
 * Binds the item_search_result_corrected_word layout: a FrameLayout root and one TextView found by
 * id. inflate builds the view tree and passes the root to bind. bind either returns an instance
 * with both references set or throws, so callers never see a half-filled binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSearchResultCorrectedWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWordSearchResult;

  private ItemSearchResultCorrectedWordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvWordSearchResult) {
    this.rootView = rootView;
    this.tvWordSearchResult = tvWordSearchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCorrectedWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCorrectedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_result_corrected_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCorrectedWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With only one child, the block can exit without returning only when tv_word_search_result is
    // missing, so the exception below always names that id.
    missingId: {
      id = R.id.tv_word_search_result;
      TextView tvWordSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSearchResult == null) {
        break missingId;
      }

      return new ItemSearchResultCorrectedWordBinding((FrameLayout) rootView, tvWordSearchResult);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A broken
    // layout is signalled by a NullPointerException rather than by a return value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
