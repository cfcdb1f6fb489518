/*
 * Holds two string tag lists that split ratings at a score of four.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AftersaleEvaluateTagVO extends BaseModel {
    public List<String> goodPoints;// 大于等于4分好评标签
    public List<String> badPoints;// 小于4分差评标签
}
