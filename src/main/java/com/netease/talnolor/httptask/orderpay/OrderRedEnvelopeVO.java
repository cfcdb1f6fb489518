/*
 * Holds a title, prefix, content and price as strings plus two long ids; price is kept as text,
 * not a number.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderRedEnvelopeVO extends BaseModel {
    public String content;

    public long id;

    public String prefix;

    public String price;

    public long redpackageId;

    public String title;
}
