/*
 * A Tangram cell that also carries a decoded model. Both constructors create a cell of the
 * source's string type and copy over its parsed fields, and the second one also stores the model
 * that AsyncInflateModelView reads in cellInited.
 */
package com.netease.yanxuan.tangram.dataparser;

import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.tmall.wireless.tangram.structure.BaseCell;

public class YxCell<T> extends BaseCell implements IProguardKeep {
    public YxCell(BaseCell srcCell) {
        super(srcCell.stringType);
        copyFrom(srcCell);
    }

    public YxCell(BaseCell srcCell, T yxData) {
        super(srcCell.stringType);
        copyFrom(srcCell);
        this.yxData = yxData;
    }

    /**
     * Stays null when the cell is built with the one-argument constructor.
     */
    T yxData;

    /**
     * The served BaseCell has no copy constructor: the fields the parser filled are copied here.
     */
    public final void copyFrom(BaseCell cell) {
        type = cell.type;
        parentId = cell.parentId;
        parent = cell.parent;
        id = cell.id;
        pos = cell.pos;
        position = cell.position;
        style = cell.style;
        typeKey = cell.typeKey;
        // Fields are assigned, not cloned: style and extras are shared with the source cell.
        extras = cell.extras;
        serviceManager = cell.serviceManager;
    }
}
