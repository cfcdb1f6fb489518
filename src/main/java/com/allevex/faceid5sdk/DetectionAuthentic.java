/*
 * Starts the SDK's ID-card capture, photo capture and settings screens with Intents, and passes
 * capture results or failures to one ResultListener. The listener lives on a lazily created static
 * instance that getInstance returns. Each result method forwards to the listener when one is set
 * and then clears that static instance, so the next getInstance call builds a new object around
 * whatever listener it is given then. Failures to start a screen are only logged and are never
 * reported to the listener.
 */
package com.allevex.faceid5sdk;

import android.content.Context;
import android.content.Intent;

import com.allevex.faceid5sdk.listener.ResultListener;
import com.cytalin.libcommon.utility.LogUtil;
import com.cytalin.libimagecapture.datatype.DetectedRect;
import com.cytalin.liveness.sample.SettingActivity;

/**
 * 风险检测主功能类
 */

public class DetectionAuthentic {
    public static final String TAG = "DetectionAuthentic";
    /**
     * Capture modes share values with the ID-card modes below (AUTO and IDCARD_FRONT are both 0,
     * MANUAL and IDCARD_BACK are both 1), so a receiver cannot tell these apart by value alone.
     */
    public static final int CAPTURE_MODE_AUTO = 0 ;
    public static final int CAPTURE_MODE_MANUAL = 1 ;
    public static final int CAPTURE_MODE_MIXED = 0x10;
    public static final int CAPTURE_MODE_SELFIE = 2;
    public static final int CAPTURE_MODE_BACK_CAMERA = 3;
    public static final int CAPTURE_MODE_IDCARD_FRONT = 0;
    public static final int CAPTURE_MODE_IDCARD_BACK = 1;
    
    public static final int CARD_TYPE_FRONT = 0x110;
    public static final int CARD_TYPE_BACK = 0x111;

    public static final String EXTRA_CAPTURE_MODE = "CAPTURE_MODE_MIXED";
    public static final String EXTRA_CARD_TYPE = "CARD_TYPE_FRONT";

    public static final String EXTRA_DURATION_TIME = "duration_time";
    /**
     * 单例
     */
    public static DetectionAuthentic detectionAuthentic;
    /**
     * 回调函数
     */
    public ResultListener listener;

    /**
     * 构造函数
     * @param context 上下文
     */
    public DetectionAuthentic(ResultListener listener,Context context) {
        // The context argument is not kept; only the listener is stored.
        super();
        this.listener = listener;
    }


    /**
     * 不执行任何操作
     */
    public void autenticateToCaptureAction(Context context, int captureMode, int durationTimeSeconds) {
    }

    /**
     * 设置不同的参数后跳转到身份证照片拍摄页面
     *
     * @param cardType 照片捕获的模式
     * @param phase    捕获参数
     */
    public void autenticateToCaptureIdCard(Context context, int cardType, int phase) {
        // Delegates with a null hint, which goes into the Intent as a null extra.
        autenticateToCaptureIdCard(context, cardType, phase, null);
    }
    /**
     * 设置不同的参数后跳转到身份证照片拍摄页面
     *
     * @param cardType 照片捕获的模式
     * @param phase    捕获参数
     */
    public void autenticateToCaptureIdCard(Context context, int cardType , int phase, CharSequence hint) {
        // 跳转，进入验证界面
        try {
            Intent intent = new Intent(context, SampleIdcardCaptorMainActivity.class);
            // cardType travels under the key capture_mode and phase under card_type, so the
            // receiving screen must read them by those keys.
            intent.putExtra("capture_mode", cardType);
            intent.putExtra("card_type", phase);
            intent.putExtra("hint", hint);
            context.startActivity(intent);
        } catch (Exception e) {
            // 这里将无法开始利用SDK进行身份验证
            LogUtil.e(TAG, "无法开始证件自动捕获...", e);
        }
    }

    /**
     * 跳转到设置页面
     */
    public void autenticateToSetting(Context context) {
        // Any exception from building or starting the Intent is logged and swallowed, so the
        // caller gets no failure signal.
        try {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "无法开始设置...", e);
        }
    }
    /**
     * 设置不同的参数后跳转到身份证照片人脸拍摄页面
     *
     * @param context 调用的activity
     * @param cardType 照片捕获的模式
     */
    public void autenticateToShotIdCard(Context context, int cardType) {
        // 跳转，进入验证界面
        try {
            Intent intent = new Intent(context, SampleImageCaptureActivity.class);
            intent.putExtra("capture_mode", cardType);
            context.startActivity(intent);
        } catch (Exception e) {
            // 这里将无法开始利用SDK进行身份验证
            LogUtil.e(TAG, "无法开始证件拍摄...", e);
        }
    }

    /**
     * 单例
     * @param context   context
     * @param listener  监听
     * @return  风险监测的单例
     */
    public static synchronized DetectionAuthentic getInstance(Context context, ResultListener listener) {
        // The arguments are used only when no instance exists; a later call made before release
        // returns the old instance and ignores the new listener.
        if (detectionAuthentic == null) {
            detectionAuthentic = new DetectionAuthentic(listener,context);
        }
        return detectionAuthentic;
    }

    /**
     * 释放掉单例
     *
     */
    private void release() {
        // Only clears the static reference; this object keeps its listener, so a caller still
        // holding it can receive further callbacks.
        detectionAuthentic = null;
    }

    /**
     * 接收证件拍摄结果
     */
    public void onIdImageCaptured(byte[] jpegFileBytes, DetectedRect dr) {
        if (this.listener != null) {
            this.listener.onIDCardImageCaptured(jpegFileBytes, dr);
        }
        // Release runs even when no listener is set, so this instance stops being the singleton
        // after any single result.
        this.release();
    }

    /**
     * 接收活体动作状态
     *
     */
    public void onActionImageCaptured(byte[] framesData) {
        if (this.listener != null) {
            this.listener.onFaceImageCaptured(framesData);
        }
        this.release();
    }

    /**
     * 接受SDK使用失败的消息
     */
    public void onSDKUsingFail(String errorCode, String errorMessage) {
        if (this.listener != null) {
            this.listener.onSDKUsingFail(errorCode, errorMessage);
        }
        this.release();
    }

    public void onIdcardAutoCaptured(byte[] fileBytes) {
        if (this.listener != null) {
            this.listener.onIDCardAutoCaptured(fileBytes);
        }
        this.release();
    }

}
