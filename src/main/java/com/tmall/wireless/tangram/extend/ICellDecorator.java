/*
 * Declares three BaseCell operations, each taking a cell and returning a boolean or a BaseCell,
 * for decorating cell data models.
 */
package com.tmall.wireless.tangram.extend;

import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 数据模型变换的decorator
 */

public interface ICellDecorator {

    boolean isValid(BaseCell cell);

    BaseCell decorate(BaseCell cell);

    /**
     * 数据最后的变换出口
     */
    BaseCell changeModel(BaseCell cell);

}
