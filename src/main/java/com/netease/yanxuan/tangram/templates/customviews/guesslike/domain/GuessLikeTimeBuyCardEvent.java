package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import com.netease.hearttouch.hteventbus.EventBase;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * Posted when a time-buy card was fetched again: the cell to put at the feed's position.
 */
public class GuessLikeTimeBuyCardEvent extends EventBase {
    private int mPosition;
    private BaseCell mCell;

    public GuessLikeTimeBuyCardEvent(int position, BaseCell cell) {
        this.mPosition = position;
        this.mCell = cell;
    }

    public int getPosition() {
        return mPosition;
    }

    public BaseCell getCell() {
        return mCell;
    }
}
