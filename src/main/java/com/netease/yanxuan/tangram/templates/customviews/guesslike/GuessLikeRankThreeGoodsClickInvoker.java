/*
 * Wraps a three-goods rank card click as a TaskCommand. execute ignores its parameter, casts the
 * inherited args slots to holder, View and JoinPoint, and forwards them to openRankCardScheme.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikeRankThreeGoodsClickInvoker extends TaskCommand {

    public GuessLikeRankThreeGoodsClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramGuessLikeRankCardThreeGoodsStyleHolder.openRankCardScheme((TangramGuessLikeRankCardThreeGoodsStyleHolder)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}
