/*
 * Wraps a time-buy card click as a TaskCommand. execute ignores its parameter, casts the inherited
 * args slots to holder, View and JoinPoint, and forwards them to onClick_aroundBody0.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikeTimeBuyClickInvoker extends TaskCommand {

    public GuessLikeTimeBuyClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramGuessLikeTimeBuyCardHolder.onClick_aroundBody0((TangramGuessLikeTimeBuyCardHolder)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
