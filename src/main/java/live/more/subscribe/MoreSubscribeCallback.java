/*
 * Handles the response to a subscribe request made from a notice view holder. Both outcomes
 * dismiss the progress dialog shown on the holder's activity; an error passes its message to the
 * shared bad-request handler, and success marks the model's live entry subscribed and refreshes
 * the holder's subscribe state.
 */
package live.more.subscribe;

import android.app.Activity;

import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.ProgressDialogUtil;

import com.netease.talnolor.module.live.model.MoreLiveModel;
import com.netease.yanxuan.module.live.more.holder.MoreNoticeLiveViewHolder;

public class MoreSubscribeCallback implements ResponseCallback {
    public final MoreNoticeLiveViewHolder holder;
    public final MoreLiveModel model;

    public MoreSubscribeCallback(MoreNoticeLiveViewHolder holder, MoreLiveModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onHttpErrorResponse(int code, String msg, int errorCode, String errorMsg) {
        // The holder's context must be an Activity, or this cast fails.
        ProgressDialogUtil.dismissProgressDialog((Activity) holder.itemView.getContext());
        NetworkErrorHandler.handleBadRequest(errorMsg);
    }

    @Override
    public void onHttpSuccessResponse(int code, String msg, Object resp) {
        model.appLiveListVO.subscribed = true;
        holder.refreshSubScribe(true);
        ProgressDialogUtil.dismissProgressDialog((Activity) holder.itemView.getContext());
    }
}
