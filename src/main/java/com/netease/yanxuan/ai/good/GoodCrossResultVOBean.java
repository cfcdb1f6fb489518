/*
 * Holds one similarity match: the matched item's id, its similarity score and its vector bean. The
 * no-argument constructor leaves all three unset.
 */
package com.netease.yanxuan.ai.good;

public class GoodCrossResultVOBean extends BaseVO {

    public GoodItemVectorBean itemVectorBean;

    public double similarValue;

    public String id;

    public GoodCrossResultVOBean(String id,double similarValue,GoodItemVectorBean itemVectorBean) {
        this.id = id;
        this.similarValue = similarValue;
        this.itemVectorBean = itemVectorBean;
    }
    public GoodCrossResultVOBean(){

    }
}
