/*
 * Wraps a banner click as a TaskCommand. execute ignores its own parameter and reads the inherited
 * args slots instead: slot 0 as the listener, slot 1 as the View and slot 2 as the JoinPoint. It
 * then forwards all three to handleClick.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import closure.TaskCommand;
import org.aspectj.lang.JoinPoint;

public class GuessLikeBannerClickInvoker extends TaskCommand {


    public GuessLikeBannerClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] objects) {
        TangramGuessLikeBannerHolder.BannerClick.BannerClickListener.handleClick((TangramGuessLikeBannerHolder.BannerClick.BannerClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;

    }
}
