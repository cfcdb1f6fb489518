/*
 * Holds the activity banner image at the top of search results: an activity id, picture URL, jump
 * link, extra payload and an attached suggest word. Every field except suggestWordVO is final and
 * set once in the constructor. Only the suggest word can be replaced later, through its setter.
 */
package com.netease.talnolor.httptask.search;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

/**
 * 搜索结果页顶部活动氛围图。
 */
@StabilityInferred(parameters = 0)
public final class ActivityCardVO extends BaseModel {

  public static final int $stable = 8;
  /**
   * 活动Id
   */
  private final Long activityId;
  /**
   * Untyped payload; a reader has to cast whatever object the constructor received.
   */
  private final Object extra;

  /**
   * 活动氛围图
   */
  private final String picUrl;

  /**
   * 点击跳转地址
   */
  private final String schemeUrl;

  /**
   * This is the only non-final field, so it can be filled or swapped after construction.
   */
  private SuggestWordVO suggestWordVO;

  /**
   * Arguments are stored as given, and a null activityId stays null because the id is a boxed
   * Long.
   */
  public ActivityCardVO(final Long activityId,
                        final String picUrl,
                        final String schemeUrl,
                        final Object extra,
                        final SuggestWordVO suggestWordVO) {
    this.activityId = activityId;
    this.picUrl = picUrl;
    this.schemeUrl = schemeUrl;
    this.extra = extra;
    this.suggestWordVO = suggestWordVO;
  }

  /**
   * @return the activityId
   */
  public final Long getActivityId() {
    return this.activityId;
  }

  /**
   * @return the extra
   */
  public final Object getExtra() {
    return this.extra;
  }

  /**
   * @return the picUrl
   */
  public final String getPicUrl() {
    return this.picUrl;
  }

  /**
   * @return the schemeUrl
   */
  public final String getSchemeUrl() {
    return this.schemeUrl;
  }

  /**
   * @return the suggestWordVO
   */
  public final SuggestWordVO getSuggestWordVO() {
    return this.suggestWordVO;
  }

  /**
   * @param suggestWordVO the suggestWordVO to set
   */
  public final void setSuggestWordVO(final SuggestWordVO suggestWordVO) {
    this.suggestWordVO = suggestWordVO;
  }

}
