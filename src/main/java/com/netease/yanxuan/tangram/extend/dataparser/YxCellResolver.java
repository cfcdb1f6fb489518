/*
 * Runs the standard cell parsing, then fills yxData for YxCell instances with a model converted
 * from the cell's extras. All other cells stay exactly as the base resolver left them.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.MVResolver;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

/**
 * cell解析器
 */
public class YxCellResolver extends MVResolver {
    @Override
    public void parseCell(MVHelper resolver, BaseCell cell, JSONObject json) {
        // Runs first, so the conversion below sees the cell as the base parsing left it.
        super.parseCell(resolver, cell, json);
        if (cell instanceof YxCell) {
            ((YxCell) cell).yxData = YxCellDataDecorator.parseYxCellData(cell);
        }
    }
}
