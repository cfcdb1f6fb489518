/*
 * Wraps a list of ExtraServiceItemVO entries and adds no other fields.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SkuExtraServiceVO extends BaseModel {
    public List<ExtraServiceItemVO> extraServiceItems;
}
