/*
 * Builds and wires a bottom-anchored return feedback dialog in which the user picks one of three
 * satisfaction levels, may toggle reason tags, and types a remark of up to 300 characters.
 * showCommentDialog inflates the layout and hands the same view references, a one-slot rating
 * array and a selected-reasons list to the three option handlers. The select methods restyle the
 * options, store 1, 3 or 5 in that array, and rebuild or hide the tag row. Submit stays disabled
 * until a level is picked; pressing it dismisses the dialog and passes the reasons, remark and
 * score to the listener.
 */
package refund.dialog;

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

import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货评价
 */
public class RefundCommentDialog {
    /**
     * Tag height and horizontal padding in pixels, resolved once when the class is first loaded
     * and reused for every tag view that populateQuestionTags builds.
     */
    public static final int tagHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    public static final int tagPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);

    /**
     * Called by onSubmit after the dialog has been dismissed; reasons is the live selected-tag
     * list shared with the click handlers, and no copy is made here.
     */
    public interface ReasonSubmitListener {
        /**
         * @param reasons 原因
         * @param comment 备注
         * @param score   满意度:1：不满意 3：一般 5：满意
         */
        void onReasonSubmit(List<String> reasons, String comment, int score);
    }

    /**
     * 评价弹窗中，选中不满意
     */
    public static void selectDissatisfied(final TextView noGoodTv, final TextView justSoSoTv, final TextView goodTv, final ImageView noGoodImg,
                                          final ImageView justSoSoImg, final ImageView goodImg, final TextView submitBtn, final int[] rating,
                                          final FlowLayout taglayout, List<String> list, Context context, List<String> questionTags, View view) {
        // Highlights the dissatisfied option with the darker colour and selected icon and resets
        // the other two, so only one option looks chosen at a time.
        noGoodTv.setTextColor(ResourceUtil.getColor2(com.netease.yanxuan.R.color.gray_33));
        justSoSoTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        goodTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        noGoodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_dissatisfied_selected);
        justSoSoImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_justsoso_unselected);
        goodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_satisfied_unselected);
        // Each of the three select methods enables the button here, which lifts the disabled state
        // set in showCommentDialog.
        submitBtn.setEnabled(true);
        // The one-element array is shared with the submit handler, which reads rating[0] only when
        // the button is pressed.
        rating[0] = 1;
        taglayout.setVisibility(View.VISIBLE);
        // Old choices are cleared because populateQuestionTags replaces every tag view with a
        // fresh, unselected one; kept entries would be submitted even though no tag shows them as
        // chosen.
        list.clear();
        // Tags here come from the questionTags argument; if it is null or empty, the row is hidden
        // again despite the VISIBLE set above.
        populateQuestionTags(context, taglayout, questionTags, list);
    }

    /**
     * Used by SatisfactionClickListener; passes every argument unchanged to selectDissatisfied.
     */
    public static void onNoGoodClick(TextView noGoodTv, TextView justSoSoTv, TextView goodTv, ImageView noGoodImg,
                                     ImageView justSoSoImg, ImageView goodImg, TextView submitBtn, int[] rating,
                                     FlowLayout taglayout, List<String> list, Context context, List<String> questionTags, View view) {
        selectDissatisfied(noGoodTv, justSoSoTv, goodTv, noGoodImg, justSoSoImg, goodImg, submitBtn, rating, taglayout, list, context, questionTags, view);
    }

    /**
     * 评价弹窗中，选项一般
     */
    public static void selectJustSoSo(final TextView noGoodTv, final TextView justSoSoTv, final TextView goodTv, final ImageView noGoodImg,
                                      final ImageView justSoSoImg, final ImageView goodImg, final TextView submitBtn, final int[] rating,
                                      final FlowLayout taglayout, View view) {
        // Same restyling as the other two options, with the middle option highlighted.
        noGoodTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        justSoSoTv.setTextColor(ResourceUtil.getColor2(com.netease.yanxuan.R.color.gray_33));
        goodTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        noGoodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_dissatisfied_unselected);
        justSoSoImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_justsoso_selected);
        goodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_satisfied_unselected);
        submitBtn.setEnabled(true);
        // The neutral score asks for no reasons, so the tag row is only hidden and not rebuilt.
        rating[0] = 3;
        taglayout.setVisibility(View.GONE);
    }

    /**
     * 评价弹窗中，选项满意
     */
    public static void selectSatisfied(final TextView noGoodTv, final TextView justSoSoTv, final TextView goodTv, final ImageView noGoodImg,
                                       final ImageView justSoSoImg, final ImageView goodImg, final TextView submitBtn, final int[] rating,
                                       final FlowLayout taglayout, List<String> list, Context context, List<String> questionTags, View view) {
        noGoodTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        justSoSoTv.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        goodTv.setTextColor(ResourceUtil.getColor2(com.netease.yanxuan.R.color.gray_33));
        noGoodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_dissatisfied_unselected);
        justSoSoImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_justsoso_unselected);
        goodImg.setImageResource(com.netease.yanxuan.R.mipmap.refund_comment_satisfied_selected);
        submitBtn.setEnabled(true);
        // The tag row is rebuilt just as for dissatisfied, but from whatever list the caller
        // passes as questionTags.
        rating[0] = 5;
        taglayout.setVisibility(View.VISIBLE);
        // Clearing keeps the saved reasons in step with the freshly built, unselected tag views.
        list.clear();
        populateQuestionTags(context, taglayout, questionTags, list);
    }

    /**
     * Creates one single-line, end-ellipsized tag view per non-empty string, and each view toggles
     * its text in savedQuestionTags when clicked. A null layout makes the call a no-op. A null or
     * empty tag list hides the row and leaves any earlier child views in place.
     */
    public static void populateQuestionTags(Context context, FlowLayout taglayout, List<String> questionTags, List<String> savedQuestionTags) {
        if (taglayout == null) {
            return;
        }
        if (CollectionUtils.isEmpty(questionTags)) {
            taglayout.setVisibility(View.GONE);
        } else {
            taglayout.setVisibility(View.VISIBLE);
            // Earlier tag views are dropped first, so switching between options repeatedly does
            // not stack duplicates.
            taglayout.removeAllViews();
            for (final String tag : questionTags) {
                // Null or empty strings get no view; a list of three strings where one is empty
                // yields two tag views.
                if(TextUtils.isEmpty(tag))
                    continue;
                TextView dissatisfied_dd_other_reason = new TextView(context);
                // Width wraps the text while height is fixed to tagHeight, so every tag has the
                // same height.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
                dissatisfied_dd_other_reason.setLayoutParams(lp);
                dissatisfied_dd_other_reason.setGravity(Gravity.CENTER);
                dissatisfied_dd_other_reason.setPadding(tagPadding, 0, tagPadding, 0);
                dissatisfied_dd_other_reason.setTextAppearance(com.netease.yanxuan.R.style.refund_comment_question_tag_text);
                dissatisfied_dd_other_reason.setSingleLine(true);
                dissatisfied_dd_other_reason.setEllipsize(TextUtils.TruncateAt.END);
                // toggleReason changes only the view's selected state, so any visual difference
                // between chosen and unchosen tags has to come from this background resource.
                dissatisfied_dd_other_reason.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_refund_comment_question_tag_item_bg);
                dissatisfied_dd_other_reason.setText(tag);
                // The lambda captures this tag's string and the caller's saved list, so each click
                // edits that list directly.
                dissatisfied_dd_other_reason.setOnClickListener(v -> toggleReason(savedQuestionTags, tag, v));
                taglayout.addView(dissatisfied_dd_other_reason);
            }
        }
    }

    /**
     * Flips the view's selected flag, then adds the tag to the saved list or removes it, matching
     * by string value. Because of that, two tag views with the same text share one list entry:
     * selecting the first adds it and selecting the second removes it.
     */
    public static void toggleReason(List<String> savedQuestionTags, String tag, View v) {
        v.setSelected(!v.isSelected());

        if (savedQuestionTags.contains(tag)) {
            savedQuestionTags.remove(tag);
        } else {
            savedQuestionTags.add(tag);
        }
    }

    /**
     * 评价弹窗
     */
    public static void showCommentDialog(final Context context, final List<String> list, final List<String> questionTags, final ReasonSubmitListener
            reasonSubmitListener) {
        // A new dialog is built on every call and nothing is kept between showings, so each call
        // starts with no rating and no selected reasons.
        final Dialog dialog = new Dialog(context, com.netease.yanxuan.R.style.DialogTheme);
        View view = View.inflate(context, com.netease.yanxuan.R.layout.refund_dialog_layout, null);
        final FlowLayout taglayout = view.findViewById(com.netease.yanxuan.R.id.reason_container);

        final EditText et_description_refund_info = view.findViewById(com.netease.yanxuan.R.id.et_description_refund_info);
        final TextView tv_count_refund_info = view.findViewById(com.netease.yanxuan.R.id.tv_count_refund_info);
        final TextView submitBtn = view.findViewById(com.netease.yanxuan.R.id.submit);

        View noGoodLl = view.findViewById(com.netease.yanxuan.R.id.no_good_ll);
        final TextView noGoodTv = noGoodLl.findViewById(com.netease.yanxuan.R.id.no_good_tv);
        final ImageView noGoodImg = noGoodLl.findViewById(com.netease.yanxuan.R.id.no_good_img);

        View justSoSoLl = view.findViewById(com.netease.yanxuan.R.id.just_so_so_ll);
        final TextView justSoSoTv = justSoSoLl.findViewById(com.netease.yanxuan.R.id.just_so_so_tv);
        final ImageView justSoSoImg = justSoSoLl.findViewById(com.netease.yanxuan.R.id.just_so_so_img);

        View goodLl = view.findViewById(com.netease.yanxuan.R.id.good_ll);
        final TextView goodTv = goodLl.findViewById(com.netease.yanxuan.R.id.good_tv);
        final ImageView goodImg = goodLl.findViewById(com.netease.yanxuan.R.id.good_img);

        // Selected reason tags for this dialog; the option handlers and onSubmit all work on this
        // one list.
        final List<String> saveList = new ArrayList<>();
        // A one-slot array lets the listener and lambdas write the score, since captured locals
        // must be effectively final; it stays 0 until an option is chosen.
        final int[] rating = new int[1];
        //不满意
        noGoodLl.setOnClickListener(new SatisfactionClickListener(noGoodTv, justSoSoTv, goodTv, noGoodImg, justSoSoImg, goodImg, submitBtn, rating, taglayout, saveList, context, questionTags));

        //一般
        justSoSoLl.setOnClickListener(v -> {
            // Clearing first matters because selectJustSoSo only hides the tag row, and tags
            // picked under another option would otherwise still be submitted.
            saveList.clear();
            selectJustSoSo(noGoodTv, justSoSoTv, goodTv, noGoodImg, justSoSoImg, goodImg, submitBtn, rating, taglayout, v);
        });

        //满意
        goodLl.setOnClickListener(v -> selectSatisfied(noGoodTv, justSoSoTv, goodTv, noGoodImg, justSoSoImg, goodImg, submitBtn, rating, taglayout, saveList, context, list, v));


        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Anchored to the bottom of the screen, with full width and content height set by the
        // layout call below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.netease.yanxuan.R.style.feedback_dialog_aimStyle);

        //设置dialog宽度和高度
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Cancel only dismisses the dialog; the listener is not called.
        dialog.findViewById(com.netease.yanxuan.R.id.dialog_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        // Only the three select methods enable the button and only they write rating[0], so any
        // score submitted through it is 1, 3 or 5.
        submitBtn.setEnabled(false);
        // The rating array and the saved list are read at click time, so the latest choice is what
        // gets submitted.
        submitBtn.setOnClickListener(view1 -> onSubmit(dialog, reasonSubmitListener, saveList, et_description_refund_info, rating, view1));

        InputFilter[] filters = new InputFilter[1];
        // The parent LengthFilter caps the remark at 300 characters; the override only adds a
        // toast and returns the parent's result unchanged.
        filters[0] = new InputFilter.LengthFilter(300) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence cs = super.filter(source, start, end, dest, dstart, dend);
                // Room left once the replaced range is removed. With 300 characters present and
                // one typed at the end, count is 300 - (300 - 0) = 0, so the toast shows and the
                // parent rejects the insert. Pasting 5 characters into 298 gives count 2, so no
                // toast appears and the paste is cut to 2 characters.
                int count = 300 - (dest.length() - (dend - dstart));
                if (count <= 0) {
                    ToastUtils.show(com.netease.yanxuan.R.string.ria_content_too_long);
                }
                return cs;
            }
        };
        et_description_refund_info.setFilters(filters);
        et_description_refund_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Shows the characters remaining, for example 300 - 120 = 180; the filter above
                // keeps the text at 300 or less, so this never goes below 0.
                tv_count_refund_info.setText(String.valueOf(300 - length));
            }
        });
    }

    /**
     * Dismisses first, then passes the live tag list, the remark text (an empty string if nothing
     * was typed) and rating[0] to the listener; with a null listener the dialog just closes.
     */
    public static void onSubmit(Dialog dialog, ReasonSubmitListener reasonSubmitListener, List<String> list, EditText et_description_refund_info, int[] rating, View v) {
        dialog.dismiss();
        if (reasonSubmitListener != null) {
            String extraStr = et_description_refund_info.getText().toString();
            reasonSubmitListener.onReasonSubmit(list, extraStr, rating[0]);
        }
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
