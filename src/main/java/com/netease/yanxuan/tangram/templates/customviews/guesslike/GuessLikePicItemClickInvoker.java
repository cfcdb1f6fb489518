/*
 * Wraps a picture-item card click as a TaskCommand. execute ignores its parameter, casts the
 * inherited args slots to listener, View and JoinPoint, and forwards them to openCardScheme.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikePicItemClickInvoker extends TaskCommand {

    public GuessLikePicItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramGuesslikePicItemHolder.OnCardClickListener.openCardScheme((TangramGuesslikePicItemHolder.OnCardClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
