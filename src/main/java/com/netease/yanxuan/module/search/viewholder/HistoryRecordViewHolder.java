/*
 * Renders the search-history block. bind fills a FlowLayout with one TextView per non-empty
 * keyword, truncated by a shared input filter. A click on a keyword sends a tracking event, runs a
 * search command and adds the keyword to history. A rotating button toggles the line cap between
 * MAX_LINE and -1, and isExpanded flips only when a rotation animation ends. A layout listener
 * shows the button only when the children reach past MAX_LINE rows, and detaching the row while
 * expanded ends the collapse animation so the block returns to collapsed.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import java.util.List;



import app.search.di.CommandExecutor;

import app.track.TrackEvents;

import search.SearchHistory;

public class HistoryRecordViewHolder extends BinderViewHolder<List<String>> {
    private static final int MAX_LINE = 2;
    private static final CharSequence END = "...";
    private static final int MAX_LENGTH = 10;
    private static final InputFilter[] M_FILTERS = new InputFilter[]{new InputFilter() {
        // TextView runs its filters on setText, so this filter truncates the bound keyword itself.
        // For example, a 12-character keyword becomes its first 10 characters plus "...", and one
        // of 10 or fewer characters is unchanged. The array holds no state, so sharing it across
        // every row is fine.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!TextUtils.isEmpty(source) && source.length() > MAX_LENGTH) {
                return source.subSequence(0, MAX_LENGTH).toString() + END;
            }
            return source;
        }
    }};
    private final LayoutInflater layoutInflater;
    private final FlowLayout flRecord;
    private final SearchHistory searchHistoryManager;
    private final int from;
    /**
     * Changed only in the animation end listener, so it keeps its old value for the whole 200 ms
     * rotation.
     */
    private boolean isExpanded = false;
    private final CommandExecutor commandReceiver;

    @ViewHolderInject
    public HistoryRecordViewHolder(
            @Inflate(R.layout.item_history_record) View itemView,
            int from, CommandExecutor commandReceiver,
            SearchHistory searchHistoryManager) {
        super(itemView);
        this.layoutInflater = LayoutInflater.from(itemView.getContext());
        this.from = from;
        this.commandReceiver = commandReceiver;
        this.searchHistoryManager = searchHistoryManager;
        flRecord = itemView.findViewById(R.id.history_record_flow);

        // Only tells the history store to clear. This holder does not rebind or remove its chips
        // here.
        itemView.findViewById(R.id.history_record_clear).setOnClickListener(v -> searchHistoryManager.clearHistory());
        final View btnCollapseOrExpand = itemView.findViewById(R.id.collapse_or_expand_btn);
        Animator.AnimatorListener collapseOrExpandAnimatorListener = new AnimatorListenerAdapter() {
            // One listener serves both animators. Each end flips the state, so strict alternation
            // of expand and collapse keeps isExpanded in step with the button's rotation.
            @Override
            public void onAnimationEnd(Animator animation) {
                isExpanded = !isExpanded;
                flRecord.setMaxLine(isExpanded ? -1 : MAX_LINE);
            }
        };
        final ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(btnCollapseOrExpand, "rotation", 0, 180)
                .setDuration(200);
        expandAnimator.addListener(collapseOrExpandAnimatorListener);
        final ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(btnCollapseOrExpand, "rotation", 180, 0)
                .setDuration(200);
        collapseAnimator.addListener(collapseOrExpandAnimatorListener);
        itemView.findViewById(R.id.collapse_or_expand_btn_click_delegate).setOnClickListener(v -> {
            //统计用户点击展开折叠的埋点
            TrackEvents.clickSearchKeywordFold();
            // During a running expansion isExpanded is still false, so a second tap asks to expand
            // again. The isRunning check stops that tap from restarting the rotation.
            if (!isExpanded) {
                if (!expandAnimator.isRunning()) {
                    expandAnimator.start();
                }
            } else {
                if (!collapseAnimator.isRunning()) {
                    collapseAnimator.start();
                }
            }
        });
        flRecord.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Runs after each layout pass, so the button follows the current children and width.
            // With no children it is hidden by the first check, before isFlowWithinMaxLine is
            // consulted.
            if (flRecord.getChildCount() == 0 || isFlowWithinMaxLine()) {
                btnCollapseOrExpand.setVisibility(View.GONE);
            } else {
                btnCollapseOrExpand.setVisibility(View.VISIBLE);
            }
        });
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            // end() on a collapse animator that has not started still fires onAnimationEnd, which
            // flips isExpanded back to false and restores the MAX_LINE cap.
            @Override
            public void onViewDetachedFromWindow(View v) {
                if (isExpanded) {
                    //离开窗口时复位为折叠状态
                    collapseAnimator.end();
                }
            }
        });
    }

    /**
     * Judges row count by child top offsets and assumes every chip is as tall as the first one.
     */
    private boolean isFlowWithinMaxLine() {
        int count = flRecord.getChildCount();
        if (count == 0) {
            return false;
        }
        View first = flRecord.getChildAt(0);
        View last = flRecord.getChildAt(count - 1);
        // With a 30 px chip and 10 px spacing the threshold is (30 + 10) * 2 = 80. A last top of 0
        // or 40 is within the cap, while 80, a third row, is not.
        return last.getTop() - first.getTop() < (int) ((first.getHeight() + flRecord.getVerticalSpacing()) * MAX_LINE);
    }

    /**
     * removeAllViews first, so each bind replaces the chips instead of appending to them.
     */
    @Override
    public void bind(List<String> searchHistory) {
        flRecord.removeAllViews();
        int position = 0;
        for (String keyword : searchHistory) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // index counts only non-empty keywords, so the 1-based rank sent to tracking skips
            // blank entries.
            final int index = position++;
            TextView textView = (TextView) layoutInflater.inflate(R.layout.item_search_history_keyword, flRecord, false);
            textView.setFilters(M_FILTERS);
            textView.setOnClickListener(v -> {
                //统计用户点击历史搜索词的埋点
                TrackEvents.submitSearchKeyword(keyword, index + 1, from);
                // The search command runs before the keyword is added to history.
                commandReceiver.executeCommand(5, keyword, 5);
                searchHistoryManager.addKeyword(keyword);
            });
            textView.setText(keyword);
            flRecord.addView(textView);
        }
    }
}
