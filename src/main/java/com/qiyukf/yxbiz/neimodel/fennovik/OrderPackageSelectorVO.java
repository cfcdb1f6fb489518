/*
 * One element of OrderSelectorVO.packageList: item and SKU ids, status and display text, images,
 * and a count, all unchecked.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderPackageSelectorVO extends BaseModel {
    public long id;
    public List<String> picUrlList;
    public int sequence;
    public long itemId;
    public long skuId;
    public String schemeUrl;
    public String statusDesc;
    public String name;
    public String picUrl;
    public List<String> specValueList;
    public int status;
    public int count;
}
