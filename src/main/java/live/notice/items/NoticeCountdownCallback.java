/*
 * Handles the response to a subscribe request made from a countdown view holder. Both outcomes
 * dismiss the progress dialog on the holder's activity; an error passes its message to the shared
 * bad-request handler, and success marks the LiveInfoVO subscribed and refreshes the holder's
 * subscribe state.
 */
package live.notice.items;

import android.app.Activity;

import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.ProgressDialogUtil;

import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeCountdownViewHolder;

public class NoticeCountdownCallback implements ResponseCallback {
    public final LiveNoticeCountdownViewHolder holder;
    public final LiveInfoVO info;

    public NoticeCountdownCallback(LiveNoticeCountdownViewHolder holder, LiveInfoVO info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onHttpErrorResponse(int code, String msg, int errorCode, String errorMsg) {
        // The holder's context must be an Activity, or this cast fails.
        ProgressDialogUtil.dismissProgressDialog((Activity) holder.itemView.getContext());
        NetworkErrorHandler.handleBadRequest(errorMsg);
    }

    @Override
    public void onHttpSuccessResponse(int code, String msg, Object resp) {
        info.subscribed = true;
        holder.refreshSubScribe(true);
        ProgressDialogUtil.dismissProgressDialog((Activity) holder.itemView.getContext());
    }
}
