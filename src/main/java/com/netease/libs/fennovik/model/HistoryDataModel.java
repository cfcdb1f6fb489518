/*
 * Pairs a view type number with an untyped data object; readers cast data according to type.
 */
package com.netease.libs.fennovik.model;

/**
 * 这里以Object数据类型存储bean类型，方便直接返回实体类
 *
 */
public class HistoryDataModel {
    public int type;
    public Object data;

    public HistoryDataModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
