/*
 * Gates location lookups behind the location permission and an explanatory dialog, then starts a
 * LocationHelper whose results are forwarded to the caller's callback. checkLocationPermission is
 * the entry point: with permission it starts locating at once, and otherwise it shows the dialog
 * unless the user has turned the request down before. Denying the system prompt, choosing never
 * ask again, or pressing the dialog's cancel button all set the rejected flag in UserSession. Once
 * that flag is set, later checks fail straight away with a null location instead of asking again.
 */
package app.location.permission

import androidx.fragment.app.FragmentActivity
import app.account.UserSession
import app.dialog.DialogUtil
import app.location.LocationHelper
import app.permission.LocationPermission
import com.amap.api.location.AMapLocation
import com.netease.yanxuan.R
import permission.EmptyPermissionCallback

/**
 * 定位权限请求辅助类
 * 用于在使用定位功能前检查并请求权限
 */
object LocationPermissionHelper {

    /**
     * 检查是否拥有定位权限
     * 没有权限时自动弹窗提示并请求权限
     */
    fun checkLocationPermission(
        activity: FragmentActivity,
        info: String,
        callback: LocationHelper.LocationCallback?,
    ) {
        if (LocationPermission.getInstance().hasPermission()) {
            startLocation(activity, callback)
        } else {
            // Nothing in this object clears the rejected flag, so after one refusal this path
            // reports failure without showing the dialog.
            if (!UserSession.isHasRejectedLocation()) {
                showPermissionDialog(activity, info, callback)
            } else {
                callback?.onLocationFailure(null)
            }
        }
    }

    /**
     * 显示定位权限请求弹窗
     */
    fun showPermissionDialog(
        activity: FragmentActivity,
        info: String,
        callback: LocationHelper.LocationCallback?,
    ) {
        // The dialog cannot be dismissed by touching outside it or by cancelling, so it closes
        // through one of its two buttons, and each button leads to a callback result.
        DialogUtil.createBuilder(activity)
            .setMessage(info)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setConfirmTextRes(R.string.gda_commodity_location_permission_agree)
            .setConfirmListener { _, _, _ ->
                LocationPermission.getInstance()
                    .requestPermission(activity, object : EmptyPermissionCallback() {
                        override fun onDenied(requestCode: Int, result: Map<String, Int>) {
                            super.onDenied(requestCode, result)
                            UserSession.setHasRejectedLocation(true)
                            callback?.onLocationFailure(null)
                        }

                        override fun onGranted(requestCode: Int, permissions: Array<out String>) {
                            super.onGranted(requestCode, permissions)
                            startLocation(activity, callback)
                        }

                        override fun onNeverAsk(requestCode: Int, result: Map<String, Int>) {
                            super.onNeverAsk(requestCode, result)
                            UserSession.setHasRejectedLocation(true)
                            callback?.onLocationFailure(null)
                        }
                    })
                true
            }
            .setCancelTextRes(R.string.gda_commodity_location_permission_deny)
            .setCancelListener { _, _, _ ->
                UserSession.setHasRejectedLocation(true)
                callback?.onLocationFailure(null)
                true
            }
            .buildAndShow()
    }

    /**
     * 开启定位
     */
    fun startLocation(activity: FragmentActivity, callback: LocationHelper.LocationCallback?) {
        // A new helper is made per call and the caller's callback is wrapped, so a null callback
        // still starts locating but its results are dropped.
        val locationHelper = LocationHelper(activity)
        locationHelper.setCallback(object : LocationHelper.LocationCallback {
            override fun onLocationSuccess(aMapLocation: AMapLocation) {
                callback?.onLocationSuccess(aMapLocation)
            }

            override fun onLocationFailure(aMapLocation: AMapLocation) {
                callback?.onLocationFailure(aMapLocation)
            }
        })
        locationHelper.start()
    }
}
