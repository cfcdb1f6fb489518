/*
 * Data record for one experiment: a group id, an extend string, a list of paths and an integer
 * type.
 */
package com.netease.talnolor.abtest2.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AbtExperimentVO extends BaseModel {
    public String groupId;
    public String extend;
    public List<String> paths;
    public int type;
}
