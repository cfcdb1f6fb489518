/*
 * Reads, creates and deletes entries in the system calendar through the Calendar content provider,
 * using one calendar that it identifies by its display name. addEvent first calls hasEvent to skip
 * duplicates, then calls getOrCreateCalendarId, which looks up that calendar and creates it once
 * if it is missing. After that it inserts the event row and one reminder row per requested minute
 * offset. The public static fields hold the provider URIs and the account values that both
 * creation and lookup read, so changing them at runtime changes which calendar later calls find.
 */
package calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * helper for reading/adding calendar.
 * <p>
 * <li><uses-permission android:name="android.permission.READ_CALENDAR" />
 * <li><uses-permission android:name="android.permission.WRITE_CALENDAR" />
 * <p>
 *
 */
public class CalendarHelper {

    /**
     * Provider URIs are parsed on every call, so each query and insert goes through these string
     * values.
     */
    public static String calendarsUri        = "content://com.android.calendar/calendars";
    public static String eventsUri           = "content://com.android.calendar/events";
    public static String remindersUri        = "content://com.android.calendar/reminders";
    /**
     * The same account email is used for the owner account and for the account name, both in the
     * row and in the insert URI.
     */
    public static String accountName         = "shopapp";
    public static String accountEmail        = "calendar@shopapp.example";
    public static String accountType         = "com.android.shopapp";
    /**
     * queryCalendarId matches calendars only by this display name, so changing it makes the helper
     * create and use a separate calendar.
     */
    public static String calendarDisplayName = "示例商城活动";

