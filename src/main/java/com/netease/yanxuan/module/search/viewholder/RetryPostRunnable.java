/*
 * Background task started by RecommendWordViewHolder.bind. It builds the keyword tags on the
 * current thread when a test TextView can be created there. Otherwise it posts a
 * RetryGenerateRunnable so the same keywords and token are processed on the main thread.
 */
package com.netease.yanxuan.module.search.viewholder;

import java.util.List;

public class RetryPostRunnable implements Runnable {
    public final RecommendWordViewHolder holder;
    public final List keywords;
    public final Object token;

    public RetryPostRunnable(RecommendWordViewHolder holder, List pshRcmdKeysList, Object token) {
        this.holder = holder;
        this.keywords = pshRcmdKeysList;
        this.token = token;
    }

    @Override
    public void run() {
        if (holder.tryNewTextView()) {
            holder.generateTexts(keywords, token);
        } else {
            holder.mHandler.post(new RetryGenerateRunnable(this));
        }
    }
}
