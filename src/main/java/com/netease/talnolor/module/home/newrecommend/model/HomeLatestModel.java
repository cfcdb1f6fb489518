/*
 * A plain model holding one IndexNewProductVO and its sequence number.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexNewProductVO;

/**
 * Latest商品模型
 */
public class HomeLatestModel extends BaseModel {

    public IndexNewProductVO itemVO;

    public int sequence;
}
