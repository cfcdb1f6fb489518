package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Same topic list as RecAutoVO, but paired with a banner instead of a look.
 */
public class RecManualVO extends BaseModel {
    public List<TopicVO2> topics;
    public FindBannerVO2 findBanner;
}
