/*
 * Cart popup layer: a flag saying whether one exists, plus its title and styled content lines.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class CartPopWindowVO extends BaseModel {
    /**
     * 是否有浮层
     */
    public boolean popFlag;

    /**
     * 标题
     */
    public String title;

    /**
     * 浮层文案
     */
    public List<ComplexTextVO> content;
}
