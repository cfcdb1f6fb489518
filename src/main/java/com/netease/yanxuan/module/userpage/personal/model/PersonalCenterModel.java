/*
 * Flat holder of personal-center data: avatar, a numeric level with its name, a points count kept
 * as a string, several URL strings, an interest flag, and staff and student summaries.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.userpage.member.StudentSimpleVO;
import com.netease.talnolor.httptask.userpage.staffwelfare.StaffSimpleVO;

public class PersonalCenterModel extends BaseModel {
    public String avatar;
    public int level;
    public String levelName;
    public String memberGiftsTip;
    public String pointsCount;
    public String memUrl;
    public boolean chooseInterestFlag;
    public StaffSimpleVO staffSimpleVO;
    public StudentSimpleVO studentSimple;//学生相关
    public String pointsSchemeUrl;
    public String interestSchemeUrl;
}
