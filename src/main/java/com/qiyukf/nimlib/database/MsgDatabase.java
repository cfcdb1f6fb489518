/*
 * Opens the message store as a file named msg.db inside the caller's directory, passing the
 * encryption key and schema version 4 to the shared base class, which receives the message
 * revision singleton for schema handling.
 */
package com.qiyukf.nimlib.database;

import android.content.Context;

import com.qiyukf.nimlib.database.common.AbstractDatabase;
import com.qiyukf.nimlib.database.common.DatabaseRevision;

/**
 * 消息存储库
 */
public class MsgDatabase extends AbstractDatabase {

    public MsgDatabase(Context context, String dbDir, String encryptKey) {
        super(context, buildDBName(dbDir), encryptKey, 4);
    }

    private static String buildDBName(String dbDir) {
        // With a directory "k/u", the resulting path is "k/u/msg.db".
        return String.format("%s/%s", dbDir, "msg.db");
    }

    public MsgDatabase(Context context, String dbDir, String encryptKey, boolean supportDowngrade) {
        super(context, buildDBName(dbDir), encryptKey, 4, supportDowngrade);
    }

    @Override
    public DatabaseRevision getDatabaseRevision() {
        return MsgDatabaseRevision.INSTANCE;
    }

}
