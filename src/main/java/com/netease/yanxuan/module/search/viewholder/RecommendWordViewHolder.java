/*
 * Shows recommended keywords as rounded tags after a title view in a flow layout. bind records the
 * list as the current token, clears the layout and hands tag building to a background executor.
 * generateTexts builds the TextViews, retried on the main thread when creation fails off it.
 * addTags adds them on the main thread only if the token still matches the current list, so views
 * built for an earlier bind are dropped. Tapping a tag routes to its scheme URL or notifies the
 * event listener.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.home.widget.RoundRectDrawable;
import app.task.BackgroundExecutor;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.search.KeywordVO;

import events.EventNotifier;

import router.SchemeRouter;

import java.util.List;

public class RecommendWordViewHolder extends BinderViewHolder<List<KeywordVO>> {
    private final EventNotifier listener;
    private FlowLayout mFlowLayout;
    /**
     * Tag background color, resolved once per holder and reused for every tag.
     */
    private final int tagBackground;

    @ViewHolderInject
    public RecommendWordViewHolder(@Inflate(R.layout.item_search_recommend_word) View itemView, EventNotifier listener) {
        super(itemView);
        this.listener = listener;
        tagBackground = ContextCompat.getColor(itemView.getContext(), R.color.gray_f4);
        mFlowLayout = (FlowLayout) itemView.findViewById(R.id.fl_words);
    }

    private void addTags(final View[] tags, final Object token) {
        final int tagHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);
        Runnable addTag = new Runnable() {
            @Override
            public void run() {
                // Compared by identity: if bind has since received another list, these views are
                // stale and are not added.
                if (token != suggestTermList) {
                    return;
                }
                for (View tag : tags) {
                    mFlowLayout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight));
                }
            }
        };
        // Views must be added on the main thread, so off-main calls are posted through mHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            addTag.run();
        } else {
            mHandler.post(addTag);
        }
    }

    private List<KeywordVO> suggestTermList;

    @Override
    public void bind(List<KeywordVO> bean) {
        // Only the same list instance skips the rebuild; a new list with equal contents is
        // rebuilt.
        if (suggestTermList == bean) {
            return;
        }

        suggestTermList = bean;
        mFlowLayout.removeAllViews();
        // suggestTermList is bean at this point, so the list itself serves as the token that
        // addTags checks.
        BackgroundExecutor.getInstance().execute(new RetryPostRunnable(this, bean, suggestTermList));
        // Sent on every rebuild, before the tags have been added.
        listener.onEventNotify("event_show_rcmd_keywords", itemView, getAdapterPosition(), bean);
    }

    /**
     * Main-thread handler shared by addTags and the retry path in RetryPostRunnable.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    final void generateTexts(final List<KeywordVO> pshRcmdKeysList, final Object token) {
        // One slot more than there are keywords, because slot 0 holds the title view. For example,
        // 3 keywords give 4 views, with slots 1 to 3 showing keywords 0 to 2.
        final TextView[] tagViews = new TextView[pshRcmdKeysList.size() + 1];
        final int radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp);
        final int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
        final int color = ResourceUtil.getColor2(R.color.yx_text_common);
        final int textSize = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_s);
        final int margin = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        // Caps a tag at the screen width minus the margin on both sides; longer text is cut with
        // an ellipsis on one line.
        final int maxWidth = ScreenUtils2.getScreenWidth() - 2 * margin;

        tagViews[0] = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_search_recommend_word_title, mFlowLayout, false);
        for (int i = 1; i < pshRcmdKeysList.size() + 1; i++) {
            // 0-based keyword index captured for the click; the click reports finalI + 1 as a
            // 1-based position.
            final int finalI = i - 1;
            tagViews[i] = new TextView(itemView.getContext());
            tagViews[i].setText(pshRcmdKeysList.get(i - 1).getKeyword());
            tagViews[i].setTextColor(color);
            tagViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tagViews[i].setBackground(new RoundRectDrawable(radius, radius, radius, radius, tagBackground));
            tagViews[i].setGravity(Gravity.CENTER);
            tagViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWordClick(v, pshRcmdKeysList.get(finalI), finalI + 1);
                }
            });
            tagViews[i].setPadding(padding, 0, padding, 0);
            tagViews[i].setEllipsize(TextUtils.TruncateAt.END);
            tagViews[i].setMaxWidth(maxWidth);
            tagViews[i].setLines(1);
        }
        addTags(tagViews, token);
    }

    /**
     * A non-empty scheme URL takes priority. Otherwise the listener gets an "onClick" event with
     * the code 5, the keyword and its 1-based position.
     */
    private void onWordClick(View v, KeywordVO word, int position) {
        if (!TextUtils.isEmpty(word.getSchemeUrl())) {
            SchemeRouter.route(itemView.getContext(), word.getSchemeUrl());
            return;
        }
        listener.onEventNotify("onClick", v, getAdapterPosition(), 5, word, position);
    }

    /**
     * Probes whether a TextView can be created on the calling thread. A false result makes
     * RetryPostRunnable repeat generation on the main thread.
     */
    final boolean tryNewTextView() {
        try {
            new TextView(itemView.getContext());
            return true;
        } catch (Throwable x) {
            // creating a TextView on this thread failed
            return false;
        }
    }
}
