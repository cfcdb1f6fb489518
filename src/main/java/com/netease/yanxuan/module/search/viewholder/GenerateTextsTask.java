/*
 * Runnable that makes a RecommendWordViewHolder generate texts for a keyword list and token. If
 * tryNewTextView fails, it defers the work to the holder's handler instead of dropping it.
 */
package com.netease.yanxuan.module.search.viewholder;

import java.util.List;

public class GenerateTextsTask implements Runnable {
    public final RecommendWordViewHolder holder;
    public final List keywords;
    public final Object token;

    public GenerateTextsTask(RecommendWordViewHolder holder, List keywords, Object token) {
        this.holder = holder;
        this.keywords = keywords;
        this.token = token;
    }

    @Override
    public void run() {
        if (holder.tryNewTextView()) {
            holder.generateTexts(keywords, token);
        } else {
            // The posted retry reuses this task's holder, keywords and token, and calls
            // generateTexts without checking tryNewTextView again.
            holder.mHandler.post(new GenerateTextsRetryTask(this));
        }
    }
}
