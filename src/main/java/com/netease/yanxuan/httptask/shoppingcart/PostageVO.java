/*
 * Postage tip for the cart, in plain text and in rich text, with a price range id and a skip flag.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class PostageVO extends BaseModel {
    public String postageTip;
    public int priceRangeId;
    public boolean skipOption;
    public List<ComplexTextVO> postageTipV2;
}