    /**
     * Inserts a new calendar row and returns its row id, or -1 when the provider returns no URI;
     * it does not check whether a matching calendar already exists.
     */
    public static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues element = new ContentValues();
        // 填入该日历的名字
        element.put(CalendarContract.Calendars.NAME, accountName);
        // 填入账户名称
        element.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        // 填入账户类型
        element.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        // 填入日历在UI上显示的名字
        element.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        // 填入该日历的可见性，0为不可见，1为可见
        element.put(CalendarContract.Calendars.VISIBLE, 1);
        // 填入该日历的颜色
        element.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED);
        // 填入访问等级
        element.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // This calendar should be synced 同步账户数据
        element.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // 填入该日历所在时区
        element.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        // 设置所属组织Owner
        element.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        // Organizers in this calendar cannot respond to their own events.
        element.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A later put for the same key replaces the earlier value, so the stored row carries
        // ACCOUNT_TYPE_LOCAL while the insert URI below names accountType.
        element.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        element.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        // Inserting into the calendars table with CALLER_IS_SYNCADAPTER set needs the account name
        // and type as query parameters.
        Uri uri = Uri.parse(calendarsUri).buildUpon()
                     .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                     .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                     .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                     .build();
        uri = context.getContentResolver().insert(uri, element);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * 增加指定日程事件，会确保不重复插入.
     *
     * @param title               事件标题
     * @param description         事件描述
     * @param startTimeMills      开始时间
     * @param endTimeMills        结束时间
     * @param notificationMinutes 提前几分钟有提醒
     */
    public static boolean addEvent(Context context,
                                   String title,
                                   String description,
                                   long startTimeMills,
                                   long endTimeMills,
                                   List<Integer> notificationMinutes) {
        // Title is required because hasEvent and deleteEvent match events by title together with
        // start and end times.
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }

        // Duplicate check compares only title, start and end, so an event that differs only in
        // description or reminders also counts as present and returns false.
        if (hasEvent(context, title, description, startTimeMills, endTimeMills, notificationMinutes)) {
            return false;
        }

        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        // With no offsets given, a single reminder at 0 minutes is used, so it fires at the start
        // time.
        if (CollectionUtils.isEmpty(notificationMinutes)) {
            notificationMinutes = new ArrayList<>();
            notificationMinutes.add(0);
        }

        // 获取日历，用于添加记录
        int calendarId = getOrCreateCalendarId(context);
        // getOrCreateCalendarId returns -1 when lookup and creation both fail.
        if (calendarId < 0) {
            return false;
        }

        try {
            // 插入事件，获取事件ID
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startTimeMills);    //设置开始时间
            values.put(CalendarContract.Events.DTEND, endTimeMills);  //添加结束时间
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);  //设置描述
            values.put(CalendarContract.Events.EVENT_COLOR, Color.RED);  //设置事件颜色
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);  //设置事件插入那个日历
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());  //获取默认时区id

            // A null URI makes ContentUris.parseId throw, and the catch below then turns that into
            // false.
            Uri eventInsertUri = context.getContentResolver().insert(Uri.parse(eventsUri), values);

            // 事件提醒的设定
            if (ContentUris.parseId(eventInsertUri) == 0) {
                return false;
            }
            // One reminder row is inserted per list entry; for offsets [10, 30] two ALERT
            // reminders are linked to the new event id. The first failed insert returns false but
            // leaves the event and any earlier reminders in place.
            for (Integer notificationItem : notificationMinutes) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventInsertUri));
                //事件提前多少分钟提醒
                reminderValues.put(CalendarContract.Reminders.MINUTES, notificationItem);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                Uri reminderInsertUri = context.getContentResolver().insert(Uri.parse(remindersUri), reminderValues);
                if (reminderInsertUri == null || ContentUris.parseId(reminderInsertUri) == 0) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an existing calendar id if one is found, otherwise creates the calendar and queries
     * again. Example: no match gives -1, createCalendar returns 5, and the second query then
     * returns 5 by display name. Exceptions from creation are swallowed and give -1.
     */
    public static int getOrCreateCalendarId(Context context) {
        int result = queryCalendarId(context);
        // A positive id is required here, while the creation check below accepts zero.
        if (result > 0) {
            return result;
        }
        long calendarId = -1;
        try {
            calendarId = createCalendar(context);
        } catch (Exception ignored) {

        }
        if (calendarId >= 0) {
            result = queryCalendarId(context);
            return result;
        }
        return -1;
    }

    /**
     * Scans all calendars visible to the app and returns the _ID of the first one whose display
     * name equals calendarDisplayName, or -1 when there is none, the cursor is null or empty, or
     * the query throws.
     */
    public static int queryCalendarId(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String queryName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
                    if (calendarDisplayName.equals(queryName)) {
                        return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
                return -1;
            }
            return -1;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed in finally, so it is released even on the early returns
                // inside the loop.
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * 删除指定日程事件
     *
     * @param title          事件标题
     * @param description    事件描述
     * @param startTimeMills 开始时间
     * @param endTimeMills   结束时间
     */
    public static boolean deleteEvent(Context context,
                                      String title,
                                      String description,
                                      long startTimeMills,
                                      long endTimeMills,
                                      List<Integer> notificationMinutes) {
        // description and notificationMinutes do not affect which event is deleted.
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }

        Cursor cursor = null;
        try {
            // Every event the provider returns is loaded and filtered in memory rather than with a
            // selection clause.
            cursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String queryTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    long queryStartTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    long queryEndTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND));
                    // Only the first event matching title, start and end is deleted; further
                    // duplicates stay. The result is true only if the provider reports at least
                    // one deleted row.
                    if (title.equals(queryTitle) && queryStartTime == startTimeMills
                            && queryEndTime == endTimeMills) {
                        int eventId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), eventId);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        return rows > 0;
                    }
                    cursor.moveToNext();
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 指定的日历事件是否已插入.
     */
    public static boolean hasEvent(Context context,
                                   String title,
                                   String description,
                                   long startTimeMills,
                                   long endTimeMills,
                                   List<Integer> notificationMinutes) {
        // Returns false for a missing title, so addEvent then rejects it by its own title check.
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }

        Cursor cursor = null;
        try {
            // Same in-memory scan as deleteEvent; query errors are logged and read as no match.
            cursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String queryTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    long queryStartTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    long queryEndTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND));
                    if (title.equals(queryTitle) && queryStartTime == startTimeMills
                            && queryEndTime == endTimeMills) {
                        return true;
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
