/*
 * Pop window text made of a title string and a content string.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SubsidyPopWindowVO extends BaseModel<Object> {
    public String title;
    public String content;
}
