/*
 * Public-field flags and text for the send-back step: four booleans that default to false when
 * unset, one option label string and an appointment object, with no methods of its own.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

public class SendBackStepVO extends BaseModel {
    /**
     * <p>是否支持重新选择上门取件服务</p>
     */
    public boolean canChooseDoorPickButton;
    /**
     * <p>是否支持修改上门取件方式</p>
     */
    public boolean changeSendBackWayButton;
    /**
     * <p>重新选择自行寄回</p>
     */
    public boolean rebookOneselfBackOptional;
    /**
     * <p>重新选择上门取件角标内容</p>
     */
    public String doorPickOptionText;
    /**
     * <p>重新预约上门取件按钮</p>
     */
    public boolean rebookDoorPickOptional;
    /**
     * <p>预约时间信息</p>
     */
    public AppointmentVO appointment;
}
