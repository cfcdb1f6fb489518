/*
 * Data for the popup shown in the card-share flow: a rich-text title, the red envelopes earned, a
 * task type, and text for the tip and the two buttons.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class ShareFirstCardPopWindowVO extends BaseModel {
    public List<ComplexTextVO> title;//弹窗返回的title
    public List<EconomicalCardRedEnvelopeVO> redpacketList;//分享成功后所获得的优惠券
    /**
     * As an int field it reads 0 when the value is absent.
     */
    public int taskType;//弹窗任务类型
    public String taskDesc;//弹窗提示文案
    public String leftBtnDesc;//弹窗左边按钮文案
    public String rightBtnDesc;//弹窗右边按钮文案
}
