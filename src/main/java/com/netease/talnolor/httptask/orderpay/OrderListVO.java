/*
 * Holds a count, picture and tip string lists, a post time description and an arrow flag as public
 * fields.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderListVO extends BaseModel {
    public boolean arrowFlag;
    public int count;
    public List<String> itemPicList;
    public String postTimeDesc;
    public List<String> tipList;
}
