/*
 * Wraps a list of SelectExtraServiceVO entries so several sku selections travel in one object.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SelectExtraServiceInputVO extends BaseModel {
    public List<SelectExtraServiceVO> selectExtraServiceVOs;
}
