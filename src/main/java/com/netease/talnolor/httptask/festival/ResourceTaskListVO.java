/*
 * Wraps a list of ResourceTaskVO entries; the list stays null when unset.
 */
package com.netease.talnolor.httptask.festival;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ResourceTaskListVO extends BaseModel {
    public List<ResourceTaskVO> resourceTasks;
}
