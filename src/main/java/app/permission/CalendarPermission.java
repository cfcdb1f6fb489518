/*
 * Requests read and write calendar access as one group through PermissionRequester, and shares one
 * instance through Holder. A grant passes straight through. Plain denial and never-ask-again both
 * open the settings dialog with the calendar tip. The caller therefore hears onDenied only when
 * the user closes that dialog, or onGotoSetting when they open settings.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionRequester;

import java.util.Map;

public class CalendarPermission extends PermissionDialogs {
    public static final String[] PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    public static class Holder {
        public static final CalendarPermission INSTANCE = new CalendarPermission();

        public static CalendarPermission get() {
            return INSTANCE;
        }
    }

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] grantedPermissions) {
                callback.onGranted(requestCode, grantedPermissions);
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> deniedPermissions) {
                // The denial is not reported right away; the caller's onDenied runs from the
                // dialog's close button.
                CalendarPermission.this.handleDenied(activity, callback, requestCode, deniedPermissions, ResourceUtil.getString(R.string.pia_open_calendar_permission_alert));
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> alwaysDeniedPermissions) {
                CalendarPermission.this.handleNeverAsk(activity, callback, requestCode, alwaysDeniedPermissions, ResourceUtil.getString(R.string.pia_open_calendar_permission_alert));
            }

            // Left empty so PermissionRequester's own settings event is not forwarded; the
            // settings dialog calls the caller's onGotoSetting itself.
            @Override
            public void onGotoSetting() {
            }
        });
    }

    public static CalendarPermission getInstance() {
        return Holder.get();
    }
}
