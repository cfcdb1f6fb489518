/*
 * Wraps a TangramLocalDynamicModel in a YxCell whose underlying BaseCell always carries the type
 * name held in CELL_NAME.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic;

import com.netease.yanxuan.tangram.extend.dataparser.YxCell;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangramLocalDynamicModel;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * @desc 首页广告流View 容器Cell
 */
public class DynamicCell extends YxCell<TangramLocalDynamicModel> {
    /**
     * Shared by both constructors, so every instance gets the same BaseCell type name.
     */
    private final static String CELL_NAME = "CardDynamicRcmdCell";
    public DynamicCell() {
        super(new BaseCell(CELL_NAME));
    }

    /**
     * Same as the no-argument form, but also hands the model to the YxCell superclass.
     */
    public DynamicCell(TangramLocalDynamicModel data) {
        super(new BaseCell(CELL_NAME), data);
    }
}
