/*
 * Keeps the recent search keywords, oldest first and newest last, capped at MAX_HISTORY. They are
 * persisted in GlobalInfo as one string joined with a separator and mirrored into historyLiveData
 * as a read-only list. addHistory edits and trims the list, then saveHistory writes the joined
 * string and calls loadHistory, which re-splits the stored string into history and posts it.
 * clearHistory instead clears storage and posts directly. Posting uses setValue, so these calls
 * belong on the main thread.
 */
package app.search.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.collection.CollectionUtils2;

/**
 * DESC：搜索历史管理类
 */

public class SearchHistoryManager {

    private static final int MAX_HISTORY = 10;
    public List<String> history = new ArrayList<>();

    public MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();


    public SearchHistoryManager() {
        loadHistory();
    }


    public void addHistory(String keyword) {
        // keyword 可能为 null
        if (keyword != null) {
            keyword = keyword.trim();
        }

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // "&#59;" is the separator used when saving, so it is stripped here; otherwise the keyword
        // would split into several entries on reload.
        if (keyword.contains("&#59;")) { // 过滤"&#59;"字符串
            keyword = keyword.replaceAll("&#59;", "");
        }

        if (!TextUtils.isEmpty(keyword)) {
            // Removing an existing copy before appending moves a repeated keyword to the newest
            // end instead of storing it twice.
            if (history.contains(keyword)) {
                history.remove(keyword);
            }
            history.add(keyword);
            // 先添加，再处理
            trimHistory();
        }

        // Also reached when stripping the separator leaves nothing; the unchanged list is then
        // written and posted again.
        saveHistory();
    }

    public final void trimHistory() {
        if (CollectionUtils2.isCollectionEmpty(history)) {
            return;
        }

        // Example: 11 entries give subList(1, 11), which keeps the ten newest and drops index 0.
        // Copying into a new ArrayList keeps history independent of the old list.
        if (history.size() > MAX_HISTORY) {
            // 只保留，最后几个
            List<String> keywords = history.subList(history.size() - MAX_HISTORY, history.size());
            history = new ArrayList<>(keywords);
        }
    }

    public void clearHistory() {
        history.clear();
        GlobalInfo.setSearchHistory(null);
        postHistory();
    }
    @NonNull
    public List<String> getHistoryValue() {
        return historyLiveData.getValue();
    }

    public LiveData<List<String>> getHistoryLiveData() {
        return historyLiveData;
    }


    public final void loadHistory() {
        String str = GlobalInfo.getSearchHistory();
        // A missing or empty stored string keeps the current in-memory list, which for a new
        // manager is the initial empty ArrayList.
        if (!TextUtils.isEmpty(str)) {
            // 读取 keywords
            history = CollectionUtils2.asList(str.split("&#59;"));
        }
        postHistory();
    }

    public final void postHistory() {
        historyLiveData.setValue(history != null ? Collections.unmodifiableList(history) : Collections.emptyList());
    }

    public final void saveHistory() {
        GlobalInfo.setSearchHistory(TextUtils.join("&#59;", history));
        loadHistory();
    }

}
