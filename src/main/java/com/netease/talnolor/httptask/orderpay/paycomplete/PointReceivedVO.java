/*
 * Carries the points popup content, which is button text, styled tip lines, a subtitle, an icon, a
 * jump link and an int status.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import androidx.annotation.Keep;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

@Keep
public class PointReceivedVO extends BaseModel {
    public String pointBtnTxt;
    public List<ComplexTextVO> pointsTipList;
    public String subTitle;

    public String iconUrl;

    public String schemeUrl;

    public int status;
}
