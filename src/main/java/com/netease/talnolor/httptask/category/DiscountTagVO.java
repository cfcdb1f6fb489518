/*
 * Holds a discount tag's title and text as plain strings.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

public class DiscountTagVO extends BaseModel {
    public String title;
    public String text;

}
