package com.netease.yanxuan.tangram.extend.dataparser;

import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 自定义Cell 在通过数据解析器解析过程中使用
 */
public class YxCell<T> extends BaseCell implements IProguardKeep {
    /**
     * Set by YxCellDataDecorator and YxCellResolver, and read in AsyncInflateModelView.cellInited.
     */
    T yxData;

    public YxCell(BaseCell cell) {
        super(cell);
    }

    public YxCell(BaseCell cell, T data) {
        super(cell);
        this.yxData = data;
    }
}
