/*
 * Shows a search-correction line in a result row. bind builds a SpannableString from a formatted
 * resource string that holds the corrected and original words, colors one part, and makes another
 * part clickable. It also reports a one-time show event through the EventNotifier. The spannable
 * is cached per holder and rebuilt only when the word pair or the extra object changes. A click on
 * the clickable range sends an onClick event carrying the text view, the click-time adapter
 * position, both words and the extra data.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import events.EventNotifier;

import com.alibaba.fastjson.JSONObject;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;

import app.common.text.ClickableSpanMovementMethod;

import app.util.ResourceUtil;

import text.StringUtils2;

/**
 * 纠错 ViewHolder
 */
public class CorrectedWordViewHolder extends BinderViewHolder<CorrectedWordModel> {
    private TextView mTvWord;
    /**
     * mOrigin, mCorrected and mExtra form the cache key for mCachedString. They are written
     * together, only when a rebuild happens in bind.
     */
    private String mOrigin;
    private String mCorrected;
    private SpannableString mCachedString;
    private JSONObject mExtra;
    private final EventNotifier listener;

    @ViewHolderInject
    public CorrectedWordViewHolder(@Inflate(R.layout.item_search_result_corrected_word) View itemView, EventNotifier listener) {
        super(itemView);
        this.listener = listener;
        mTvWord = itemView.findViewById(R.id.tv_word_search_result);
    }

    /**
     * 处理文字加底色和点击事件的问题
     */
    private SpannableString generateSpannable(final String correctWord, final String originWord, final JSONObject extra) {
        // Every span range below is computed from the two word lengths. The format must therefore
        // produce text at least correctWord.length() + 23 + originWord.length() characters long,
        // or setSpan throws.
        String source = StringUtils2.format(ResourceUtil.getString2(R.string.sa_result_corrected_word_formatter), correctWord, originWord);
        SpannableString spannableString = new SpannableString(source);
        // Worked example for a 4-character corrected word and a 2-character original: the color
        // span covers 6 to 12, the clickable span covers 19 to 28, and the underline span covers
        // 25 to 29.
        ForegroundColorSpan fcspan = new ForegroundColorSpan(ResourceUtil.getColor2(R.color.sa_correct_word_color));
        // 偏移量对应格式化文案中各段文字的位置
        spannableString.setSpan(fcspan, 6, correctWord.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtil.getColor2(R.color.yx_text_common));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The position comes from getAdapterPosition() at click time, while the two words
                // and extra are the values captured when this spannable was built.
                listener.onEventNotify("onClick", mTvWord, getAdapterPosition(), originWord, correctWord, extra);
            }
        };

        // This range starts after the colored range and ends just before the red underlined range
        // does, so the two clickable spans overlap by a few characters.
        spannableString.setSpan(clickableSpan, correctWord.length() + 15, correctWord.length() + 22 + originWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtil.getColor2(R.color.yx_red));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // This span has an empty onClick. It only restyles its range in red with an underline.
        spannableString.setSpan(clickableSpan2, correctWord.length() + 21, correctWord.length() + 23 + originWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Resetting the movement method on every bind keeps the ClickableSpan handlers reachable,
     * because TextView dispatches span clicks only through its movement method.
     */
    @Override
    public void bind(CorrectedWordModel model) {
        String correctWord = model.correctWord;
        String originWord = model.originWord;
        JSONObject extra = model.extra;

        mTvWord.setMovementMethod(ClickableSpanMovementMethod.getInstance());
        // The cache key is the word pair and the extra object, so a cached span never keeps a
        // stale extra.
        if (!(TextUtils.equals(mOrigin, originWord)
                && TextUtils.equals(mCorrected, correctWord)
                && mExtra == extra
                && mCachedString != null
        )) {
            // extra is compared by identity. An equal but distinct JSONObject therefore still
            // causes a rebuild, while the same instance with the same words reuses the cached
            // span.
            this.mOrigin = originWord;
            this.mCorrected = correctWord;
            this.mExtra = extra;
            mCachedString = generateSpannable(correctWord, originWord, extra);
        }
        mTvWord.setText(mCachedString);
        // The show event is sent once per model. hasMarked is set only when a listener exists, and
        // a cache hit still reaches this point.
        if (!model.hasMarked) {
            if (listener != null) {
                listener.onEventNotify("event_show_corrected_word", null, getAdapterPosition(), model);
                model.hasMarked = true;
            }
        }
    }

}
