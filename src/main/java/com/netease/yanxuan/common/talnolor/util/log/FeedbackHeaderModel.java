package com.netease.yanxuan.common.talnolor.util.log;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 日志上传header
 */
public class FeedbackHeaderModel extends BaseModel {
    /**
     * FeedbackLog creates and fills it.
     */
    public String account; //  邮箱账号
    public String appVersion; // app 版本
    public String channelID;  // 渠道ID
    public String deviceId;  // 设备ID
    public String systemVersion; // 系统版本
    public String device; // 设备型号
    public String userId; // 用户ID
    public String mainAcount; // 主邮箱账号
    public String braroFen; // 唯一标识
    public String resolution; // 分辨率
    public float dpi;
    public float memory; // 内存（byte）
    public String type;
    public String title;
    public List<String> pics; //反馈图片
    public long timestamp;

    /**
     * No-arg constructor; all fields start null or zero and are set by assignment.
     */
    public FeedbackHeaderModel() {
    }
}
