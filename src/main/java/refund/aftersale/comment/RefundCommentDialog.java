/*
 * Builds and shows a bottom sheet where the user rates an after-sale service with one of three
 * options, toggles reason tags and types a description of at most 300 characters. The three option
 * listeners share the rating array, the selected-tag list and the submit button with the submit
 * handler. Each option click restyles all three options, enables submit, stores a rating of 1, 3
 * or 5, and either rebuilds or hides the tags. Submit stays disabled until an option is clicked;
 * it then dismisses the dialog and passes tags, text and rating to the callback.
 */
package refund.aftersale.comment;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import app.util3.ResourceUtil;
import app.util3.ToastUtil2;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class RefundCommentDialog {
    /**
     * Tag height and horizontal padding are read once, when the class is initialized, from
     * dimension resources.
     */
    public static final int itemHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    public static final int itemPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);

    /**
     * Applies the dissatisfied choice: dark text and the selected icon for that option only,
     * submit enabled, rating 1 and the tag layout visible. The view argument is not read.
     */
    public static void setRatingState(TextView dissatisfiedTextView, TextView justSoSoTextView, TextView goodTextView,
                                       ImageView dissatisfiedIcon, ImageView justSoSoIcon, ImageView satisfiedIcon,
                                       TextView submitView, int[] ratingHolder, FlowLayout reasonLayout,
                                       List selectedReasons, Context context, List reasonItems, View view) {
        dissatisfiedTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
        justSoSoTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
        goodTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
        dissatisfiedIcon.setImageResource(R.mipmap.refund_comment_dissatisfied_selected);
        justSoSoIcon.setImageResource(R.mipmap.refund_comment_justsoso_unselected);
        satisfiedIcon.setImageResource(R.mipmap.refund_comment_satisfied_unselected);
        submitView.setEnabled(true);
        ratingHolder[0] = 1;
        reasonLayout.setVisibility(View.VISIBLE);

        //清空选中的评价标记，填充原因标签
        selectedReasons.clear();
        fillReasonTags(context, reasonLayout, reasonItems, selectedReasons);
    }

    /**
     * Rebuilds the tag views from problems in list order, one single-line, ellipsized TextView per
     * non-empty string. Clicking a tag flips its selected state, which drives the selector
     * background, and adds or removes its text in tags. Membership is checked by string value, so
     * two tags with the same text share one entry in tags. With null or empty problems the layout
     * is hidden and the old tag views are left in place.
     */
    public static void fillReasonTags(Context context, FlowLayout reasonLayout, List<String> problems, List<String> tags) {
        if (CollectionUtils2.isCollectionEmpty(problems)) {
            reasonLayout.setVisibility(View.GONE);
            return;
        }
        if (reasonLayout != null) {
            reasonLayout.removeAllViews();
        }
        for (int i = 0; i < problems.size(); i++) {
            final String item = problems.get(i);
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            final TextView tagView = new TextView(context);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);

            tagView.setLayoutParams(layoutParams);
            tagView.setId(R.id.comment_problems_tag_item);
            tagView.setGravity(Gravity.CENTER);
            // A TextView that has not been laid out yet reports a top and bottom of 0, so this
            // gives horizontal padding only.
            tagView.setPadding(itemPadding, tagView.getTop(), itemPadding, tagView.getBottom());
            tagView.setTextAppearance(context, R.style.refund_comment_question_tag_text);
            tagView.setSingleLine(true);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setBackgroundResource(R.drawable.selector_refund_comment_question_tag_item_bg);
            tagView.setText(item);
            tagView.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                if (tags.contains(item)) {
                    tags.remove(item);
                } else {
                    tags.add(item);
                }
            });
            if (reasonLayout != null) {
                reasonLayout.addView(tagView);
            }
        }
        if (reasonLayout != null) {
            reasonLayout.requestLayout();
        }
    }

    /**
     * 展示评价dialog
     */
    public static void showCommentDialog(Context context, List<String> problems, List<String> selectedReasons, SubmitCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View dialogView = View.inflate(context, R.layout.refund_dialog_layout, null);

        FlowLayout reasonLayout = dialogView.findViewById(R.id.reason_container);
        final EditText editText = dialogView.findViewById(R.id.et_description_refund_info);
        final TextView wordCountTextView = dialogView.findViewById(R.id.tv_count_refund_info);
        final TextView submitView = dialogView.findViewById(R.id.submit);
        View noGoodEvaluateLayout = dialogView.findViewById(R.id.no_good_ll);
        final TextView dissatisfiedTextView = noGoodEvaluateLayout.findViewById(R.id.no_good_tv);
        final ImageView dissatisfiedIcon = noGoodEvaluateLayout.findViewById(R.id.no_good_img);
        View justSoSoEvaluateLayout = dialogView.findViewById(R.id.just_so_so_ll);
        final TextView justSoSoTextView = justSoSoEvaluateLayout.findViewById(R.id.just_so_so_tv);
        final ImageView justSoSoIcon = justSoSoEvaluateLayout.findViewById(R.id.just_so_so_img);
        View goodEvaluateLayout = dialogView.findViewById(R.id.good_ll);
        final TextView goodTextView = goodEvaluateLayout.findViewById(R.id.good_tv);
        final ImageView satisfiedIcon = goodEvaluateLayout.findViewById(R.id.good_img);

        // Tags picked under the current rating; the submit handler passes this list to the
        // callback.
        final List selected = new ArrayList();

        // A one-element array lets the lambdas below change the rating, since captured locals must
        // be effectively final. It stays 0 until an option is clicked.
        final int[] ratingHolder = new int[1];

        // The dissatisfied option builds its tags from the list passed in as selectedReasons,
        // while the good option below builds them from problems.
        noGoodEvaluateLayout.setOnClickListener(new CommentOptionClickListener(dissatisfiedTextView,
                justSoSoTextView,
                goodTextView,
                dissatisfiedIcon,
                justSoSoIcon,
                satisfiedIcon,
                submitView,
                ratingHolder,
                reasonLayout,
                selected,
                context,
                selectedReasons));

        justSoSoEvaluateLayout.setOnClickListener(v -> {
            dissatisfiedTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
            justSoSoTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
            goodTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
            dissatisfiedIcon.setImageResource(R.mipmap.refund_comment_dissatisfied_unselected);
            justSoSoIcon.setImageResource(R.mipmap.refund_comment_justsoso_selected);
            satisfiedIcon.setImageResource(R.mipmap.refund_comment_satisfied_unselected);
            submitView.setEnabled(true);
            ratingHolder[0] = 3;
            // Hides the tags and clears `selected`, so tags picked under another rating are not
            // passed on submit.
            reasonLayout.setVisibility(View.GONE);
            selected.clear();
        });

        // The good option rates 5 and, like the dissatisfied one, shows and rebuilds the tags
        // after clearing earlier picks, here from problems.
        goodEvaluateLayout.setOnClickListener(v -> {
            dissatisfiedTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
            justSoSoTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_7f));
            goodTextView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
            dissatisfiedIcon.setImageResource(R.mipmap.refund_comment_dissatisfied_unselected);
            justSoSoIcon.setImageResource(R.mipmap.refund_comment_justsoso_unselected);
            satisfiedIcon.setImageResource(R.mipmap.refund_comment_satisfied_selected);
            submitView.setEnabled(true);
            ratingHolder[0] = 5;
            reasonLayout.setVisibility(View.VISIBLE);
            selected.clear();
            fillReasonTags(context, reasonLayout, problems, selected);
        });

        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialogWindow.setWindowAnimations(R.style.feedback_dialog_aimStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //设置显示
        dialog.show();
        // Dialog.findViewById searches the content view set above, so this lookup only works after
        // setContentView.
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        // Disabled until one of the three options enables it, so submit can only send a rating of
        // 1, 3 or 5.
        submitView.setEnabled(false);
        // 提交按钮
        submitView.setOnClickListener(v -> {
            // The dialog closes even when no callback is given. The tag list is passed as the same
            // list object the listeners fill.
            dialog.dismiss();
            if (callback != null) {
                callback.onSubmit(selected, editText.getText().toString(), ratingHolder[0]);
            }
        });

        // 监听器：监听填写的剩余描述数
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(300) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
                // j is the room left once the replaced range from dstart to dend is removed. With
                // 300 characters and a key typed at the end, j = 300 - (300 - 0) = 0, so the toast
                // shows and super returns an empty result. Deleting the last character gives j =
                // 300 - 299 = 1, so no toast. Pasting 20 characters into 290 gives j = 10: no
                // toast, and the paste is cut to 10.
                int j = 300 - (dest.length() - (dend - dstart));
                if (j <= 0) {
                    ToastUtil2.showShort(R.string.ria_content_too_long);
                }
                return filtered;
            }
        }};

        editText.setFilters(filters);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                int i = editable.length();
                // Shows the characters left, e.g. 300 - 42 = 258; the length filter keeps this
                // from going below 0.
                wordCountTextView.setText(String.valueOf(300 - i));
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    public interface SubmitCallback {
        /**
         * tags are the chosen reason strings, desc is the raw description text and rating is 1, 3
         * or 5.
         */
        void onSubmit(List<String> tags, String desc, int rating);
    }
}
