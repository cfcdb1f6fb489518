/*
 * Binds one associated keyword row: the keyword text with red highlights on single characters,
 * followed by as many suggested-word tags as fit in the remaining width. Tapping the row or a tag
 * first records a tracking event. It then either routes to the keyword's scheme URL, or sends
 * command 6 to the CommandExecutor and adds the keyword to SearchHistory. bind must run before any
 * click, since both click handlers read the keyword field it sets, and tag views are rebuilt from
 * scratch on every bind.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.talnolor.httptask.search.SuggestWordVO;

import app.util3.CollectionUtils;
import app.search.di.CommandExecutor;
import router.SchemeRouter;
import search.SearchHistory;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.List;

public class AssociateItemViewHolder extends BinderViewHolder<KeywordVO> {

  /**
   * Computed once at class load as the screen width minus 30dp and 15dp. The room left for tags is
   * this value minus the measured keyword width.
   */
  private static final int PLACEHOLDER_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
  private static final int TAG_VIEW_PADDING_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);

  private final TextView content;
  private final LinearLayout mTagLayout;
  private final CommandExecutor mCommandReceiver;
  private final SearchHistory mSearchHistoryManager;
  /**
   * Source code passed through to every tracking event from this row.
   */
  private final int mFrom;

  /**
   * Set by bind and read later by both click handlers.
   */
  private KeywordVO keyword;

  private final LayoutInflater layoutInflater;

  @ViewHolderInject
  public AssociateItemViewHolder(
      @Inflate(R.layout.item_associate_item) View itemView,
      int from,
      CommandExecutor commandReceiver,
      SearchHistory searchHistoryManager
  ) {
    super(itemView);
    layoutInflater = LayoutInflater.from(itemView.getContext());
    content = itemView.findViewById(R.id.content);
    mTagLayout = itemView.findViewById(R.id.tag_layout);
    mCommandReceiver = commandReceiver;
    mSearchHistoryManager = searchHistoryManager;
    mFrom = from;

    //点击联想字进入搜索结果
    itemView.setOnClickListener(v -> {
      // Tracking is sent first in both cases, with an empty string when there is no URL. A
      // non-empty scheme URL wins: the app routes there and the keyword is not added to history.
      // Otherwise command 6 carries the keyword and 7, and the keyword is saved.
      String schemeUrl = keyword.getSchemeUrl();
      TrackEvents.sendSearchKeywordEvent(7, keyword.getKeyword(),
          TextUtils.isEmpty(schemeUrl) ? "" : schemeUrl,
          "", keyword.getExtra(), mFrom);
      if (!TextUtils.isEmpty(schemeUrl)) {
        SchemeRouter.route(v.getContext(), schemeUrl);
      }
      else {
        commandReceiver.executeCommand(6, keyword.getKeyword(), 7);
        searchHistoryManager.addKeyword(keyword.getKeyword());
      }
    });
  }

  @Override
  public void bind(KeywordVO keywordVO) {
    keyword = keywordVO;
    setHighlightKeyword();
    // Width is measured on the plain keyword with the content TextView's paint, since color spans
    // do not change it.
    setTagViews(content.getPaint().measureText(keyword.getKeyword()));
  }

  private void setHighlightKeyword() {
    int keywordCount = keyword.getKeyword().length();
    SpannableString style = new SpannableString(keyword.getKeyword());
    List<Integer> highLightIndex = keyword.highLightIndex;
    if (highLightIndex != null) {
      for (Integer index : highLightIndex) {
        // Each valid index colors one character, so for "tea" with indices [0, 2, 5], t and a turn
        // red and 5 is ignored. Exceptions from setSpan are swallowed, so one failed span does not
        // stop the rest.
        if (index >= 0 && index < keywordCount) {
          try {
            style.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.yx_red)), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          } catch (Exception ignore) {
          }
        }
      }
    }
    content.setText(style);
  }

  private void setTagViews(float leftPaintWidth) {
    // Old tags are removed first, so a recycled holder shows only this keyword's tags.
    mTagLayout.removeAllViews();
    if (keyword == null || CollectionUtils.isEmpty(keyword.sugguestWords)) {
      return;
    }
    int size = keyword.sugguestWords.size();
    float totalWidth = 0;
    for (int i = 0; i < size; i++) {
      final int count = i;
      final SuggestWordVO suggestWord = keyword.sugguestWords.get(count);
      // Null or blank tags are skipped and do not count toward the margin rule, which is based on
      // child count.
      if (suggestWord == null || TextUtils.isEmpty(suggestWord.showName)) {
        continue;
      }
      TextView tagView = (TextView) layoutInflater.inflate(R.layout.item_search_history_keyword, mTagLayout, false);
      // Each tag costs its text width plus 16dp of padding, plus a 5dp left margin unless it is
      // the first tag added.
      float currentTagViewWidth = tagView.getPaint().measureText(suggestWord.showName) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp); // textView的padding为16dp
      boolean useMargin = mTagLayout.getChildCount() > 0; // 是否使用了左边距
      if (useMargin) {
        currentTagViewWidth += ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp); // Margin5dp
      }
      // Example with a 1000px placeholder and a 300px keyword, so 700px are free, and at a density
      // where 16dp is 48px and 5dp is 15px. Three 200px tags cost 248, 263 and 263, for running
      // totals of 248, 511 and 774. The third exceeds 700, so the loop breaks and only two tags
      // are shown; later, shorter tags are never tried.
      totalWidth += currentTagViewWidth;
      // 剩余宽度放不下时不再添加tag
      if (PLACEHOLDER_WIDTH - leftPaintWidth < totalWidth) {
        break;
      }
      else {
        tagView.setText(suggestWord.showName);
      }
      // Same routing rule as the row click, but tracked with code 15, the tag's showName and its
      // parsed extra.
      tagView.setOnClickListener(v -> {
        String schemeUrl = keyword.getSchemeUrl();
        TrackEvents.trackSearchKeywords(15, keyword.getKeyword(),
            TextUtils.isEmpty(schemeUrl) ? "" : schemeUrl,
            "", parseExtra2Obj(suggestWord), mFrom, suggestWord.showName);
        if (!TextUtils.isEmpty(schemeUrl)) {
          SchemeRouter.route(itemView.getContext(), schemeUrl);
        } else {
          // Passing the tag as args[2] lets the presenter show its showName in the search box.
          mCommandReceiver.executeCommand(6, keyword.getKeyword(), 15, suggestWord);
          mSearchHistoryManager.addKeyword(keyword.getKeyword());
        }
      });
      // The layout params come from inflating with mTagLayout as parent, which is why they can be
      // cast to LinearLayout params.
      if (useMargin) {
        ((LinearLayout.LayoutParams) tagView.getLayoutParams()).leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
      }
      mTagLayout.addView(tagView);
    }
  }

  // 将tag的extra还原为json obj
  private JSONObject parseExtra2Obj(SuggestWordVO tag) {
    // A null tag yields null; otherwise the tag's extra string is parsed with fastjson.
    return tag != null ? JSON.parseObject(tag.extra): null;
  }

}
