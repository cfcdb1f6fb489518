/*
 * Click handler for the dissatisfied option of the return feedback dialog. It holds the view
 * references, the shared one-slot rating array and the selected-reason list. On click it forwards
 * them, with the clicked view, to RefundCommentDialog.onNoGoodClick, which restyles the options,
 * sets the score to 1 and rebuilds the reason tags.
 */
package refund.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 满意度点击事件监听
 */

public final class SatisfactionClickListener implements View.OnClickListener {

    public final TextView noGoodTv;
    public final TextView justSoSoTv;
    public final TextView goodTv;
    public final ImageView noGoodImg;
    public final ImageView justSoSoImg;
    public final ImageView goodImg;
    public final TextView submitBtn;
    /**
     * These are the same array and list objects that the dialog's submit handler reads, so changes
     * made on click reach the submitted result.
     */
    public final int[] rating;
    public final FlowLayout taglayout;
    public final List<String> list;
    public final Context context;
    public final List<String> questionTags;

    public SatisfactionClickListener(TextView noGoodTv, TextView justSoSoTv, TextView goodTv, ImageView noGoodImg, ImageView justSoSoImg, ImageView goodImg, TextView submitBtn, int[] rating, FlowLayout taglayout, List<String> list, Context context, List<String> questionTags) {
        this.noGoodTv = noGoodTv;
        this.justSoSoTv = justSoSoTv;
        this.goodTv = goodTv;
        this.noGoodImg = noGoodImg;
        this.justSoSoImg = justSoSoImg;
        this.goodImg = goodImg;
        this.submitBtn = submitBtn;
        this.rating = rating;
        this.taglayout = taglayout;
        this.list = list;
        this.context = context;
        this.questionTags = questionTags;
    }

    @Override
    public final void onClick(View view) {
        RefundCommentDialog.onNoGoodClick(noGoodTv, justSoSoTv, goodTv, noGoodImg, justSoSoImg, goodImg, submitBtn, rating, taglayout, list, context, questionTags, view);
    }
}
