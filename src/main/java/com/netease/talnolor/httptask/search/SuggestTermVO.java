/*
 * Immutable suggestion term: the word plus an extra tag string, both set once in the constructor
 * and read through getters.
 */
package com.netease.talnolor.httptask.search;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

/**
 * 搜索联想词
 *
 * @param extra 推荐词类型标签
 * @param word  推荐词
 */
@StabilityInferred(parameters = 0)
public final class SuggestTermVO extends BaseModel {

  public static final int $stable = 0;
  private final String extra;
  private final String word;

  /**
   * Extra comes first, then word, and both are Strings, so a swapped call still compiles.
   */
  public SuggestTermVO(final String extra,
                       final String word) {
    this.extra = extra;
    this.word = word;
  }

  /**
   * @return the extra
   */
  public final String getExtra() {
    return this.extra;
  }

  /**
   * @return the word
   */
  public final String getWord() {
    return this.word;
  }
}
