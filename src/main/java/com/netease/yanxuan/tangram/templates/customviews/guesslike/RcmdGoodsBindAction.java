/*
 * Closure command that replays a click: execute ignores its argument, passes the stored goods
 * holder, clicked View and AspectJ join point to handleItemClick, and returns null.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import closure.TaskCommand;

public class RcmdGoodsBindAction extends TaskCommand{
    public RcmdGoodsBindAction(Object[] objs) {
        super(objs);
    }

    @Override
    public Object execute(Object[] objs) {
        Object[] state = this.state;
        TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder.handleItemClick((TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
