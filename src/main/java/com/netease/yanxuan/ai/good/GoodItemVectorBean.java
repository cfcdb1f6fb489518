/*
 * Holds an item id, its numeric vector and an optional category. The two-argument constructor
 * leaves category null, and values is stored as passed.
 */
package com.netease.yanxuan.ai.good;

public class GoodItemVectorBean extends BaseVO {

    public String category;

    public double[] values;

    public String id;

    public GoodItemVectorBean(String id, double[] values, String category) {
        this.id = id;
        this.category = category;
        this.values = values;
    }
    public GoodItemVectorBean(String id, double[] values) {
        this.id = id;
        this.values = values;
    }
    public GoodItemVectorBean(){

    }

}
