/*
 * Serializable per-page tracking state: entrance marks keyed by string, the delivered mark with
 * its backup, current and extended path lists, and a path cache created on first use.
 */
package com.netease.talnolor.statistics.yxs;

import com.netease.libs.neimodel.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YXSPageProperty extends BaseModel implements Serializable {
    public Map<String, YXSEntranceVO> pageMarks = new HashMap<>(); // 当前所有页面的点位置
    public YXSMarkVO deliveredMark; // 传入该页面的点位置
    public YXSMarkVO deliveredMarkCopy; // 传入该页面点位置的备份，用于UPDATE信息
    public List<EventPathModel> currentPathList; //当前页面的path链
    public List<EventPathModel> extendedList; // 从其它页面传入需要拼接path链
    public Map<String, List<EventPathModel>> pathCache; // 缓存的path链，特殊使用

    public void clearMarks() {
        pageMarks.clear();
    }

    public void clearPathCache() {
        if (pathCache != null) {
            pathCache.clear();
        }
    }

    public List<EventPathModel> getCurrentPathList() {
        return currentPathList;
    }

    /**
     * Creates the cache even on a read, so an unknown key returns null instead of failing.
     */
    public List<EventPathModel> getPathList(String key) {
        if (pathCache == null) {
            pathCache = new HashMap<>();
        }
        return pathCache.get(key);
    }

    public void putPathList(String key, List<EventPathModel> list) {
        if (pathCache == null) {
            pathCache = new HashMap<>();
        }
        // Stores a new ArrayList, so later changes to the caller's list leave the cache unchanged,
        // though the elements are shared; a null list throws NullPointerException.
        pathCache.put(key, new ArrayList<>(list));
    }

    public void setCurrentPathList(List<EventPathModel> currentPathList) {
        // Keeps the caller's list reference as given, unlike putPathList, which copies.
        this.currentPathList = currentPathList;
    }

    public void setExtendedList(List<EventPathModel> extendedList) {
        this.extendedList = extendedList;
    }
}
