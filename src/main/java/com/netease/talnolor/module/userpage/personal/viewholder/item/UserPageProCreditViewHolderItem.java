/*
 * Wraps one benefits material for the level credit coupon row with view type 8. The subsidy and
 * union items wrap the same type and report 14 and 7.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

/**
 * 描述:等级专属抵用券的Item的实体类
 */

public class UserPageProCreditViewHolderItem implements ItemModel<BenefitsMaterial> {

    private BenefitsMaterial model;

    public UserPageProCreditViewHolderItem(BenefitsMaterial model) {

        this.model = model;
    }


    @Override
    public BenefitsMaterial getDataModel() {

        return model;
    }

    @Override
    public int getViewType() {

        return 8;
    }

    /**
     * A null model throws NullPointerException here.
     */
    public int getId() {

        return model.hashCode();
    }
}
