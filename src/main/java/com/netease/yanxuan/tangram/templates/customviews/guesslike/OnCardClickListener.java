/*
 * Handles a click on an image card: it routes to the topic card's scheme URL taken from the view
 * object given at construction, then reports the SCM extra that it reads back from the holder's
 * cardData.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

import app.aspect.core.AntiFastClick;

import router.SchemeRouter;

import app.scm.ScmTracker;

public class OnCardClickListener implements View.OnClickListener {
    private final TangramGuesslikePicItemHolder holder;
    private final TangrameHomeIndexRecCardHolderVO vo;

    @AntiFastClick
    @Override
    public void onClick(View v) {
        // The holder's cardData must already be set when the click arrives;
        // TangramGuesslikePicItemHolder assigns it from the same model before it creates this
        // listener.
        SchemeRouter.route(holder.getContext(), vo.getYxData().topicCard.schemeUrl);
        ScmTracker.trackScmEvent(TangramGuesslikePicItemHolder.getCardData(holder).nesScmExtra, false);
    }

    public OnCardClickListener(TangramGuesslikePicItemHolder holder, TangrameHomeIndexRecCardHolderVO vo2) {
        this.holder = holder;
        this.vo = vo2;
    }
}
