/*
 * Keeps the locally cached account and phone-binding state in step with the server and acts on
 * what the server reports. queryPhoneInfo sends a status request only for a logged-in user. Its
 * MyPhoneInfoCallback caches the reply through saveMyPhoneInfo and, when the server flags it,
 * forces a logout and opens the login screen. submitBinding sends the confirm request, and
 * UpdateConfirmCallback shows a success or failure toast and closes the calling page on success.
 * handleConflictPhone stores the returned account names and, through toConflictCode, replays the
 * current login when the conflict concerns the login method in use. All state lives in UserPrefs
 * and UserSession; the companion keeps none of its own.
 */
package com.netease.yanxuan.module.userpage.myphone.util

import app.account.UserPrefs
import app.account.UserSession
import android.app.Activity
import login3.LoginAuthManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO
import com.netease.yanxuan.module.login.activity.LoginActivity
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel
import com.netease.yanxuan.module.userpage.myphone.model.UpdateConfirmModel
import app.lifecycle.ActivityTrackers
import app.userpage.myphone.MyPhoneInfoStatusRequest
import app.userpage.myphone.UpdateConfirmRequest
import app.login.UserSessionManager
import toast.Toaster
import app.util.JsonUtil
import app.util.ResourceUtil
import app.util.ToastUtils

/**
 * 信息更新辅助类
 */
