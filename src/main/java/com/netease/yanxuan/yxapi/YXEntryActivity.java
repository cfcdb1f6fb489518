/*
 * Receives Yixin SDK callbacks after a share or auth round trip. The base activity gets its API
 * object from getIYXAPI and passes incoming requests to onReq and responses to onResp. Share
 * responses become a numeric result code and a localized message, which are broadcast through
 * ShareResultReceiver under the Yixin platform name before the activity closes with a fade; every
 * other path just finishes.
 */
package com.netease.yanxuan.yxapi;

import android.annotation.SuppressLint;
import android.util.Log;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.view.ShareResultReceiver;

import app.util3.ActivityUtils;
import app.util3.ToastUtil2;
import share.config.ShareConfig;

import im.yixin.sdk.api.BaseReq;
import im.yixin.sdk.api.BaseResp;
import im.yixin.sdk.api.BaseYXEntryActivity;
import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendAuthToYX;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;

@SuppressLint("WrongActivitySuperClass")
public class YXEntryActivity extends BaseYXEntryActivity {
    public static final String TAG = "YXEntryActivity";
    public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    @Override
    public IYXAPI getIYXAPI() {
        // A new API instance is built on each call, bound to this activity and the configured app
        // ID.
        return YXAPIFactory.createYXAPI(this, ShareConfig.YIXIN_APP_ID);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ActivityUtils.setOrientationSafely(this, true);
    }

    @Override
    public void onReq(BaseReq req) {

        Log.i("YX-SDK-Client", "onReq called: transaction=" + req.transaction);

        int type = req.getType();

        // 1: 易信发来的消息
        if (type == 1) {
            ToastUtil2.showLong(((SendMessageToYX.Req) req).message.title);
        }

        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp called: errCode=" + resp.errCode + ", errStr=" + resp.errStr + ",transaction=" + resp.transaction);
        int result = 0;
        String message = "";
        switch (resp.getType()) {
            case 1: {
                // 易信分享回调
                BaseResp shareResp = (SendMessageToYX.Resp) resp;
                // Starts as a generic failure with result 1, so unmatched codes keep the failure
                // text; errCode 0 gives 0, -2 keeps 1 with the cancel text, -3 gives 4, and -1 or
                // any other code gives 2.
                message = getString(R.string.share_failure);
                result = 1;
                switch (shareResp.errCode) {
                    case 0: {
                        message = getString(R.string.share_success);
                        result = 0;
                        break;
                    }
                    case -2: {
                        message = getString(R.string.share_cancel);
                        break;
                    }
                    case -3: {
                        message = getString(R.string.share_send_failure);
                        result = 4;
                        break;
                    }
                    case -1: {
                        message = getString(R.string.share_failure);
                        result = 2;
                        break;
                    }
                    default: {
                        result = 2;
                        break;
                    }
                }
                notifyAndFinish(result, message);
                break;
            }

            case 2:
                // Auth responses read the error code but broadcast no result; the activity just
                // closes.
                SendAuthToYX.Resp earAuthResp = (SendAuthToYX.Resp) resp;
                int type = earAuthResp.errCode;

                finish();
                break;
            default:
                finish();
                break;
        }

    }

    private void notifyAndFinish(int errCode, String msgStr) {
        // The result is broadcast before finish, and the fade is set after finish so it applies to
        // this activity closing.
        ShareResultReceiver.sendShareResult(this, errCode, msgStr, PlatformType.YIXIN.toString());
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

}
