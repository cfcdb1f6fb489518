/*
 * Wraps a list of PelbeViaSkuSelectVO entries imported from the talnolor package.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.talnolor.httptask.shoppingcart.PelbeViaSkuSelectVO;

public class PelbeViaSelectVO extends BaseModel {
    public List<PelbeViaSkuSelectVO> skuList;
}
