/*
 * One SKU service entry with its title, extra text and link.
 */
package com.netease.libs.neimodel;

public class SkuServiceExtVO extends BaseModel {
    public String serviceTitle;
    public String serviceMore;
    public String schemeUrl;
}
