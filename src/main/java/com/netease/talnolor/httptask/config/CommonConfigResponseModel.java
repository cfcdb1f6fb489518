/*
 * Carries many independent configuration sections and switches in one response object. The class
 * has no logic and no rules linking one field to another. Reference fields stay null when not set,
 * so callers should check a section before reading it.
 */
package com.netease.talnolor.httptask.config;

import app.imagepipeline.ImageLoader2;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CommonConfigResponseModel extends BaseModel {
    public List<CommonConfigResponseVO> responseList;
    public ItemDetailConfig itemDetailConfig;
    public TriggerPointConfig triggerPointConfig;
    /**
     * Uses the same TriggerPointConfig type as triggerPointConfig, so both sections have the same
     * shape but hold separate values.
     */
    public TriggerPointConfig reachConfig;
    public ImageLoader2 tacConfig;
    public boolean exchangeConfig;
    public GrayStyleConfigVO grayStyleConfig;
    public AosConfigVO aosConfig;
    public CommentConfigVO commentConfig;
    public String deviceHash;
    public boolean aliyunMobileVerifySwitch;
    public H5WhiteListVO h5WhiteListVO;
    public List<RequestLimitVO> requestLimitList;
    public int banProIcon;
    public long promNavInterval;
    public boolean enableFourthLevelAddress;
    public GalroNexConfigVO galroNexConfig;
    public IndexCommonConfigVO indexConfig;
    public List<AppKeyConfigVO> appKeyConfig;
    public ShareToastVO shareToast;
    /**
     * The switch that turns the live float window off.
     */
    public boolean liveDisabled;
}
