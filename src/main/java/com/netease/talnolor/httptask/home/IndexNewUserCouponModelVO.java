/*
 * Describes the new-user coupon card: rich-text title, title prefix and subtitle, a right-side
 * image and click URL, plus user group, component ID and a long end time for the component state.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class IndexNewUserCouponModelVO extends BaseModel {
    public List<ComplexTextVO> title; // 标题
    public List<ComplexTextVO> titlePrefix; // 标题前缀
    public List<ComplexTextVO> subTitle; // 副标题副文案
    public String picUrl; // 右边图片
    public String schemeUrl; //点击跳转url
    public int userGroup; //用户分组
    public int componentId; //组装组件ID(用户分组类型)
    public long endTime; //组件状态结束时间
}
