/*
 * Immutable search feedback notice: an icon URL, notice text and a jump link, each fixed by the
 * constructor and exposed only through getters.
 */
package com.netease.talnolor.httptask.search;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

/**
 * 搜索反馈提示
 *
 * @param iconUrl    反馈标签小图标
 * @param content    反馈通知内容
 * @param schemeUrl  点击跳转
 */
@StabilityInferred(parameters = 0)
public final class SearchServiceNoticeVO extends BaseModel {

  public static final int $stable = 0;
  private final String content;
  private final String iconUrl;
  private final String schemeUrl;

  /**
   * Parameters come in the order icon, content, scheme, which differs from the field order. All
   * three are Strings, so a call that swaps them still compiles.
   */
  public SearchServiceNoticeVO(final String iconUrl,
                               final String content,
                               final String schemeUrl) {
    this.iconUrl = iconUrl;
    this.content = content;
    this.schemeUrl = schemeUrl;
  }

  /**
   * @return the content
   */
  public final String getContent() {
    return this.content;
  }

  /**
   * @return the iconUrl
   */
  public final String getIconUrl() {
    return this.iconUrl;
  }

  /**
   * @return the schemeUrl
   */
  public final String getSchemeUrl() {
    return this.schemeUrl;
  }
}
