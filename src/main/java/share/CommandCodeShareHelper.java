/*
 * Fetches a share command code for an item, copies it to the clipboard and announces the outcome.
 * Each query cancels the previous one and shows a loading dialog that every response hides.
 * Without a callback, the helper posts a ShareAgainEvent itself and toasts on failure. With a
 * callback, successful copies are forwarded to it instead. The last copied code and its activity
 * are kept statically so isNewShare can tell a repeat from a new share.
 */
package share;

import android.app.Activity;
import android.text.TextUtils;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.httptask.share.GetCommandCodeModel;
import com.netease.talnolor.share.model.ShareAgainEvent;
import com.netease.talnolor.share.model.ShareOpenAppModel;

import app.util.ClipboardUtils;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;

import share3.CommandCodeRequest;
import share3.PinCodeRequest;

public class CommandCodeShareHelper implements HttpCallback {
    public static String lastCommandCode;
    /**
     * Held weakly so the static field does not keep a finished activity alive; a cleared reference
     * compares unequal and counts as new.
     */
    public static WeakReference<Activity> lastActivity;

    public Activity activity;
    public Request request;
    public HttpCallback callback;

    public CommandCodeShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isNewShare(Activity activity, String commandCode) {
        if (activity == null || TextUtils.isEmpty(commandCode)) {
            return false;
        }
        // New unless the same activity copied the same code last; for example, the same activity
        // with codes A then B gives true.
        return lastActivity == null || lastActivity.get() != activity || !TextUtils.equals(lastCommandCode, commandCode);
    }

    public void queryByCode(int extraId, String itemId) {
        // Cancels any pending query before starting a new one.
        if (request != null) {
            request.cancel();
        }
        LoadingDialogHelper.showLoading(activity, true);
        request = new CommandCodeRequest(extraId, itemId).query(this);
    }

    /**
     * Same flow as queryByCode, but issues a PinCodeRequest with long ids.
     */
    public void queryById(long extraId, long itemId) {
        if (request != null) {
            request.cancel();
        }
        LoadingDialogHelper.showLoading(activity, true);
        request = new PinCodeRequest(extraId, itemId).query(this);
    }

    public final void sendShareEvent(boolean open) {
        ShareAgainEvent shareAgainEvent = new ShareAgainEvent();
        ShareOpenAppModel openAppModel = new ShareOpenAppModel();
        // close is stored as the inverse of open.
        openAppModel.close = !open;
        shareAgainEvent.openApp = openAppModel;
        EventBusManager.getInstance().post(shareAgainEvent);
    }

    public final void handleCommandCode(GetCommandCodeModel data) {
        boolean success = ClipboardUtils.setClipboardText(AppContext.getContext(), data.commandCode);
        // The code is remembered only when the copy succeeds, so after a failed copy isNewShare
        // still compares against the previous code.
        if (success) {
            CommandCodeShareHelper.lastActivity = new WeakReference<>(activity);
            CommandCodeShareHelper.lastCommandCode = data.commandCode;
        }
        if (!success) {
            ToastUtils.show(R.string.code_share_fail);
        }
        sendShareEvent(success);
    }

    @Override
    public void onHttpErrorResponse(int i, String requestName, int errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading(activity);
        ToastUtils.show(R.string.code_share_fail);
        // With a callback set, a failure shows only the toast, and the callback is not told.
        if (callback == null) {
            sendShareEvent(false);
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String requestName, Object data) {
        LoadingDialogHelper.hideLoading(activity);
        if (data instanceof GetCommandCodeModel) {
            // Without a callback, handleCommandCode copies, records and posts the event.
            if (callback == null) {
                handleCommandCode((GetCommandCodeModel) data);
            } else {
                GetCommandCodeModel model = (GetCommandCodeModel) data;
                boolean copied = ClipboardUtils.setClipboardText(AppContext.getContext(), model.commandCode);
                // In callback mode a failed copy is silent: no toast, no event and no forwarding.
                if (copied) {
                    CommandCodeShareHelper.lastActivity = new WeakReference<>(activity);
                    CommandCodeShareHelper.lastCommandCode = model.commandCode;
                    callback.onHttpSuccessResponse(i, requestName, data);
                }
            }
        }
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }
}
