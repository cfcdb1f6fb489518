/*
 * A childless FrameLayout registered as the Tangram cell view for the type "EmptyCardLocal"; it
 * shows no cell data.
 */
package com.netease.talnolor.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.widget.FrameLayout;

import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Local empty cell (EmptyCardRender's LocalEmptyVO): a blank placeholder the list shows until its cards load.
 */
@TangramCellParam("EmptyCardLocal")
public class TangramEmptyLocalViewHolder extends FrameLayout implements ITangramViewLifeCycle {

    public TangramEmptyLocalViewHolder(Context context) {
        super(context);
    }

    /**
     * Init, bind and unbind are all no-ops, so reusing the view for another cell changes nothing
     * in it.
     */
    @Override
    public void cellInited(BaseCell baseCell) {
    }

    @Override
    public void postBindView(BaseCell baseCell) {
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }
}
