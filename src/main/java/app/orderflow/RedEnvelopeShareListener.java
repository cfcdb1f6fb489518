/*
 * Reports red envelope sharing. On a share button click it sends a click request for the envelope
 * id, logging success or failure under the stored tag. It then sends a share tracking event whose
 * last argument is false. onShareSuccess sends the same event with true, and onShareFailed sends
 * nothing.
 */
package app.orderflow;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;

import share3.RedEnvelopeShareClickRequest;

import app.track.TrackEvents;

/**
 * 红包分享的监听
 */
public class RedEnvelopeShareListener implements ShareListener {

    public long redEnvelopeId;
    public String logTag;

    public RedEnvelopeShareListener(long redEnvelopeId, String logTag) {
        this.redEnvelopeId = redEnvelopeId;
        this.logTag = logTag;
    }

    @Override
    public void onShareBtnClicked(String channel, int type, String desc, ShareFrom shareFrom) {
        // The anonymous callback reads the tag through getLogTag with the outer instance.
        new RedEnvelopeShareClickRequest(redEnvelopeId).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int code, String message, Object data) {
                LogUtil.logInfoChunked(getLogTag(RedEnvelopeShareListener.this), "RedEnvelopeShareClickHttpTask Success");
            }

            @Override
            public void onHttpErrorResponse(int code, String message, int errorCode, String errorMessage) {
                LogUtil.logInfoChunked(getLogTag(RedEnvelopeShareListener.this), "RedEnvelopeShareClickHttpTask Failed");
            }
        });
        // This call does not depend on the request's outcome or wait for it.
        TrackEvents.sendShareEvent(12, "default", ShareUtil.getShareTypeName(channel, type), 0L, 0L, "", false);
    }

    @Override
    public void onShareSuccess(String channel, int type, String desc, int shareFrom) {
        TrackEvents.sendShareEvent(12, "default", ShareUtil.getShareTypeName(channel, type), 0L, 0L, "", true);
    }

    public static String getLogTag(RedEnvelopeShareListener listener) {
        return listener.logTag;
    }

    @Override
    public void onShareFailed(String channel, int type, String desc, int shareFrom, int errorCode, String errorMessage) {
    }

}
