/*
 * Adds, finds and deletes events in the device calendar through the Android calendar
 * ContentProvider, placing new events in one app-owned local calendar that is found by its display
 * name. addEvent first calls hasEvent to reject an entry with the same title, start and end. It
 * then calls getOrCreateCalendarId, which looks the calendar up with queryCalendarId and, when
 * none is found, inserts it with createCalendar and queries again. The event row is inserted next,
 * followed by one alert reminder row per minute offset. The public static URI and account strings
 * are shared by every method.
 */
package e.i.r.h.d.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarEventHelper {
    public static String calendarsUri = "content://com.android.calendar/calendars";
    public static String eventsUri = "content://com.android.calendar/events";
    public static String remindersUri = "content://com.android.calendar/reminders";
    public static String calendarName = "shopapp"; // 日历账户名称
    public static String accountEmail = "calendar@shop.example"; // 日历账户邮箱
    public static String accountType = "com.android.shopapp"; // 日历账户类型
    /**
     * queryCalendarId matches calendars on this value alone, so it is the key for finding the app
     * calendar; calendars created under an earlier value are no longer found.
     */
    public static String calendarDisplayName = "商城活动"; // 日历账户显示名称

    /**
     * Returns the new calendar id parsed from the returned URI, or -1 when the provider returns
     * null. The URI carries CALLER_IS_SYNCADAPTER plus the account name and type because the
     * calendar provider lets only a sync adapter for that account insert calendars.
     */
    public static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues mCalendarValue = new ContentValues();
        mCalendarValue.put(CalendarContract.Calendars.NAME, calendarName);
        mCalendarValue.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        mCalendarValue.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        mCalendarValue.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        mCalendarValue.put(CalendarContract.Calendars.VISIBLE, 1);
        mCalendarValue.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED);
        mCalendarValue.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        mCalendarValue.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        mCalendarValue.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        mCalendarValue.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        mCalendarValue.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build();
        Uri result = context.getContentResolver().insert(calendarUri, mCalendarValue);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Returns true only when the event and every reminder row were inserted; begin and end are
     * epoch milliseconds. A null context, an empty title, an existing exact match or no usable
     * calendar returns false before anything is written, and any exception during the inserts is
     * printed and turned into false.
     */
    public static boolean addEvent(Context context, String title, String description, long begin, long end, List<Integer> reminderMinutes) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        if (hasEvent(context, title, description, begin, end, reminderMinutes)) {
            return false;
        }
        // An empty or null description is stored as an empty string.
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        // With no offsets given, a single 0-minute reminder is used, so the alert fires at the
        // event start.
        if (CollectionUtils2.isCollectionEmpty(reminderMinutes)) {
            reminderMinutes = new ArrayList<>();
            reminderMinutes.add(0);
        }
        int calendarId = getOrCreateCalendarId(context);
        // A negative id covers both a failed create and a re-query that still finds no calendar.
        if (calendarId < 0) {
            return false;
        }
        try {
            Uri eventsUri = Uri.parse(CalendarEventHelper.eventsUri);
            ContentValues eventValues = new ContentValues();
            eventValues.put(CalendarContract.Events.DTSTART, begin);
            eventValues.put(CalendarContract.Events.DTEND, end);
            eventValues.put(CalendarContract.Events.TITLE, title);
            eventValues.put(CalendarContract.Events.DESCRIPTION, description);
            eventValues.put(CalendarContract.Events.EVENT_COLOR, Color.RED);
            eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // The provider requires EVENT_TIMEZONE for an event, so the device's current default
            // zone is stored.
            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(eventsUri, eventValues);
            // A null insert result makes parseId throw, which the catch below turns into false; an
            // id of 0 is also treated as failure.
            long eventId = ContentUris.parseId(eventUri);
            if (eventId == 0) {
                return false;
            }

            // Each offset becomes its own METHOD_ALERT row tied to eventId; for example, [10, 60]
            // gives alerts 10 and 60 minutes before the start. When one insert fails, the method
            // returns false at once, and the event and any earlier reminders stay in place.
            for (Integer eachMinute : reminderMinutes) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.MINUTES, eachMinute);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                Uri remindEventUri = context.getContentResolver().insert(Uri.parse(remindersUri), reminderValues);
                if (remindEventUri == null || ContentUris.parseId(remindEventUri) == 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns a calendar id above 0, or -1. Only a value above 0 counts as found. Otherwise the
     * calendar is created and looked up again by display name, so the result comes from the
     * provider's row rather than from createCalendar's return value.
     */
    public static int getOrCreateCalendarId(Context context) {
        int calendarId = queryCalendarId(context);
        if (calendarId > 0) {
            return calendarId;
        }
        if (createCalendar(context) < 0) {
            return -1;
        }
        return queryCalendarId(context);
    }

    /**
     * Scans every calendar row with no selection and returns the _ID of the first row whose
     * display name equals calendarDisplayName. It returns -1 when the cursor is null, nothing
     * matches, or a read throws. The finally block closes the cursor on every path, including the
     * return inside the loop.
     */
    public static int queryCalendarId(Context context) {
        Cursor eventCursor = null;
        try {
            Uri calendarsUri = Uri.parse(CalendarEventHelper.calendarsUri);
            eventCursor = context.getContentResolver().query(calendarsUri, null, null, null, null);
            if (eventCursor == null) {
                return -1;
            }
            if (eventCursor.getCount() > 0) {
                while (eventCursor.moveToNext()) {
                    String displayName = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
                    if (CalendarEventHelper.calendarDisplayName.equals(displayName)) {
                        return eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventCursor != null) {
            	eventCursor.close();
            }
        }
        return -1;
    }

    /**
     * Deletes the first event whose title, start and end equal the arguments, matching on those
     * three values only, and returns whether the provider reported a removed row.
     */
    public static boolean deleteEvent(Context context, String title, String description, long begin, long end, List<Integer> reminderMinutes) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }

        Cursor eventCursor = null;
        try {
            Uri eventsUri = Uri.parse(CalendarEventHelper.eventsUri);
            // Events from every calendar are read, not only the app calendar, so a match in
            // another calendar is deleted as well.
            eventCursor = context.getContentResolver().query(eventsUri, null, null, null, null);
            if (eventCursor != null && eventCursor.getCount() > 0) {
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.EventsEntity.TITLE));
                    long sTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.EventsEntity.DTSTART));
                    long eTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.EventsEntity.DTEND));
                    if (title.equals(eventTitle) && (sTime == begin) && (eTime == end)) {
                        // Calendars._ID and the events id column are both named _id, so this reads
                        // the event row's id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(eventsUri, id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        return rows > 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
        return false;
    }

    /**
     * Reports whether any event in any calendar has exactly this title and these millisecond start
     * and end values. A query failure is printed and reported as false, and addEvent then goes on
     * to insert.
     */
    public static boolean hasEvent(Context context, String title, String description, long begin, long end, List<Integer> reminderMinutes) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        Cursor eventCursor = null;
        try {
            Uri eventsUri = Uri.parse(CalendarEventHelper.eventsUri);
            eventCursor = context.getContentResolver().query(eventsUri, null, null, null, null);
            if (eventCursor != null && eventCursor.getCount() > 0) {
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.EventsEntity.TITLE));
                    long sTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.EventsEntity.DTSTART));
                    long eTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.EventsEntity.DTEND));
                    if (title.equals(eventTitle) && (sTime == begin) && (eTime == end)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
        return false;
    }
}
