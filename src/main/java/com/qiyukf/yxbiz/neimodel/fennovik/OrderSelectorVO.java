/*
 * One order with its packages; createTime is a String here, while other types store times as long.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSelectorVO extends BaseModel {
    public String no;
    public String createTime;
    public String schemeUrl;
    public String kfReferenceUrl;
    public List<OrderPackageSelectorVO> packageList;
    public int id;
    public boolean orderOption;
}