class PhoneBindUtils {
    companion object {
        /**
         * 查询手机信息
         */
        @JvmStatic
        fun queryPhoneInfo() {
            // The request is asynchronous, so cached values change later, when MyPhoneInfoCallback
            // runs, not when this returns.
            queryBindStatus()
        }

        /**
         * 查询手机绑定状态
         */
        private fun queryBindStatus() {
            // Logged-out users skip the request entirely, so nothing is cached and no forced
            // logout can happen.
            if (!UserSession.isLogin()) {
                return
            }
            MyPhoneInfoStatusRequest().query(MyPhoneInfoCallback())
        }

        /**
         * 帐号/手机号冲突处理
         *
         * @param conflictPhoneModel [ConflictPhoneModel]
         */
        fun handleConflictPhone(conflictPhoneModel: ConflictPhoneModel) {
            // Names are saved before any re-login so that the replayed login below already sees
            // the updated primary username and alias.
            saveAccountNames(conflictPhoneModel.userName, conflictPhoneModel.aliasSsn)
            // Worked example: a conflict type of 12 becomes 3, and if the session's login type is
            // also 3 the branch runs; an unmapped type yields 0 and matches only a session whose
            // login type is 0.
            val type = toConflictCode(conflictPhoneModel.type)
            if (type == UserSession.getLoginType()) {
                // 刚好当前登录方式冲突，则用此次登录对应的登录 Token 再次登录
                val authManager = LoginAuthManager
                // Reuses the result held by LoginAuthManager from the most recent login;
                // getLoginResult() is read twice, and the username argument is null when no result
                // is held.
                LoginResultProcessUtils.onLoginSuccess(
                    authManager.getLoginResult(),
                    type, authManager.getLoginResult()?.username
                )
            }
        }

        /**
         * 保存用户账户信息
         *
         * @param userInfo 远程最新获取
         */
        fun saveUserInfo(userInfo: UserInfoDetailVO?) {
            if (userInfo == null) {
                return
            }
            // Each field is written only when the stored value is missing or differs from the
            // server's, so repeated calls with the same data leave the preferences untouched.
            if (UserPrefs.getUserAvatar() == null || UserPrefs.getUserAvatar() != userInfo.avatar) {
                UserPrefs.setUserAvatar(userInfo.avatar)
            }
            // Gender uses -1 rather than null as its missing marker, so a stored -1 is rewritten
            // on every call.
            if (UserPrefs.getUserGender() == -1 || UserPrefs.getUserGender() != userInfo.gender) {
                UserPrefs.setUserGender(userInfo.gender)
            }
            if (UserPrefs.getUserId() == null || UserPrefs.getUserId() != userInfo.userid) {
                UserPrefs.setUserId(userInfo.userid)
            }
            if (UserPrefs.getUserNickname() == null || UserPrefs.getUserNickname() != userInfo.nickname) {
                UserPrefs.setUserNickname(userInfo.nickname)
            }
            if (UserPrefs.getUserNameFrontKey() == null || UserPrefs.getUserNameFrontKey() != userInfo.getUserNameFront()) {
                UserPrefs.setUserNameFrontKey(userInfo.getUserNameFront())
            }
            // The account list is stored as a JSON string, so the comparison is against its
            // serialized form, not against the list itself.
            if (UserPrefs.getUserAccountList() == null || UserPrefs.getUserAccountList() != JsonUtil.toJsonSafe(userInfo.accountList)) {
                UserPrefs.setUserAccountList(JsonUtil.toJsonSafe(userInfo.accountList))
            }
        }

        /**
         * 保存手机状态信息
         *
         * @param phoneInfo 远程最新获取
         */
        @JvmStatic
        fun saveMyPhoneInfo(phoneInfo: MyPhoneInfoModel?) {
            if (phoneInfo == null) {
                return
            }
            if (UserPrefs.getAccountMobile() == null || UserPrefs.getAccountMobile() != phoneInfo.mobile) {
                UserPrefs.setAccountMobile(phoneInfo.mobile)
            }
            if (UserPrefs.getUcMobile() == null || UserPrefs.getUcMobile() != phoneInfo.ucMobile) {
                UserPrefs.setUcMobile(phoneInfo.ucMobile)
            }

            // Unlike the two mobile numbers, these two values are written on every call without
            // comparison.
            UserPrefs.setFrequentlyAccount(phoneInfo.frequentlyAccount)
            UserPrefs.setLimitTime(phoneInfo.limitTime)
        }

        /**
         * 提交绑定
         *
         * @param activity 当前页面实例
         */
        fun submitBinding(activity: Activity?) {
            // The activity is handed to the callback, which finishes it only after the server
            // confirms the binding; with a null activity the finish is simply skipped.
            UpdateConfirmRequest().query(UpdateConfirmCallback(activity))
        }

        /**
         * 保存账号信息
         */
        fun saveAccountNames(
            userName: String?,
            aliasSsn: String?
        ) {
            // A null argument leaves the current session value unchanged instead of clearing it.
            if (userName != null) {
                UserSession.setPrimaryUsername(userName)
            }
            if (aliasSsn != null) {
                UserSession.setAliasSsn(aliasSsn)
            }
        }

        // 冲突类型转换为对应的登录方式
        fun toConflictCode(type: Int): Int = when (type) {
            // Five conflict types are mapped, and every other value falls through to 0.
            11 -> 1
            12 -> 3
            16 -> 13
            27 -> 4
            29 -> -1
            else -> 0
        }

        /**
         * Handles the reply to the status request sent by queryBindStatus.
         */
        private class MyPhoneInfoCallback : HttpCallback {
            /**
             * Errors are only logged under the request class name; cached values stay as they were
             * and no retry is made.
             */
            override fun onHttpErrorResponse(
                httpTaskType: Int,
                httpTaskName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                // 失败静默处理
                LogUtil.logDebugNoThrowable(MyPhoneInfoStatusRequest::class.java.simpleName, "$httpTaskName : $errorMsg")
            }

            override fun onHttpSuccessResponse(httpTaskType: Int, httpTaskName: String, result: Any) {
                // A result of any other type is ignored, leaving both the cache and the session as
                // they were.
                if (result !is MyPhoneInfoModel) {
                    return
                }
                // 数据缓存
                PhoneBindUtils.saveMyPhoneInfo(result)
                // 后台标记为登出状态时，立刻登出
                if (result.logout) {
                    // Logout runs before the login screen opens, and that screen is started from
                    // whichever activity ActivityTrackers reports as last created.
                    UserSessionManager.logout()
                    LoginActivity.start(ActivityTrackers.getLastCreatedActivity())
                }
            }
        }

        /**
         * Reports the outcome of submitBinding and holds the page to close on success.
         */
        private class UpdateConfirmCallback(
            private val activity: Activity?
        ) : HttpCallback {
            override fun onHttpSuccessResponse(httpTaskType: Int, httpTaskName: String?, result: Any?) {
                if (result is UpdateConfirmModel) {
                    // A false res shows the same failure text as a network error; a result of
                    // another type shows nothing at all.
                    if (result.res) {
                        Toaster.showText(ResourceUtil.getString(R.string.binding_success))
                        activity?.finish()
                    } else {
                        ToastUtils.showToast(ResourceUtil.getString(R.string.binding_failed))
                    }
                }
            }

            /**
             * Any error response shows the failure toast and keeps the page open.
             */
            override fun onHttpErrorResponse(httpTaskType: Int, httpTaskName: String?, errorCode: Int, errorMsg: String?) {
                ToastUtils.showToast(ResourceUtil.getString(R.string.binding_failed))
            }
        }
    }
}
