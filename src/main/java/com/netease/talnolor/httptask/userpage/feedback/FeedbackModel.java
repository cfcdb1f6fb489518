/*
 * Plain data holder with a list of feedback type labels, a picture count limit and content text.
 */
package com.netease.talnolor.httptask.userpage.feedback;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class FeedbackModel extends BaseModel {
    public List<String> feedbackTypeList;
    public int picMaxCount;
    public String content;
}
