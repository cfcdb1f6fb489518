/*
 * Describes the new-user reward block as rich-text title and subtitle lists, with an image, a
 * background color and a jump URL, plus the list of simple items it shows.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 新人大礼回馈
 *
 */
public class IndexNewUserBenefitReturnVO extends BaseModel {
    public List<ComplexTextVO> title; // 标题 单位：分
    public List<ComplexTextVO> subTitle; // 副标题前缀文案 单位：分
    public String picUrl; // 图片地址
    public String backgroundColor; // 背景颜色
    public String schemeUrl; //跳转url

    public List<SimpleItemVO> itemList;
}
