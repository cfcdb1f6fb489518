/*
 * One automatic recommendation unit: a topic list together with a LookVO.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class RecAutoVO extends BaseModel {
    public List<TopicVO2> topics;
    public LookVO look;
}
