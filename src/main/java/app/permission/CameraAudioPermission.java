/*
 * Checks and requests the camera and microphone permissions together for the whole app. A grant or
 * a never-ask result is passed straight to the caller's callback, while a plain denial opens the
 * shared settings dialog from PermissionDialogHelper. Closing that dialog reports onNeverAsk to
 * the same callback.
 */
package app.permission;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;

import com.netease.yanxuan.application.AppContext;
import app.util3.ResourceUtil;
import permission.EmptyPermissionCallback;
import permission.PermissionUtil;

import java.util.Map;

public class CameraAudioPermission extends PermissionDialogHelper {

	public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO};

	public CameraAudioPermission() {

	}

	/**
	 * The nested class is initialized on its first access, so the shared instance is created
	 * lazily on the first getInstance call.
	 */
	public static class Holder {
		public static final CameraAudioPermission INSTANCE = new CameraAudioPermission();

		public static CameraAudioPermission get() {
			return INSTANCE;
		}
	}

	public static CameraAudioPermission getInstance() {
		return Holder.get();
	}


	public boolean hasPermission() {
		// Checked against the application context, so no activity is needed to ask.
		return PermissionUtil.hasPermissions(AppContext.getContext(), PERMISSIONS);
	}

	/**
	 * 没有权限时申请，申请通过后执行回调
	 */
	public void requestPermission(final FragmentActivity activity, final EmptyPermissionCallback callback) {

		// Both permissions go out in one request with request code 0, which is echoed back in each
		// callback.
		PermissionUtil.requestPermissions(activity, PERMISSIONS, 0, new EmptyPermissionCallback() {


			@Override
			public void onNeverAsk(int requestCode, Map<String, Integer> permissionResults) {
				callback.onNeverAsk(requestCode, permissionResults);
			}

			@Override
			public void onDenied(int requestCode, Map<String, Integer> permissionResults) {
				// A denial does not reach the caller directly; it only sees onNeverAsk if the user
				// closes the dialog.
				showRationaleDialog(activity, callback, requestCode, permissionResults, ResourceUtil.getString3(R.string.pia_open_record_permission_alert));
			}

			@Override
			public void onGranted(int requestCode, String[] permission) {
				callback.onGranted(requestCode, permission);
			}
		});
	}


}
