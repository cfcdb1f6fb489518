/*
 * BaseCell subclass that carries a parsed model in yxData. Both constructors start from the source
 * cell's stringType and copy its parsed fields through copyFrom. The two-argument constructor also
 * sets the model, while the one-argument constructor leaves yxData null.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 自定义Cell 在通过数据解析器解析过程中使用
 */
public class YxCell<T> extends BaseCell implements IProguardKeep {
    public T yxData;

    public YxCell(BaseCell cell) {
        super(cell.stringType);
        copyFrom(cell);
    }

    public YxCell(BaseCell cell, T data) {
        super(cell.stringType);
        copyFrom(cell);
        this.yxData = data;
    }

    /**
     * The served BaseCell has no copy constructor: the fields the parser filled are copied here.
     */
    public final void copyFrom(BaseCell cell) {
        // Plain field assignments, so the new cell shares the source's style, extras, parent and
        // serviceManager objects rather than getting copies.
        type = cell.type;
        parentId = cell.parentId;
        parent = cell.parent;
        id = cell.id;
        pos = cell.pos;
        position = cell.position;
        style = cell.style;
        typeKey = cell.typeKey;
        extras = cell.extras;
        serviceManager = cell.serviceManager;
    }
}
