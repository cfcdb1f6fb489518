package com.netease.yanxuan.tangram.dataparser;

import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.tmall.wireless.tangram.structure.BaseCell;

public class YxCell<T> extends BaseCell implements IProguardKeep {
    public YxCell(BaseCell srcCell) {
        super(srcCell);
    }

    public YxCell(BaseCell srcCell, T yxData) {
        super(srcCell);
        this.yxData = yxData;
    }

    /**
     * Left null by the single-argument constructor.
     */
    T yxData;
}
