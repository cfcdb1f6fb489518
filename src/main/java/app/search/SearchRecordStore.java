/*
 * Keeps a capped, duplicate-free search history in mRecordList, oldest first, while subclasses
 * supply the storage through the abstract methods. addRecord loads the saved data first, then
 * trims the list and writes it back whole as one delimiter-joined string. getRecordList reloads
 * whenever the list is empty.
 */
package app.search;

import android.text.TextUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索界面数据存储
 */
public abstract class SearchRecordStore {


    /**
     * 最多保存10个数据
     */
    private static final int MAX_RECORD_NUM = 10;
    /**
     * 记录之间的分隔符
     */
    private static final String RECORD_DELIMIT = "&#59;";
    /**
     * 保存最长10个历史记录
     */
    private List<String> mRecordList = new ArrayList<>();

    /**
     * 读取持久存储的数据
     */
    public abstract String readPersistentData();

    /**
     * 保存数据
     */
    public abstract void savePersistentData(String data);

    public abstract void clearPersistentData();

    /**
     * This getter is public and non-final, like getMaxRecordNum, and every internal use goes
     * through these getters, so a subclass override changes splitting, joining and the cap
     * together.
     */
    public String getRecordDelimit() {
        return RECORD_DELIMIT;
    }

    /**
     * 最多保存历史记录数
     */
    public int getMaxRecordNum() {
        return MAX_RECORD_NUM;
    }

    /**
     * 记录数超过上限时，移除最旧的搜索记录
     */
    private void adjustRecordNum() {
        if (!CollectionUtils.isEmpty(mRecordList)) {
            if (mRecordList.size() > getMaxRecordNum()) {
                // Keeps the newest entries at the tail: with 12 records and a cap of 10 this is
                // subList(2, 12), copied so that mRecordList is not a view of the old list.
                List<String> subHistoryList = mRecordList.subList(mRecordList.size() - getMaxRecordNum(), mRecordList.size());
                mRecordList = new ArrayList<>(subHistoryList);
            }
        }
    }

    private void loadRecordFromSp() {
        String data = readPersistentData();
        if (!TextUtils.isEmpty(data)) {
            mRecordList = CollectionUtils.asList(data.split(getRecordDelimit()));
        }
    }

    private void saveRecordToSp() {
        savePersistentData(TextUtils.join(getRecordDelimit(), mRecordList));
    }

    /**
     * 添加一个历史记录
     */
    public void addRecord(String newRecord) {
        if (newRecord != null) {
            newRecord = newRecord.trim();
        }
        if (TextUtils.isEmpty(newRecord)) {
            return;
        }
        // 先读取已保存的历史记录
        getRecordList();

        // A record containing the delimiter would split into extra records on the next load, so
        // the delimiter is removed first.
        if (newRecord.contains(getRecordDelimit())) {
            //过滤掉分隔符，用空串代替
            newRecord = newRecord.replaceAll(getRecordDelimit(), "");
        }
        if (!TextUtils.isEmpty(newRecord)) {
            // Re-adding an existing record moves it to the newest position, so [a, b, c] plus "a"
            // becomes [b, c, a].
            if (mRecordList.contains(newRecord)) {
                mRecordList.remove(newRecord);
            }
            //添加新的
            mRecordList.add(newRecord);
            //整理条数
            adjustRecordNum();
        }
        saveRecordToSp();
    }

    /**
     * 整体删除所有历史纪录
     */
    public void dropRecord() {
        mRecordList.clear();
        clearPersistentData();
    }

    /**
     * 获取所有缓存的历史记录
     */
    public List<String> getRecordList() {
        // Reloads whenever the list is null or empty, including after dropRecord; the internal
        // list itself is returned, not a copy.
        if (mRecordList == null || mRecordList.size() == 0) {
            loadRecordFromSp();
        }
        return mRecordList;
    }

    public List<String> getReversedRecordList() {
        if (getRecordList() == null) {
            return null;
        }
        // Copies before reversing so the stored order stays oldest first; [a, b, c] is returned as
        // [c, b, a].
        List<String> res = new ArrayList<>(getRecordList());
        Collections.reverse(res);
        return res;
    }
}
