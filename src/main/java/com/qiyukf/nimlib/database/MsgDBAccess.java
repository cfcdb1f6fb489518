package com.qiyukf.nimlib.database;

/**
 * The table names of the message database, for the helpers outside this package.
 */
public final class MsgDBAccess {

    public static final String TABLE_MSG = MsgDatabaseRevision.TABLE_MSG;
    public static final String TABLE_RECENT = MsgDatabaseRevision.TABLE_RECENT;
    public static final String TABLE_SYSTEM_MSG = MsgDatabaseRevision.TABLE_SYSTEM_MSG;

    private MsgDBAccess() {
    }
}
