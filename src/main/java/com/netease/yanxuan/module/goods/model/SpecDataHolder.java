/*
 * Holds one selectable spec cell's grid position and whether it is checked; only checked has a
 * setter.
 */
package com.netease.yanxuan.module.goods.model;

public class SpecDataHolder {
    // 表示行数
    public int row;
    // [0,column-1],表示该可选规格在可点击区域第几列
    public int column;
    public boolean checked;

    public SpecDataHolder(int row, int column, boolean checked) {
        this.row = row;
        this.column = column;
        this.checked = checked;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
