/*
 * Stores messages, session summaries and system messages in the account's message database, with
 * one static method per read or write. Each method first asks NimDatabases for the database; when
 * there is none, it returns an empty result or does nothing. Message and summary reads each pair a
 * column list with a row-to-object mapping, so the SELECT order and the cursor indexes must change
 * together. saveMessage writes back the row id it gets, and later saves and attachment status
 * updates rely on that id.
 */
package com.qiyukf.nimlib.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.qiyukf.nimlib.database.MsgDBAccess;
import com.qiyukf.nimlib.database.MsgDatabase;
import com.qiyukf.nimlib.database.NimDatabases;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.qiyukf.nimlib.sdk.msg.model.SystemMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the messages, session summaries and system messages of the logged-in account.
 * With no database open, reads give nothing and writes are dropped.
 */
public final class MsgDBHelper {

    /**
     * Order is fixed: messageFromCursor reads these by position, 0 for messageid through 13 for
     * remoteext.
     */
    private static final String MSG_COLUMNS = "messageid, uuid, serverid, time, content, msgtype, sessiontype,"
            + " fromid, id, direct, status, attach, attachstatus, remoteext";

    private MsgDBHelper() {
    }

    /**
     * May return null; every method below checks before use.
     */
    private static MsgDatabase db() {
        return NimDatabases.getInstance().getMsgDb();
    }

    public static void saveMessage(IMMessageImpl message) {
        MsgDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Picks the row to replace: the message's own id if it has one, else the id of a stored
        // row with the same uuid. Saving a message again therefore updates its row instead of
        // adding a second one. With neither id, messageid is left out for the table to fill.
        if (message.getMessageId() > 0) {
            values.put("messageid", message.getMessageId());
        } else {
            long existing = queryMessageIdByUuid(message.getUuid());
            if (existing > 0) {
                values.put("messageid", existing);
            }
        }
        values.put("uuid", message.getUuid());
        values.put("serverid", message.getServerId());
        values.put("time", message.getTime());
        values.put("content", message.getContent());
        values.put("msgtype", message.getMsgTypeInner());
        values.put("sessiontype", message.getSessionType().getValue());
        values.put("fromid", message.getFromAccount());
        values.put("id", message.getSessionId());
        values.put("direct", message.getDirect().getValue());
        values.put("status", message.getStatus().getValue());
        // Stores the full local JSON (send false), not the form meant for the wire.
        values.put("attach", message.getAttachStr(false));
        values.put("attachstatus", message.getAttachStatus().getValue());
        values.put("remoteext", message.getExt());
        // Example: a new message with id 0 and an unknown uuid is saved, replace returns 57, and
        // the message now carries 57 for later updates. A result of 0 or less leaves the id as it
        // was.
        long id = db.replace(MsgDBAccess.TABLE_MSG, values);
        if (id > 0) {
            message.setMessageId(id);
        }
    }

    /**
     * Reads columns by index in MSG_COLUMNS order and maps the int codes back through each enum's
     * lookup.
     */
    private static IMMessageImpl messageFromCursor(Cursor c) {
        IMMessageImpl message = new IMMessageImpl();
        message.setMessageId(c.getLong(0));
        message.setUuid(c.getString(1));
        message.setServerId(c.getLong(2));
        message.setTime(c.getLong(3));
        message.setContent(c.getString(4));
        message.setMsgType(c.getInt(5));
        message.setSessionType(SessionTypeEnum.typeOfValue(c.getInt(6)));
        message.setFromAccount(c.getString(7));
        message.setSessionId(c.getString(8));
        message.setDirect(MsgDirectionEnum.directionOfValue(c.getInt(9)));
        message.setStatus(MsgStatusEnum.statusOfValue(c.getInt(10)));
        // Only the text is set, so the attachment is parsed on first access rather than for every
        // row read.
        message.setAttachStr(c.getString(11));
        message.setAttachStatus(AttachStatusEnum.statusOfValue(c.getInt(12)));
        message.setExt(c.getString(13));
        return message;
    }

