/*
 * Holds the data for a super-member welfare block: a title, a subtitle, a scheme URL with its link
 * text, and a list of welfare module entries.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem.vo;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;

import java.util.List;

/**
 * Has no logic or constructor, so any field left unassigned stays null, including welfareModules.
 */
public class TangramSuperMemWelfareVO extends BaseModel {

    //标题
    public String title;

    //子标题
    public String subtitle;

    //地址
    public String schemeUrl;

    //链接描述
    public String linkDesc;

    //会员权益模块
    public List<TangramSuperMemWelfareModuleVO> welfareModules;
}
