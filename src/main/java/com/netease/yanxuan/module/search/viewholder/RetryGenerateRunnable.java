/*
 * Repeats generateTexts with the keywords and token held by the wrapped RetryPostRunnable; it is
 * posted to the main-thread handler when the background attempt cannot create views.
 */
package com.netease.yanxuan.module.search.viewholder;

public class RetryGenerateRunnable implements Runnable {
    public final RetryPostRunnable retryPostRunnable;

    public RetryGenerateRunnable(RetryPostRunnable retryPostRunnable) {
        this.retryPostRunnable = retryPostRunnable;
    }

    @Override
    public void run() {
        retryPostRunnable.holder.generateTexts(retryPostRunnable.keywords, retryPostRunnable.token);
    }
}
