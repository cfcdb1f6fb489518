/*
 * Plain holder pairing an int page type with a content string, both public and mutable.
 */
package com.netease.yanxuan.module.orderform.model;

public class OrderEmptyModel {
    public int pageType;
    public String content;

    public OrderEmptyModel(int pageType, String content) {
        this.content = content;
        this.pageType = pageType;
    }
}
