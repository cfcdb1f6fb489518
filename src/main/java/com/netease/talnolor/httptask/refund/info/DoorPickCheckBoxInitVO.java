package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * @describe 上门预约申请退货退款--左边多选框部分 初始化数据
 */
public class DoorPickCheckBoxInitVO extends BaseModel {

    /**
     * 退货入仓
     */
    public static final int CHECK_TYPE_RESEND = 0;

    /**
     * 折叠拆机
     */
    public static final int CHECK_TYPE_DISASSEMBLY = 1;

    /**
     * 需先打包
     */
    public static final int CHECK_TYPE_NEED_PACK = 2;

    /**
     * 可点击的checkbox
     */
    public boolean enableCheck;

    /**
     * 默认勾选或者不选
     */
    public boolean defaultCheck;

    /**
     * 标题
     */
    public String title;

    /**
     * 类型 0：退货入仓 1：折叠拆机 2：需先打包
     */
    public int checkType;

    // 文字信息
    public List<ComplexTextVO> textList;
}
