/*
 * A sale model with one more field, set to this class's simple name.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

public class TangramTimePurchaseIndexVO2 extends TangramHomeSaleModel {

    public String comsumerId = TangramTimePurchaseIndexVO2.class.getSimpleName();



}
