package com.netease.talnolor.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.widget.FrameLayout;

import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Default cell of the recommend area: a blank cell for a recommend card the page has no own view for.
 */
@TangramCellParam("RecommendDefault")
public class TangramRecommendDefaultVH extends FrameLayout implements ITangramViewLifeCycle {

    public TangramRecommendDefaultVH(Context context) {
        super(context);
    }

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
