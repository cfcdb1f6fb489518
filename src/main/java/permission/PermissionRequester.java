/*
 * Requests runtime permissions for an activity while allowing at most one pending request per
 * activity. The static requestingActivities list marks activities with a request in progress. If
 * the permissions are already held, the callback's onGranted runs at once. Otherwise
 * HelpDialogFragment shows its dialog, and a wrapping callback unmarks the activity before
 * forwarding the result.
 */
package permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.permissioncompat.HelpDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionRequester {

    public static List<FragmentActivity> requestingActivities = new ArrayList<>();

    public static void requestPermissions(final FragmentActivity activity,
                                          final String permissions[], final int requestCode,
                                          final PermissionCallback callback) {
        // A null activity returns without calling the callback.
        if (activity == null) {
            return;
        }

        // A second request from an activity already marked is dropped with no callback.
        if (requestingActivities.contains(activity)) { // 当前页面已在请求权限中
            return;
        }
        requestingActivities.add(activity); // 标记当前页面正在请求权限

        if (hasPermissions(activity, permissions)) {
            requestingActivities.remove(activity);
            if (callback != null) {
                callback.onGranted(requestCode, permissions);
            }
            return;
        }

        // An activity leaves the list only on the early grant above or when one of these three
        // wrapped methods runs; a null caller callback is allowed.
        HelpDialogFragment.newInstance().showHelpDialog(activity, permissions, requestCode, new PermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permissions) {
                getRequestingActivities().remove(activity);

                if (callback != null) {
                    callback.onGranted(requestCode, permissions);
                }
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> permissions) {
                getRequestingActivities().remove(activity);

                if (callback != null) {
                    callback.onDenied(requestCode, permissions);
                }
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> permissions) {
                getRequestingActivities().remove(activity);

                if (callback != null) {
                    callback.onNeverAsk(requestCode, permissions);
                }
            }
        });
    }

    public static List getRequestingActivities() {
        return requestingActivities;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionHelper.checkPermissions(context, permissions);
    }
}
