/*
 * Holds one page of the user's own comments together with page settings: incentive and
 * expert-experience activity configs, a logistics rating, expert report data, default text, tips
 * and A/B test results.
 */
package com.netease.talnolor.httptask.comment;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO;

import java.util.List;

public class ProfileCommentModel extends BaseModel {
    public List<ProfileCommentVO> list;
    public boolean hasMore;
    // 普通好评配置，为空表示未配置
    @Nullable
    public CommentIncentiveConfigVO commentIncentiveActivityConfig;
    @Nullable
    public ExpertExperienceActivityConfigVO expertExperienceActivityConfig;
    @Nullable
    public StarVO logisticsStar;
    public String expertExperienceTitle;
    public String expertExperienceTitleUrl;
    public String expertExperienceContentUrl;
    /**
     * Stays false when the reply leaves it out.
     */
    public boolean expertExperienceShowFlag = false;

    @Nullable
    public UserExpertReportVO userExpertReport;
    public String defaultContent;
    // 评论活动AB配置
    public AbtConfigVO commentActivityAbt;
    // 提示信息
    public String videoTip;
    public String leadTip;
    // 体验师AB配置
    @Nullable
    public AbtConfigVO expertExperienceAbt;

    /**
     * One A/B test outcome: an integer result plus its free-form JSON settings.
     */
    public static class AbtConfigVO extends BaseModel {
        // AB实验结果
        public int result;
        // 对应AB实验的配置信息
        public JSONObject extra;
    }
}
