/*
 * Keeps a search-keyword history, oldest first, in memory and as one persistent string joined by
 * the record delimiter; subclasses read, write and clear that string. The list loads lazily
 * whenever it is empty. Each addRecord moves the keyword to the end, trims to the maximum count
 * and rewrites the whole stored string. getReversedRecordList returns a newest-first copy.
 */
package app.search.history;

import android.text.TextUtils;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 搜索历史记录抽象模型
 */
public abstract class SearchHistory {
    /**
     * 历史记录列表
     */
    public List<String> mRecordList = new ArrayList<>();

    /**
     * 历史记录中可以存储的最大条数
     */
    public static final int MAX_RECORD_NUM = 10;

    /**
     * All reads of the delimiter and the limit go through these getters, so a subclass can
     * override them.
     */
    public String getRecordDelimit() {
        return RECORD_DELIMIT;
    }

    public int getMaxRecordNum() {
        return MAX_RECORD_NUM;
    }

    /**
     * 用于分割历史记录条目的冷僻复合字符
     */
    public static final String RECORD_DELIMIT = "&#59;";

    public abstract String readPersistentData();

    public abstract void savePersistentData(String value);

    public abstract void clearPersistentData();

    /**
     * Keeps only the newest entries; for example, 11 entries with a limit of 10 give subList(1,
     * 11), dropping the oldest. The copy stops mRecordList from staying a view of the old list.
     */
    private void adjustRecordNum() {
        if (!CollectionUtils2.isCollectionEmpty(mRecordList)) {
            if (mRecordList.size() > getMaxRecordNum()) {
                List<String> tmpList = mRecordList.subList(mRecordList.size() - getMaxRecordNum(), mRecordList.size());
                mRecordList = new ArrayList<>(tmpList);
            }
        }
    }

    /**
     * An empty stored string leaves the current list unchanged.
     */
    private void loadRecordFromSp() {
        String history = readPersistentData();
        if (!TextUtils.isEmpty(history)) {
            // read to list
            mRecordList = CollectionUtils2.asList(history.split(getRecordDelimit()));
        }
    }

    private void saveRecordToSp() {
        // save to persistent store
        String keywords = TextUtils.join(getRecordDelimit(), mRecordList);
        savePersistentData(keywords);
    }

    /**
     * Example: with history [a, b, c], adding " b " trims to "b", removes the old entry and
     * appends it, giving [a, c, b].
     */
    public void addRecord(String keyword) {
        if (keyword != null) {
            keyword = keyword.trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Loads stored history first, so the save below does not replace it with just the new
        // keyword.
        getRecordList();

        if (keyword.contains(getRecordDelimit())) {
            // replaceAll, like split in loadRecordFromSp, treats the delimiter as a regular
            // expression.
            keyword = keyword.replaceAll(getRecordDelimit(), "");
        }

        if (!TextUtils.isEmpty(keyword)) {
            if (mRecordList.contains(keyword)) {
                mRecordList.remove(keyword);
            }
            mRecordList.add(keyword);
            adjustRecordNum();
        }

        // Saves even when removing the delimiter left the keyword empty, rewriting the unchanged
        // list.
        saveRecordToSp();
    }

    public void dropRecord() {
        mRecordList.clear();
        clearPersistentData();
    }

    /**
     * An empty list always triggers a read of the store, so after dropRecord the cleared store is
     * read again.
     */
    public List<String> getRecordList() {
        if (mRecordList == null || mRecordList.size() == 0) {
            loadRecordFromSp();
        }
        return mRecordList;
    }

    public List<String> getReversedRecordList() {
        if (getRecordList() == null) {
            return null;
        }
        // Reverses a copy so the stored oldest-first order is untouched.
        List<String> reversedList = new ArrayList<>(getRecordList());
        Collections.reverse(reversedList);
        return reversedList;
    }
}
