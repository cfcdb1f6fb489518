/*
 * Holds the staff-recommendation image list for a banner cell. getImageCells never returns null,
 * while getStaffRcmdList returns the field as stored.
 */
package com.netease.yanxuan.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;
import com.netease.talnolor.tangram.templates.customviews.datas.SimpleImageBeanVO;

public class TangramEmployeeRecBannerData extends BaseModel implements IProguardKeep {
    private List<SimpleImageBeanVO> staffRcmdList;

    /**
     * On the first call it creates and stores an empty list, so later getStaffRcmdList calls
     * return that same list.
     */
    public List<SimpleImageBeanVO> getImageCells() {
        if (null == staffRcmdList) {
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
