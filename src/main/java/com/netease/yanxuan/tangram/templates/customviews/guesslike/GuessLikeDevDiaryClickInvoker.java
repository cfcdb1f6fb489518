/*
 * Wraps a dev-diary topic card click as a TaskCommand. execute ignores its parameter, casts the
 * inherited args slots to holder, View and JoinPoint, and passes them to onTopicCardClick.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikeDevDiaryClickInvoker extends TaskCommand {

    public GuessLikeDevDiaryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramHomeSceneHomeGuessLikeDevDiaryHolder.onTopicCardClick((TangramHomeSceneHomeGuessLikeDevDiaryHolder)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
