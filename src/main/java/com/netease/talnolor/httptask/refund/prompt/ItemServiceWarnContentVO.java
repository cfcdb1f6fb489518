/*
 * Holds one title and content text pair as public strings.
 */
package com.netease.talnolor.httptask.refund.prompt;

import com.netease.libs.neimodel.BaseModel;

public class ItemServiceWarnContentVO extends BaseModel {
    public String title;
    public String content;
}
