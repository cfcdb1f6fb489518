/*
 * Holds one process-wide message database, opened under an app-key/account directory and released
 * on demand. open and close are synchronized, and getMsgDb reopens from cached SDK state whenever
 * no database exists.
 */
package com.qiyukf.nimlib.database;

import android.content.Context;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.unicorn.api.Unicorn;

public class NimDatabases {

    private MsgDatabase msgDb;

    private static NimDatabases instance = new NimDatabases();

    public synchronized void close() {
        if (msgDb != null) {
            msgDb.close();
            msgDb = null;
        }
    }

    public synchronized boolean open(Context context, String account) {
        String dbDir = SDKCache.getAppKey() + "/" + account;
        String encryptKey = SDKCache.getOptions().databaseEncryptKey;
        // An already open database is kept, while a missing or closed one is replaced, so repeated
        // calls do not reopen.
        if (msgDb == null || !msgDb.opened()) {
            msgDb = new MsgDatabase(context, dbDir, encryptKey);
        }
        return opened();
    }

    public static NimDatabases getInstance() {
        return instance;
    }

    public boolean opened() {
        return msgDb != null && msgDb.opened();
    }

    public MsgDatabase getMsgDb() {
        if (msgDb == null) {
            NimLog.i("MsgDatabase is not opened. Please login first!", Unicorn.isServiceAvailable() + "");
            // Errors while reopening are printed and swallowed, so the caller may still receive
            // null.
            try {
                open(SDKCache.getContext(), SDKCache.getAccount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msgDb;
    }
}
