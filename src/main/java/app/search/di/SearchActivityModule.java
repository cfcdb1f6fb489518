/*
 * Static helpers that read search inputs from a SearchActivity: its default keyword, its command
 * executor and its from value. The generated providers call them.
 */
package app.search.di;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import intent.IntentUtils;
import app.util.JsonUtil;

import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.search.activity.SearchActivity;

/**
 * Search Activity 模块定义
 * <p>
 * 提供 SearchActivity 相关的实例。
 *
 */
public abstract class SearchActivityModule {

    @Nullable
    public static KeywordVO getDefaultKeyword(SearchActivity activity) {
        Intent intent = activity.getIntent();
        String keywordString = IntentUtils.getString(intent, "defaultWord", "");
        KeywordVO keyword = null;
        // An absent or empty defaultWord extra skips parsing and returns null; otherwise JsonUtil
        // parses the JSON text into a KeywordVO.
        if (!TextUtils.isEmpty(keywordString)) {
            keyword = JsonUtil.parseObject(keywordString, KeywordVO.class);
        }
        return keyword;
    }

    public static CommandExecutor getCommandExecutor(SearchActivity activity) {
        return activity.getPresenter();
    }

    public static int getSearchFrom(SearchActivity activity) {
        return activity.getFrom();
    }
}
