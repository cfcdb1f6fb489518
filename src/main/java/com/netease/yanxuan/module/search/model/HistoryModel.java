/*
 * Keeps search history as an in-memory list of at most ten strings, oldest first and newest last.
 * addRecord trims the text, drops the delimiter, moves a repeat to the end and cuts the list to
 * its last ten. Nothing is stored until saveRecordToSp passes the joined string to GlobalInfo.fh.
 * loadRecordFromSp rebuilds the list from GlobalInfo.tg, split on the same delimiter.
 */
package com.netease.yanxuan.module.search.model;

import android.text.TextUtils;

import com.netease.libs.yxcommonbase.a.a_2;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.util.ArrayList;
import java.util.List;

public class HistoryModel {
    private static final int MAX_RECORD_NUM = 10;
    private static final String RECORD_DELIMIT = "&#59;";

    private List<String> mRecordList = new ArrayList<>();

    public List<String> getRecordList() {
        return mRecordList;
    }

    public void addRecord(String str) {
        if (str != null) {
            str = str.trim();
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Strip the separator so "a&#59;b" is kept as "ab" and does not split into two records on
        // reload.
        if (str.contains(RECORD_DELIMIT)) {
            str = str.replaceAll(RECORD_DELIMIT, "");
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // A repeated query is removed first, so it moves to the end as the newest record instead
        // of appearing twice.
        if (mRecordList.contains(str)) {
            mRecordList.remove(str);
        }
        mRecordList.add(str);
        adjustRecordNum();
    }

    public void saveRecordToSp() {
        String recordJoinStr = TextUtils.join(RECORD_DELIMIT, mRecordList);
        GlobalInfo.fh(recordJoinStr);
    }

    public void loadRecordFromSp() {
        String recordSplitStr = GlobalInfo.tg();
        if (!TextUtils.isEmpty(recordSplitStr)) {
            // Replaces the in-memory list rather than merging into it; an empty stored string
            // leaves the current list as it is.
            mRecordList = a_2.h(recordSplitStr.split(RECORD_DELIMIT));
        }
    }

    public void dropRecord() {
        mRecordList.clear();
        GlobalInfo.fh(null);
    }

    private void adjustRecordNum() {
        if (!a_2.isEmpty(mRecordList) && mRecordList.size() > MAX_RECORD_NUM) {
            // Keeps only the newest ten: with 12 records, subList(2, 12) drops the two oldest. It
            // is copied into a new ArrayList so the field does not hold a view of the old list.
            List<String> subList = mRecordList.subList(mRecordList.size() - MAX_RECORD_NUM, mRecordList.size());
            mRecordList = new ArrayList<>(subList);
        }
    }
}
