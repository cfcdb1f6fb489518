/*
 * Three labels, DIRECT, SIMILAR and RECOMMEND, with no fields or methods.
 */
package com.netease.yanxuan.module.search.view;

public enum SearchResultGoodType {
    DIRECT,
    SIMILAR,
    RECOMMEND
}
