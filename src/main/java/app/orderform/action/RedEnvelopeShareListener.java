/*
 * Reacts to share events for a red envelope. A button click sends a share-click request for the
 * envelope id and reports a share statistic, and a successful share reports the same statistic
 * again with the success flag set. Failed shares are ignored.
 */
package app.orderform.action;

import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.http.request.ResponseCallback;
import app.statistics.StatEvents;
import app.util3.LogUtils2;
import com.netease.talnolor.share.listener.ShareListener;
import share.task.RedEnvelopeShareClickRequest;

/**
 * 红包分享监听类
 *
 */

public class RedEnvelopeShareListener implements ShareListener {

    public long redEnvelopeId;
    public String content;

    public RedEnvelopeShareListener(long redEnvelopeId, String content) {
        this.redEnvelopeId = redEnvelopeId;
        this.content = content;
    }

    @Override
    public void onShareBtnClicked(String channel, int channelId, String extraInfo, ShareFrom shareFrom) {
        // The click request is sent before the share outcome is known; its result is only logged,
        // with content passed as the first log argument.
        RedEnvelopeShareClickRequest request = new RedEnvelopeShareClickRequest(redEnvelopeId);
        request.query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String extraMsg, Object obj) {
                LogUtils2.info(content, "RedEnvelopeShareClickHttpTask Success");
            }

            @Override
            public void onHttpErrorResponse(int requestType, String rawData, int errorCode, String msg) {
                LogUtils2.info(content, "RedEnvelopeShareClickHttpTask Failed");
            }
        });
        String snamed = StatisticsUtil.getChannelName(channel, channelId);
        // Uses the same event arguments as onShareSuccess except the last flag, which is false
        // here and true there.
        StatEvents.reportShare(12, "default", snamed, 0L, 0L, "", false);
    }

    @Override
    public void onShareSuccess(String channel, int channelId, String extraInfo, int shareType) {
        String snamed = StatisticsUtil.getChannelName(channel, channelId);
        StatEvents.reportShare(12, "default", snamed, 0L, 0L, "", true);
    }

    @Override
    public void onShareFailed(String channel, int channelId, String extraInfo, int shareType, int errorCode, String errorMsg) {
    }
}
