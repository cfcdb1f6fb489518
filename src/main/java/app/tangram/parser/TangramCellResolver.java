/*
 * After the standard cell parse, a cell that is a YxCell also gets its yxData from
 * YxCellDataDecorator.parseYxCellData; other cells stay as the base parse left them.
 */
package app.tangram.parser;

import com.netease.yanxuan.tangram.extend.dataparser.YxCell;
import com.netease.yanxuan.tangram.extend.dataparser.YxCellDataDecorator;
import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.MVResolver;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

/**
 * Cell resolver
 */
public class TangramCellResolver extends MVResolver {

    @Override
    public void parseCell(MVHelper resolver, BaseCell cell, JSONObject json) {
        super.parseCell(resolver, cell, json);
        if (cell instanceof YxCell) {
            ((YxCell) cell).yxData = YxCellDataDecorator.parseYxCellData(cell);
        }
    }
}
