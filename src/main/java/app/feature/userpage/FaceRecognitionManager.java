/*
 * Starts face verification through EpayVerifyApi and reports the outcome over the event bus. A
 * FaceRecognitionEvent arrives on the main thread with platform parameters and a verify token.
 * onEvent picks outer-account or login credentials from UserSession, then startFaceRecognition
 * builds InitParams and launches verification from the tracked MainPageActivity. The SDK callback
 * posts a FaceRecognitionResultEvent whose result is 1 on success and 2 otherwise. onEvent also
 * posts 2 itself when no main page is found. Constructing an instance registers it with
 * EventBusManager, and the singleton holder does this on the first getInstance call.
 */
package app.feature.userpage;

import android.app.Activity;

import app.lifecycle.ActivityTrackers;

import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.open.EpayVerifyApi;
import com.netease.epay.verifysdk.open.InitParams;
import com.netease.epay.verifysdk.open.UserCredentials;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.talnolor.eventbus.FaceRecognitionEvent;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import ht.org.greenrobot.eventbus2.ThreadMode;

import app.account.UserSession;

import com.netease.hearttouch.hteventbus.EventBusManager;

import ht.org.greenrobot.eventbus2.Subscribe;

public class FaceRecognitionManager implements PageSelectable {

    /**
     * The holder's static field is created when the holder class is first used, so the shared
     * manager and its event bus registration appear on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final FaceRecognitionManager instance = new FaceRecognitionManager();

        public static FaceRecognitionManager getInstance() {
            return instance;
        }
    }

    public FaceRecognitionManager() {
        EventBusManager.getInstance().register(this);
    }

    public static FaceRecognitionManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Credentials keyed only by an outer account id; onEvent passes the primary username here when
     * PayMethodHelper reports no pay method.
     */
    public UserCredentials buildOuterAccountCredentials(String accountId) {
        UserCredentials userCredentials = new UserCredentials.BuilderOuterAccount()
                .outerAccountId(accountId)
                .build();
        return userCredentials;
    }

    /**
     * Credentials built from a login id, token and key; onEvent fills them from UserSession's
     * ursid, ursToken and ursAesKey.
     */
    public UserCredentials buildLoginCredentials(String loginId, String loginToken, String loginKey) {
        UserCredentials userCredentials = new UserCredentials.BuilderLoginId()
                .loginId(loginId)
                .loginToken(loginToken)
                .loginKey(loginKey)
                .build();
        return userCredentials;
    }

    public void startFaceRecognition(final String appPlatFormId, String appPlatFormSign, String appPlatformTime, String signExpireTime, UserCredentials userCredentials, String verifyToken) {
        InitParams initParams = new InitParams.Builder()
                .platformId(appPlatFormId)
                .platformSign(appPlatFormSign)
                .clientTimeStamp(appPlatformTime)
                .platformSignExpireTime(signExpireTime)
                .userCredentials(userCredentials)
                .verifyToken(verifyToken)
                .build();
        // Verification is launched from the main page activity that ActivityTrackers holds. If
        // there is none, a crash log is reported and this path returns without posting any result
        // event.
        Activity mainPageActivity = ActivityTrackers.findActivity(MainPageActivity.class);
        if (mainPageActivity == null) {
            FeedbackLog.reportCrash("H5 Netease FaceRecognition mainpage activity is null");
            return;
        }
        new EpayVerifyApi(mainPageActivity)
                .faceRecognize(initParams, new CallBack() {
                    @Override
                    public void result(Event event) {
                        // A successful callback posts result 1, and any other outcome posts result
                        // 2.
                        if (event.isSuccess) {
                            FaceRecognitionResultEvent faceRecognitionResultEvent = new FaceRecognitionResultEvent();
                            faceRecognitionResultEvent.result = 1;
                            EventBusManager.getInstance().post(faceRecognitionResultEvent);
                        } else {
                            FaceRecognitionResultEvent faceRecognitionResultEvent = new FaceRecognitionResultEvent();
                            faceRecognitionResultEvent.result = 2;
                            EventBusManager.getInstance().post(faceRecognitionResultEvent);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceRecognitionEvent faceRecognitionEvent) {
        // A null event is ignored and no result is posted.
        if (faceRecognitionEvent == null) {
            return;
        }
        // Also checked here, so a missing main page is reported, and the page gets a failure
        // result, before any credentials are built.
        Activity mainPageActivity = ActivityTrackers.findActivity(MainPageActivity.class);
        if (mainPageActivity == null) {
            FeedbackLog.reportCrash("H5 NetEase FaceRecognition mainpage activity is null");
            FaceRecognitionResultEvent faceRecognitionResultEvent = new FaceRecognitionResultEvent();
            faceRecognitionResultEvent.result = 2;
            EventBusManager.getInstance().post(faceRecognitionResultEvent);
            return;
        }
        FaceRecognitionPlatformVO faceRecognitionPlatformVO = faceRecognitionEvent.faceRecognitionPlatformVO;
        // When PayMethodHelper.isNoPayMethod() is true, the primary username becomes an outer
        // account id; otherwise the ursid, token and AES key from UserSession form login
        // credentials.
        UserCredentials userCredentials = PayMethodHelper.isNoPayMethod() ? FaceRecognitionManager.getInstance().buildOuterAccountCredentials(UserSession.getPrimaryUsername())
                : FaceRecognitionManager.getInstance().buildLoginCredentials(UserSession.getUrsid(), UserSession.getUrsToken(), UserSession.getUrsAesKey());
        String verifyToken = faceRecognitionEvent.verifyToken;
        // The platform time and sign expiry go through String.valueOf because startFaceRecognition
        // takes every init value as a String. faceRecognitionPlatformVO is dereferenced without a
        // null check, so the event must carry one.
        FaceRecognitionManager.getInstance().startFaceRecognition(
                faceRecognitionPlatformVO.appPlatformId,
                faceRecognitionPlatformVO.appPlatformSign,
                String.valueOf(faceRecognitionPlatformVO.appPlatformTime),
                String.valueOf(faceRecognitionPlatformVO.platformSignExpireTime),
                userCredentials, verifyToken);
    }
}
