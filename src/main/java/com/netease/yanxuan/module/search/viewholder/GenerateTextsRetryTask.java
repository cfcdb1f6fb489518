/*
 * Runnable that calls generateTexts on a stored GenerateTextsTask's holder with its keywords and
 * token, skipping the tryNewTextView check.
 */
package com.netease.yanxuan.module.search.viewholder;

public class GenerateTextsRetryTask implements Runnable {
    public final GenerateTextsTask task;

    public GenerateTextsRetryTask(GenerateTextsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.generateTexts(task.keywords, task.token);
    }
}
