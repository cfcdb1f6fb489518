/*
 * Carries a gift package: a title, a list of detail lines and a scheme URL to jump to.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * spmc礼包
 */
public class MemberGetGiftModel extends BaseModel {

    public String title;

    public List<String> details;

    public String schemeUrl;

}
