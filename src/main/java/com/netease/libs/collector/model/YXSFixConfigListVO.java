/*
 * Bundle of fix configuration lists: rejected and specially shown event configs, app versions,
 * changed URLs and event names, plus degrade switches.
 */
package com.netease.libs.collector.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class YXSFixConfigListVO extends BaseModel {
    public List<YXSFixConfigVO> rejectList;
    public List<YXSFixConfigVO> specialShows;
    public List<String> appVersion;
    public List<String> modifyRelevatUrls;

    public List<String> modifyEvents;

    public YXSFixDegradeVO degradeEvents;
}
