/*
 * Binds the item_comment_logistics_grade layout, a LinearLayout root with a CommentRatingView, two
 * TextViews and a starContainer field. bind resolves the rating view and both text views by ID,
 * stopping at the first one missing and reporting its resource name in a NullPointerException.
 * starContainer is not looked up by ID, so it and the value returned by getRoot are the same
 * object; changing starContainer's children or layout changes the whole item.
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
import com.netease.yanxuan.module.orderform.view.CommentRatingView;

public final class ItemCommentLogisticsGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentRatingView rbCommentGrade;

  @NonNull
  public final LinearLayout starContainer;

  @NonNull
  public final TextView tvCommentGradeDesc;

  @NonNull
  public final TextView tvLogisticsComplaint;

  private ItemCommentLogisticsGradeBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRatingView rbCommentGrade, @NonNull LinearLayout starContainer,
      @NonNull TextView tvCommentGradeDesc, @NonNull TextView tvLogisticsComplaint) {
    this.rootView = rootView;
    this.rbCommentGrade = rbCommentGrade;
    this.starContainer = starContainer;
    this.tvCommentGradeDesc = tvCommentGradeDesc;
    this.tvLogisticsComplaint = tvLogisticsComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLogisticsGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLogisticsGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned and bound; attachment, if
    // asked for, happens next through addView.
    View root = inflater.inflate(R.layout.item_comment_logistics_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLogisticsGradeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it names the view that was missing;
    // starContainer needs no check and cannot trigger the break.
    missingId: {
      id = R.id.rb_comment_grade;
      CommentRatingView rbCommentGrade = ViewBindings.findChildViewById(rootView, id);
      if (rbCommentGrade == null) {
        break missingId;
      }

      // The star container is the root layout itself.
      LinearLayout starContainer = (LinearLayout) rootView;

      id = R.id.tv_comment_grade_desc;
      TextView tvCommentGradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentGradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_logistics_complaint;
      TextView tvLogisticsComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsComplaint == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, for starContainer and here; a root of any other
      // type fails with ClassCastException at the earlier cast, once rb_comment_grade has been
      // found.
      return new ItemCommentLogisticsGradeBinding((LinearLayout) rootView, rbCommentGrade,
          starContainer, tvCommentGradeDesc, tvLogisticsComplaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
