/*
 * Bridges a face-recognition request posted on the app event bus to the EpayVerifyApi SDK, and
 * posts the outcome back on the same bus. The constructor registers the instance with
 * EventBusManager, so onEvent receives FaceRecognitionEvent on the main thread once getInstance
 * has created the singleton. onEvent picks guest or logged-in credentials from UserSession2 and
 * passes them to startFaceRecognize, together with the platform fields and the verify token. The
 * outcome arrives as a FaceRecognitionResultEvent, with result 1 for success and 2 for failure.
 */
package app.userpage.icon;

import android.app.Activity;

import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.open.EpayVerifyApi;
import com.netease.epay.verifysdk.open.InitParams;
import com.netease.epay.verifysdk.open.UserCredentials;
import com.netease.talnolor.eventbus.FaceRecognitionEvent;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;

import app.feedback.log.FeedbackUtil;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.order.quickpay.PayHelper;
import app.prefs.accessors.UserSession2;

import com.netease.yanxuan.application.AppContext;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * H5去做人脸识别
 */

public class FaceRecognizer {


    /**
     * Registration lives as long as this instance does, so events are delivered only after an
     * instance exists.
     */
    public FaceRecognizer() {
        EventBusManager.getInstance().register(this);
    }

    /**
     * The JVM initializes this holder, and so creates INSTANCE, on first access through
     * getInstance. Class initialization runs once even when several threads call at the same time.
     */
    public static class SingletonHolder {
        public static final FaceRecognizer INSTANCE = new FaceRecognizer();
        public static FaceRecognizer getInstance() {
            return INSTANCE;
        }
    }

    public static FaceRecognizer getInstance() {
        return FaceRecognizer.SingletonHolder.getInstance();
    }

    //外部账号的凭证
    public UserCredentials buildOuterAccountCredentials(String mobile){
        // Guest flow: only the outer account id is set, taken from the mobile argument.
        return new UserCredentials.BuilderOuterAccount().outerAccountId(mobile).build();
    }

    //登录的账号凭证
    public UserCredentials buildLoginCredentials(String urs_id, String loginToken, String loginKey){
        // Logged-in flow: the id, token and key must all come from the same session for the SDK to
        // match them.
        return new UserCredentials.BuilderLoginId().loginId(urs_id).loginToken(loginToken).loginKey(loginKey).build();
    }

    //开始人脸识别
    public void startFaceRecognize(String platformId, String platformSign, String clientTimeStamp, String platformSignExpireTime, UserCredentials userCredentials, String verifyToken){
        // The times arrive as strings because onEvent converts the numeric VO fields with
        // String.valueOf before calling here.
        InitParams initParams = new InitParams.Builder()
                .platformId(platformId)
                .platformSign(platformSign)
                .clientTimeStamp(clientTimeStamp)
                .platformSignExpireTime(platformSignExpireTime)
                .userCredentials(userCredentials)
                .verifyToken(verifyToken).build();
        Activity activity = AppContext.getMainPageActivity();
        // This exit logs and returns without posting any FaceRecognitionResultEvent, so a caller
        // that waits for a result gets none on this path.
        if (activity == null) {
            FeedbackUtil.logAndSave("H5 Netease FaceRecognition mainpage activity is null");
            return;
        }
        EpayVerifyApi epayVerifyApi = new EpayVerifyApi(activity);
        // Any event whose isSuccess is false, whatever the reason, is reported as result 2.
        epayVerifyApi.faceRecognize(initParams, new CallBack() {
            @Override
            public void result(Event event) {
                if (event.isSuccess) {
                    FaceRecognitionResultEvent faceRecognitionResultEvent = new FaceRecognitionResultEvent();
                    // Result 1 means success and 2 means failure. Both branches post a fresh event
                    // object.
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

    /**
     * 触发人脸识别事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceRecognitionEvent event) {
        // A null event is ignored and no result is posted.
        if (event == null) {
            return;
        }
        // Posts a failure result and exits before credentials are read from the session when there
        // is no activity. startFaceRecognize repeats the same check.
        if (AppContext.getMainPageActivity() == null) {
            FeedbackUtil.logAndSave("H5 NetEase FaceRecognition mainpage activity is null");
            FaceRecognitionResultEvent faceRecognitionResultEvent = new FaceRecognitionResultEvent();
            faceRecognitionResultEvent.result = 2;
            EventBusManager.getInstance().post(faceRecognitionResultEvent);
            return;
        }
        // The platform id, signature, timestamp and signature expiry for the SDK all come from
        // this VO.
        FaceRecognitionPlatformVO faceRecognitionPlatformVO = event.faceRecognitionPlatformVO;

        //构建UserCredentials
        UserCredentials userCredentials;
        // Guest users are identified by their primary username as the outer account. Everyone else
        // uses the URS id, token and AES key of the current session.
        if (PayHelper.isGuestUser()) {
            userCredentials = FaceRecognizer.getInstance().buildOuterAccountCredentials(UserSession2.getPrimaryUsername());
        } else {
            userCredentials = FaceRecognizer.getInstance().buildLoginCredentials(UserSession2.getUrsId(), UserSession2.getUrsToken(), UserSession2.getUrsAesKey());
        }

        String verifyToken = event.verifyToken;
        FaceRecognizer.getInstance().startFaceRecognize(faceRecognitionPlatformVO.appPlatformId, faceRecognitionPlatformVO.appPlatformSign,
                String.valueOf(faceRecognitionPlatformVO.appPlatformTime), String.valueOf(faceRecognitionPlatformVO.platformSignExpireTime), userCredentials, verifyToken);
    }
}
