/*
 * Holds a submitted after-sale evaluation: star rating, chosen user points and free-text feedback.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 售后评价详情
 *
 */
@SuppressWarnings("all")
public class AftersaleEvaluateDetailVO extends BaseModel {

    public int star;
    public List<String> userPoints;
    public String feedback;
}
