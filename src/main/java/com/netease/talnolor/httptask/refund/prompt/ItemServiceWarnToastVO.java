/*
 * Holds a toast title plus a list of ItemServiceWarnContentVO title and content entries.
 */
package com.netease.talnolor.httptask.refund.prompt;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ItemServiceWarnToastVO extends BaseModel {
    public String title;
    public List<ItemServiceWarnContentVO> content;
}
