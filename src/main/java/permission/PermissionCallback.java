/*
 * Receives the outcome of a permission request: granted, denied, or denied with never-ask, tagged
 * by request code.
 */
package permission;

import java.util.Map;

public interface PermissionCallback {
    void onGranted(int requestCode, String[] permissions);

    void onDenied(int requestCode, Map<String, Integer> permissions);

    void onNeverAsk(int requestCode, Map<String, Integer> permissions);
}
