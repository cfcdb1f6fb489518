/*
 * Pairs an item id with a category key built by prefixing "sale#cate2#" to the given category id.
 */
package com.netease.yanxuan.ai.good;

public class GoodItemVO extends BaseVO {


    public String category;

    public String id;

    public GoodItemVO(String id, String cateID) {
        this.id = id;
        this.category = "sale#cate2#" + cateID;
    }

    public GoodItemVO() {

    }

}
