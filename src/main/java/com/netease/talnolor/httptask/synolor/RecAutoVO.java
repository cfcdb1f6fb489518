package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * A topic list plus one look; both fields start null.
 */
public class RecAutoVO extends BaseModel {
    public List<TopicVO2> topics;
    public LookVO look;
}
