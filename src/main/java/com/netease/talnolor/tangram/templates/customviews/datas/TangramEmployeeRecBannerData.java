/*
 * Holds a list of image entries, read through two getters that differ only in how they treat null.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;

public class TangramEmployeeRecBannerData extends BaseModel implements IProguardKeep {
    public List<SimpleImageBeanVO> staffRcmdList;

    /**
     * Replaces a null list with a new empty one and stores it, so later calls and getStaffRcmdList
     * return that same list.
     */
    public List<SimpleImageBeanVO> getImageCells() {
        if (staffRcmdList == null) {
            staffRcmdList = new ArrayList<>();
        }
        return staffRcmdList;
    }

    public List<SimpleImageBeanVO> getStaffRcmdList() {
        return staffRcmdList;
    }

    public void setStaffRcmdList(List<SimpleImageBeanVO> staffRcmdList) {
        this.staffRcmdList = staffRcmdList;
    }



}
