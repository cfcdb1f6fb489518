/*
 * Implements each PermissionCallback method as a no-op for callers that ignore results;
 * onGotoSetting is an extra empty method outside the interface.
 */
package permission;

import java.util.Map;

public class EmptyPermissionCallback implements PermissionCallback {
    @Override
    public void onGranted(int requestCode, String[] permissions) {

    }

    @Override
    public void onDenied(int requestCode, Map<String, Integer> permissions) {

    }

    public void onGotoSetting() {

    }

    @Override
    public void onNeverAsk(int requestCode, Map<String, Integer> permissions) {

    }
}
