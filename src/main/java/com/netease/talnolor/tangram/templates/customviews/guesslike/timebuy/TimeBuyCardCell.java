package com.netease.talnolor.tangram.templates.customviews.guesslike.timebuy;

import com.netease.yanxuan.tangram.extend.dataparser.YxCell;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * The guess-like feed's time-buy card cell (drawn by TangramGuessLikeTimeBuyCardHolder), made from a
 * freshly fetched card to replace the one in the feed.
 */
public class TimeBuyCardCell extends YxCell<TangrameHomeIndexRecCardHolderVO> {
    private final static String CELL_NAME = "CardTimeLimitCell";

    public TimeBuyCardCell(TangrameHomeIndexRecCardHolderVO data) {
        super(new BaseCell(CELL_NAME), data);
    }
}
