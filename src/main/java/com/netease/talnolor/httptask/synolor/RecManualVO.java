/*
 * One manual recommendation unit: a topic list together with a FindBannerVO2 banner.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class RecManualVO extends BaseModel {
    public List<TopicVO2> topics;
    public FindBannerVO2 findBanner;
}
