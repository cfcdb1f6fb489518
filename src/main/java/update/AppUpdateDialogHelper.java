/*
 * Runs an app update check and acts on the result: a successful response stores the update model
 * and either installs at once or shows a later or exit dialog on the top activity. Dialog buttons
 * install the package and, for the exit kind, post an event that finishes all activities. A failed
 * patch install falls back to a full-package request and queries again; the other failure paths
 * clear the stored model and request.
 */
package update;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.libs.uibase.event.EventFinishAllActivities;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

import app.api.update.CheckUpdateRequest;
import apkupdate.InstallCallback;
import apkupdate.PatchErrorCodes;
import com.netease.yanxuan.application.AppContext;
import app.dialog.DialogHelper;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.ui.dialog2.UpdateDialogUtil;
import app.userconfig.ServerEnvironment;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppUpdateDialogHelper implements ResponseCallback, InstallCallback, DialogHelper.DialogClickListener 
{
	public CheckUpdateModel updateModel;
	public CheckUpdateRequest updatePresenter;
	public boolean patchAllowed = false;
	public boolean autoInstall = false;
	public boolean finishAppOnConfirm = false;

	public AppUpdateDialogHelper(boolean convert2PatchCheck, boolean autoInstall)
	{
		// Patch updates need the caller's request, a known base APK path and the server switch;
		// all three must hold.
		patchAllowed = convert2PatchCheck && !TextUtils.isEmpty(AppContext.getBaseApkPath()) && ServerEnvironment.isPatchEnabled();
		updatePresenter = new CheckUpdateRequest(false, patchAllowed);
		this.autoInstall = autoInstall;
	}

	public AtomicBoolean querying = new AtomicBoolean(false);

	synchronized public void queryUpdate()
	{
		// querying is set before the request goes out and cleared only by the patch retry in
		// onInstallFailed, so repeat calls otherwise return here.
		if (querying.get() || ServerEnvironment.isUpdateDisabled())
		{
			return;
		}
		querying.set(true);
		updatePresenter.query(this);
	}


	public final void installUpdate()
	{
		if (updateModel == null || TextUtils.isEmpty(updateModel.dl_url))
		{
			updatePresenter = null;
			return;
		}

		InstallUtil.INSTANCE.installApk(AppContext.getApplication(), updateModel.dl_url,
				updateModel.apk_size, updateModel.md5, updateModel.inc_option, this);
	}

	public final void showUpdateDialog()
	{
		if (updateModel == null || ServerEnvironment.isUpdateDisabled())
		{
			return;
		}

		// Dialogs need the main thread, so the work is posted there; the top activity is read when
		// it runs, and nothing shows if there is none.
		ThreadUtil.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Activity activity = AppContext.getTopActivity();
				if (activity == null) {
					return;
				}

				// 201 shows a dismissible dialog, 202 an exit dialog that sets finishAppOnConfirm,
				// 200 a toast; any other value does nothing.
				switch (updateModel.update_type) {
					case 201:
						finishAppOnConfirm = false;
						UpdateDialogUtil.showLaterUpdateDialog(activity, updateModel.cur_app_ver, updateModel.desc_cn, AppUpdateDialogHelper.this, AppUpdateDialogHelper.this, updateModel.update_type);
						break;
					case 202:
						finishAppOnConfirm = true;
						UpdateDialogUtil.showExitUpdateDialog(activity, updateModel.cur_app_ver, updateModel.desc_cn, AppUpdateDialogHelper.this, AppUpdateDialogHelper.this, updateModel.update_type);
						break;
					case 200:
						ToastUtil2.showShort(R.string.apk_already_newest);
						break;
				}
			}
		});
	}
 
	@Override
	public boolean onDialogClick(AlertDialog dialog, int buttonListID, int which)
	{
		switch (buttonListID)
		{
			case R.id.btn_alert_positive:
				installUpdate();
				// Finishing all activities on confirm also needs a network, so without one the app
				// stays open.
				if (finishAppOnConfirm && NetworkUtil.isNetworkAvailable())
				{
					EventBusManager.getInstance().post(new EventFinishAllActivities());
				}
				break;
			case R.id.btn_alert_negative:
				if (finishAppOnConfirm)
				{
					EventBusManager.getInstance().post(new EventFinishAllActivities());
				}
				break;
		}
		return true;
	}

	@Override
	public void onHttpSuccessResponse(int resultCode, String message, Object model)
	{
		updatePresenter = null;
		updateModel = (CheckUpdateModel) model;
		if (autoInstall)
		{
			// Auto-install goes through the positive-button path with no dialog;
			// finishAppOnConfirm keeps its last value, false unless an exit dialog was shown
			// earlier.
			onDialogClick(null, R.id.btn_alert_positive, 0);
		} else
		{
			showUpdateDialog();
		}
	}

	@Override
	public void onPatchBegin()
	{

	}

	@Override
	public void onInstallSuccess(int patchState, String msg)
	{
		updatePresenter = null;
		updateModel = null;
	}

	@Override
	public void onHttpErrorResponse(int errorCode, String requestErrorTag, int patchState, String msg)
	{
		updatePresenter = null;
		updateModel = null;
		ToastUtil2.showShort(R.string.network_error);
	}


	@Override
	public void onInstallFailed(int patchState, String msg)
	{
		updatePresenter = null;
		updateModel = null;
		// 增量包失败时改为请求全量包
		if (PatchErrorCodes.isPatchError(patchState))
		{
			patchAllowed = false;
			updatePresenter = new CheckUpdateRequest(false, patchAllowed);
			// Clearing querying first lets queryUpdate send the full-package request instead of
			// returning early.
			querying.set(false);
			queryUpdate();
		}
		ToastUtil2.showShort(msg);
	}
}
