/*
 * Expert experience entry built on BaseStatisticsModel, with optional title, content, picture
 * URLs, scheme URL, total count text, front user name and avatar, purchase tag and extra object.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class ExpertExperienceVO extends BaseStatisticsModel<Void> {
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    @Nullable
    public String title;

    @Nullable
    public String content;

    /**
     * Matched against MEDIA_TYPE_IMAGE (0) or MEDIA_TYPE_VIDEO (1); when never set it stays 0,
     * which reads as image.
     */
    public int mediaType;

    public long trendId;

    @Nullable
    public List<String> picUrls;

    @Nullable
    public String schemeUrl;

    @Nullable
    public String totalNum;

    @Nullable
    public String frontUserName;

    @Nullable
    public String frontUserAvatar;

    @Nullable
    public String purchaseTag;

    @Nullable
    public Object extra;
}
