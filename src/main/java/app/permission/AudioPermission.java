/*
 * Requests the microphone permission through PermissionRequester and shares one instance through
 * Holder. Grant and denial results go straight to the caller's callback. Only the never-ask-again
 * case is intercepted: it shows the settings dialog with the microphone tip, whose buttons then
 * report onGotoSetting or onDenied.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.application.AppContext;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionRequester;

import java.util.Map;

public class AudioPermission extends PermissionDialogs {
    public static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO"};

    /**
     * The JVM creates INSTANCE the first time Holder is accessed, which gives a lazily built
     * single instance.
     */
    public static class Holder {
        public static final AudioPermission INSTANCE = new AudioPermission();

        public static AudioPermission get() {
            return INSTANCE;
        }
    }

    /**
     * Checks against the app context, so it can be called without an activity.
     */
    public boolean hasPermission() {
        return PermissionRequester.hasPermissions(AppContext.getContext(), PERMISSIONS);
    }

    public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int i, String[] permissions) {
                callback.onGranted(i, permissions);
            }

            @Override
            public void onDenied(int i, Map<String, Integer> map) {
                callback.onDenied(i, map);
            }

            @Override
            public void onNeverAsk(int i, Map<String, Integer> map) {
                // The tip is read only when the never-ask case arrives.
                String tips = ResourceUtil.getString(R.string.pia_open_micro_permission_alert);
                handleNeverAsk(activity, callback, i, map, tips);
            }
        });
    }

    public static AudioPermission getInstance() {
        return Holder.get();
    }

}
