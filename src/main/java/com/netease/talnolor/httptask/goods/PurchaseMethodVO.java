/*
 * Holds a style number and a list of purchase options, each one a PurchaseVO.
 */
package com.netease.talnolor.httptask.goods;

import androidx.compose.runtime.Immutable;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

@Immutable
public class PurchaseMethodVO extends BaseModel {
    public int style;
    public List<PurchaseVO> purchaseMethods;
}
