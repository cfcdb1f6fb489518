/*
 * Operation bar model: a list of ComplexTextVO descriptions, an icon URL and a boxed operation
 * code that stays null until set.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class DetailPicOperationBarVO extends BaseModel<Void> {
    public List<ComplexTextVO> desc;
    public String iconUrl;
    public Integer operation;

}
