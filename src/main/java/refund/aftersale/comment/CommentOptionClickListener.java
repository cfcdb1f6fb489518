/*
 * Holds the views and shared state of the refund comment dialog. On a click it hands all of them,
 * plus the clicked view, to RefundCommentDialog.setRatingState, which marks the dissatisfied
 * option as chosen.
 */
package refund.aftersale.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import java.util.List;

public final class CommentOptionClickListener implements View.OnClickListener {

    public final TextView dissatisfiedTextView;

    public final TextView justSoSoTextView;

    public final TextView goodTextView;

    public final ImageView dissatisfiedIcon;

    public final ImageView justSoSoIcon;

    public final ImageView satisfiedIcon;

    public final TextView submitView;

    /**
     * One-element array shared with the dialog's other listeners and its submit handler;
     * setRatingState writes 1 into index 0.
     */
    public final int[] ratingHolder;

    public final FlowLayout reasonLayout;

    /**
     * Receives the tags the user toggles. setRatingState clears it before rebuilding the tags, so
     * earlier picks are dropped.
     */
    public final List selectedReasons;

    public final Context context;

    /**
     * Source strings for the tag views built by fillReasonTags; if this is null or empty, the tag
     * layout is hidden.
     */
    public final List reasonItems;

    public CommentOptionClickListener(final TextView dissatisfiedTextView, final TextView justSoSoTextView,
                               final TextView goodTextView, final ImageView dissatisfiedIcon,
                               final ImageView justSoSoIcon, final ImageView satisfiedIcon, final TextView submitView,
                               final int[] ratingHolder, final FlowLayout reasonLayout, final List selectedReasons,
                               final Context context, final List reasonItems) {
        this.dissatisfiedTextView = dissatisfiedTextView;
        this.justSoSoTextView = justSoSoTextView;
        this.goodTextView = goodTextView;
        this.dissatisfiedIcon = dissatisfiedIcon;
        this.justSoSoIcon = justSoSoIcon;
        this.satisfiedIcon = satisfiedIcon;
        this.submitView = submitView;
        this.ratingHolder = ratingHolder;
        this.reasonLayout = reasonLayout;
        this.selectedReasons = selectedReasons;
        this.context = context;
        this.reasonItems = reasonItems;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through, but setRatingState does not read it.
        RefundCommentDialog.setRatingState(dissatisfiedTextView, justSoSoTextView, goodTextView, dissatisfiedIcon, justSoSoIcon, satisfiedIcon, submitView, ratingHolder, reasonLayout, selectedReasons, context, reasonItems, view);
    }
}