    /**
     * where and suffix go into the SQL text as given, while args fill its ? marks in order. The
     * cursor is closed in finally even if mapping a row throws.
     */
    private static List<IMMessageImpl> queryMessages(String where, String[] args, String suffix) {
        List<IMMessageImpl> messages = new ArrayList<>();
        MsgDatabase db = db();
        Cursor c = db == null ? null : db.rawQuery("SELECT " + MSG_COLUMNS + " FROM " + MsgDBAccess.TABLE_MSG
                + " WHERE " + where + suffix, args);
        if (c == null) {
            return messages;
        }
        try {
            while (c.moveToNext()) {
                messages.add(messageFromCursor(c));
            }
        } finally {
            c.close();
        }
        return messages;
    }

    public static IMMessageImpl queryMessageByUuid(String uuid) {
        if (uuid == null) {
            return null;
        }
        List<IMMessageImpl> messages = queryMessages("uuid = ?", new String[]{uuid}, "");
        // If several rows share the uuid, the first one the cursor returns is used.
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * The local id of the message with that uuid, or 0 when there is none.
     */
    public static long queryMessageIdByUuid(String uuid) {
        IMMessageImpl message = queryMessageByUuid(uuid);
        // 0 stands for none, since saveMessage only keeps ids above 0.
        return message == null ? 0 : message.getMessageId();
    }

    public static IMMessageImpl queryLastMessage(String sessionId, SessionTypeEnum sessionType) {
        // Newest by time; on a tie, whichever row the database returns first is used.
        List<IMMessageImpl> messages = queryMessages("id = ? AND sessiontype = ?",
                new String[]{sessionId, String.valueOf(sessionType.getValue())}, " ORDER BY time DESC LIMIT 1");
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * The latest messages of a session, oldest first.
     */
    public static List<IMMessageImpl> queryMessageList(String sessionId, SessionTypeEnum sessionType, int limit) {
        // Example with limit 20: the query takes the 20 newest rows, newest first, and reverse
        // then puts them oldest first.
        List<IMMessageImpl> messages = queryMessages("id = ? AND sessiontype = ?",
                new String[]{sessionId, String.valueOf(sessionType.getValue())}, " ORDER BY time DESC LIMIT " + limit);
        Collections.reverse(messages);
        return messages;
    }

    public static void updateAttachStatus(long messageId, int status) {
        MsgDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("attachstatus", status);
        // Matched by the local messageId, so the message must have been saved first.
        db.update(MsgDBAccess.TABLE_MSG, values, "messageid = ?", new String[]{String.valueOf(messageId)});
    }

    public static void saveRecent(RecentContactImpl recent) {
        MsgDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // uid takes the contact id; together with sessiontype it is what queryRecentContact looks
        // up.
        values.put("uid", recent.getContactId());
        values.put("sessiontype", recent.getSessionType().getValue());
        // The recent message id is a string on the object and goes into the messageid column as
        // given.
        values.put("messageid", recent.getRecentMessageId());
        values.put("msgtype", recent.getTypeOfMsg());
        // A null status is stored as success, so the column always holds a status code.
        values.put("msgstatus", recent.getMsgStatus() == null ? MsgStatusEnum.success.getValue()
                : recent.getMsgStatus().getValue());
        values.put("unreadnum", recent.getUnreadCount());
        values.put("content", recent.getContent());
        values.put("attach", recent.getAttachStr());
        values.put("time", recent.getTime());
        values.put("tag", recent.getTag());
        db.replace(MsgDBAccess.TABLE_RECENT, values);
    }

    /**
     * Same order as the reads in queryRecents, indexes 0 to 9. fromAccount has no column, so
     * summaries read back have it null.
     */
    private static final String RECENT_COLUMNS = "uid, sessiontype, messageid, msgtype, msgstatus, unreadnum,"
            + " content, attach, time, tag";

    private static List<RecentContactImpl> queryRecents(String where, String[] args) {
        List<RecentContactImpl> recents = new ArrayList<>();
        MsgDatabase db = db();
        // Always newest first, so queryRecentContact takes the latest row and queryRecentContacts
        // lists by last activity.
        Cursor c = db == null ? null : db.rawQuery("SELECT " + RECENT_COLUMNS + " FROM " + MsgDBAccess.TABLE_RECENT
                + " WHERE " + where + " ORDER BY time DESC", args);
        if (c == null) {
            return recents;
        }
        try {
            while (c.moveToNext()) {
                RecentContactImpl recent = new RecentContactImpl();
                recent.setContactId(c.getString(0));
                recent.setSessionType(SessionTypeEnum.typeOfValue(c.getInt(1)));
                recent.setRecentMessageId(c.getString(2));
                recent.setTypeOfMsg(c.getInt(3));
                recent.setMsgStatus(MsgStatusEnum.statusOfValue(c.getInt(4)));
                recent.setUnreadCount(c.getInt(5));
                recent.setContent(c.getString(6));
                recent.setAttachStr(c.getString(7));
                recent.setTime(c.getLong(8));
                recent.setTag(c.getLong(9));
                recents.add(recent);
            }
        } finally {
            c.close();
        }
        return recents;
    }

    public static RecentContactImpl queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        List<RecentContactImpl> recents = queryRecents("uid = ? AND sessiontype = ?",
                new String[]{contactId, String.valueOf(sessionType.getValue())});
        return recents.isEmpty() ? null : recents.get(0);
    }

    /**
     * The session summaries of that type, latest first.
     */
    public static List<RecentContactImpl> queryRecentContacts(SessionTypeEnum sessionType) {
        return queryRecents("sessiontype = ?", new String[]{String.valueOf(sessionType.getValue())});
    }

    public static List<SystemMessage> querySystemMessages(int limit, int offset) {
        List<SystemMessage> messages = new ArrayList<>();
        MsgDatabase db = db();
        // limit and offset are bound as text; for example, limit 20 with offset 40 returns the
        // 41st to 60th newest messages.
        Cursor c = db == null ? null : db.rawQuery("SELECT messageid, type, fromid, targetid, content, attach, time,"
                        + " status, unread FROM " + MsgDBAccess.TABLE_SYSTEM_MSG + " ORDER BY time DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)});
        if (c == null) {
            return messages;
        }
        try {
            while (c.moveToNext()) {
                SystemMessage message = new SystemMessage();
                message.setMessageId(c.getLong(0));
                message.setType(c.getInt(1));
                message.setFromAccount(c.getString(2));
                message.setTargetId(c.getString(3));
                message.setContent(c.getString(4));
                message.setAttach(c.getString(5));
                message.setTime(c.getLong(6));
                message.setStatus(SystemMessageStatus.statusOfValue(c.getInt(7)));
                message.setUnread(c.getInt(8) != 0);
                messages.add(message);
            }
        } finally {
            c.close();
        }
        return messages;
    }

    public static void setSystemMessageStatus(long id, SystemMessageStatus status) {
        MsgDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", status.getValue());
        // Matches by messageid; if no row has that id, nothing changes.
        db.update(MsgDBAccess.TABLE_SYSTEM_MSG, values, "messageid = ?", new String[]{String.valueOf(id)});
    }

    public static void deleteSystemMessage(long id) {
        MsgDatabase db = db();
        if (db != null) {
            db.delete(MsgDBAccess.TABLE_SYSTEM_MSG, "messageid = ?", new String[]{String.valueOf(id)});
        }
    }

    public static void clearSystemMessages() {
        MsgDatabase db = db();
        if (db != null) {
            // A null where clause and null arguments delete every system message row.
            db.delete(MsgDBAccess.TABLE_SYSTEM_MSG, null, null);
        }
    }
}
