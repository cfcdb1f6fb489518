/*
 * Labels which of three sources a search result good came from.
 */
package com.netease.yanxuan.module.search;

public enum SearchResultGoodType {
	

    /**
     * 直接搜索结果
     */
    DIRECT,

    /**
     * 相似商品结果
     */
    SIMILAR,

    /**
     * 推荐商品结果
     */
    RECOMMEND
}
