/*
 * Carries only the name of a SKU in an after-sale request's skuList.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class ReturnSkuSimpleVO extends YXBaseModel {

    public String name;
}
