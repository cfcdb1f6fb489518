/*
 * Defines the three tables of the message database (messages, recent sessions, system messages)
 * and their creation statements for AbstractDatabase. No upgradeStatements are given, so an
 * upgrade drops the three tables named by tableNames and creates them again, and stored rows are
 * lost.
 */
package com.qiyukf.nimlib.database;

import com.qiyukf.nimlib.database.common.DatabaseRevision;

/**
 * The tables of the message database: messages, session summaries and system messages.
 */
final class MsgDatabaseRevision extends DatabaseRevision {

    /**
     * The single shared instance; the constructor is private.
     */
    static final MsgDatabaseRevision INSTANCE = new MsgDatabaseRevision();

    static final String TABLE_MSG = "msghistory";
    static final String TABLE_RECENT = "lstmsg";
    static final String TABLE_SYSTEM_MSG = "system_msg";

    private MsgDatabaseRevision() {
    }

    @Override
    public String[] createStatements() {
        // Messages are keyed on an autoincrement id with a unique uuid, so a replace with a known
        // uuid swaps out the old row. The index on (id, sessiontype, time) serves per-session
        // lookups in time order. The recent table keeps one row per (uid, sessiontype).
        return new String[]{
                "CREATE TABLE IF NOT EXISTS " + TABLE_MSG + " (messageid INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " uuid TEXT UNIQUE, serverid INTEGER, time INTEGER, content TEXT, msgtype INTEGER,"
                        + " sessiontype INTEGER, fromid TEXT, id TEXT, direct INTEGER, status INTEGER,"
                        + " attach TEXT, attachstatus INTEGER, remoteext TEXT)",
                "CREATE INDEX IF NOT EXISTS msghistory_session ON " + TABLE_MSG + " (id, sessiontype, time)",
                "CREATE TABLE IF NOT EXISTS " + TABLE_RECENT + " (uid TEXT, sessiontype INTEGER, messageid TEXT,"
                        + " msgtype INTEGER, msgstatus INTEGER, unreadnum INTEGER, content TEXT, attach TEXT,"
                        + " time INTEGER, tag INTEGER, PRIMARY KEY (uid, sessiontype))",
                "CREATE TABLE IF NOT EXISTS " + TABLE_SYSTEM_MSG + " (messageid INTEGER PRIMARY KEY,"
                        + " type INTEGER, fromid TEXT, targetid TEXT, content TEXT, attach TEXT, time INTEGER,"
                        + " status INTEGER, unread INTEGER)"
        };
    }

    @Override
    public String[] tableNames() {
        // Must list every table created above, so that recreate drops them all before creating
        // them again.
        return new String[]{TABLE_MSG, TABLE_RECENT, TABLE_SYSTEM_MSG};
    }
}
