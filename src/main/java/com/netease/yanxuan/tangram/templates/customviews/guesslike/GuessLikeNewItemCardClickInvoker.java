/*
 * Wraps a new-item card click as a TaskCommand. execute ignores its parameter, casts the inherited
 * args slots to holder, View and JoinPoint, and forwards them to handleClick.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikeNewItemCardClickInvoker extends TaskCommand {

    public GuessLikeNewItemCardClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramGuessLikeNewItemCardHolder.handleClick((TangramGuessLikeNewItemCardHolder)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
