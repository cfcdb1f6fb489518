/*
 * Wraps one benefits material for the level union member row, with view type 7 and an id taken
 * from the material's hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;

/**
 * 描述:等级专属联合会员console的Item的实体类
 */

public class UserPageProUnionViewHolderItem implements ItemModel<BenefitsMaterial> {

    private BenefitsMaterial model;

    public UserPageProUnionViewHolderItem(BenefitsMaterial model) {

        this.model = model;
    }

    @Override
    public BenefitsMaterial getDataModel() {

        return model;
    }

    @Override
    public int getViewType() {

        return 7;
    }

    /**
     * The id does not include the view type, so it matches a credit or subsidy item wrapping the
     * same material. A null material throws.
     */
    public int getId() {

        return model.hashCode();
    }
}
