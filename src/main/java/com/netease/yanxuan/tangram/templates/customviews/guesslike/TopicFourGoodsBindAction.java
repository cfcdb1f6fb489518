/*
 * Closure command that replays a click: execute ignores its argument, passes the stored topic
 * view, clicked View and AspectJ join point to openTopic, and returns null.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import closure.TaskCommand;

public class TopicFourGoodsBindAction extends TaskCommand{
    public TopicFourGoodsBindAction(Object[] objs) {
        super(objs);
    }

    @Override
    public Object execute(Object[] objs) {
        Object[] state = this.state;
        TangramHomeSceneHomeGuessLikeTopicFourGoods.openTopic((TangramHomeSceneHomeGuessLikeTopicFourGoods) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
