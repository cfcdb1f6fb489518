/*
 * Fetches a share command code from the server, copies it to the clipboard and reports the
 * outcome. A caller builds one instance per activity and calls requestCommandCode. The request
 * then calls back into onHttpSuccessResponse or onHttpErrorResponse on this object. With no
 * responseListener set, the outcome is broadcast as a ShareAgainEvent; with one set, a successful
 * copy is forwarded to it instead. The two static fields remember the last copied code and its
 * activity across all instances, and shouldRequestCode reads them.
 */
package app.share.goods;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareOpenAppModel;
import com.netease.talnolor.eventbus.ShareAgainEvent;
import com.netease.yanxuan.httptask.share.GetCommandCodeModel;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import com.netease.yanxuan.application.AppContext;
import app.util3.ClipboardUtils;
import app.util3.ToastUtil2;
import app.ui.dialog2.ProgressDialogUtil;
import share.task.CommandCodeRequest;

import java.lang.ref.WeakReference;

public class CommandCodeShare implements ResponseCallback {
    /**
     * Held weakly so this static field does not keep a finished activity from being garbage
     * collected; it is set only after a successful clipboard copy.
     */
    public static WeakReference<Activity> lastActivityRef;

    public Request pendingRequest;
    public ResponseCallback responseListener;
    public Activity activity;
    public static String lastCommandCode;

    public CommandCodeShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when no copy has been recorded yet, or when the activity or the given string
     * differs from the last recorded pair; a null activity or empty string gives false. For
     * example, the same activity and the same string as the last copy gives false, so a repeat
     * request can be skipped.
     */
    public static boolean shouldRequestCode(Activity activity, String commandUrl) {
        if (activity == null || TextUtils.isEmpty(commandUrl)) {
            return false;
        }
        if (lastActivityRef == null) {
            return true;
        }
        return lastActivityRef.get() != activity || !TextUtils.equals(lastCommandCode, commandUrl);
    }

    public void requestCommandCode(int cmdType, String subjectId) {
        // Cancels any earlier in-flight request so only the latest response drives the dialog and
        // the clipboard.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        ProgressDialogUtil.showProgressDialogCancelable(activity, true);
        CommandCodeRequest cmdCodeRequest = new CommandCodeRequest(cmdType, subjectId);
        pendingRequest = cmdCodeRequest.query(this);

    }

    public final void sendShareEvent(boolean open) {
        ShareAgainEvent shareAgainEvent = new ShareAgainEvent();
        shareAgainEvent.openApp = new ShareOpenAppModel();
        // close is the inverse of the copy result, so a failed copy posts close = true.
        shareAgainEvent.openApp.close = !open;
        EventBusManager.getInstance().post(shareAgainEvent);

    }

    /**
     * Used when no responseListener is set. It records the code for shouldRequestCode only on a
     * successful copy, toasts on failure, and posts the event either way.
     */
    public final void handleCommandCodeModel(GetCommandCodeModel model) {
        boolean isSuccess = ClipboardUtils.copyToClipboard(AppContext.getContext(), model.commandCode);
        if (isSuccess) {
            lastActivityRef = new WeakReference<Activity>(activity);
            lastCommandCode = model.commandCode;
        }
        if (!isSuccess) {
            ToastUtil2.showShort(R.string.code_share_fail);
        }
        sendShareEvent(isSuccess);

    }

    public void setResponseListener(ResponseCallback responseCallback) {
        this.responseListener = responseCallback;

    }

    /**
     * Dismisses the progress dialog first; results that are not a GetCommandCodeModel are ignored.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String internalTag, Object result) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (result instanceof GetCommandCodeModel) {
            if (responseListener == null) {
                handleCommandCodeModel((GetCommandCodeModel) result);
            } else {
                // With a listener set, the copy happens here and the listener is called only when
                // it succeeds; a failed copy gives no toast, no event and no callback.
                GetCommandCodeModel model = (GetCommandCodeModel) result;
                boolean isSuccess = ClipboardUtils.copyToClipboard(AppContext.getContext(), model.commandCode);
                if (isSuccess) {
                    lastActivityRef = new WeakReference<Activity>(activity);
                    lastCommandCode = model.commandCode;
                    responseListener.onHttpSuccessResponse(requestId, internalTag, result);
                }
            }

        }

    }

    @Override
    public void onHttpErrorResponse(int requestId, String internalTag, int performError, String strError) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        ToastUtil2.showShort(R.string.code_share_fail);
        // With a listener set, the error is only toasted and is not passed on.
        if (responseListener == null) {
            sendShareEvent(false);
        }

    }
}
