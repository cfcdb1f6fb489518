/*
 * Decides how the Unicorn SDK's request-staff event is handled. The SDK can keep its default flow,
 * the app can intercept the event and request a human agent at once, or a consult-list dialog can
 * be opened before the event is answered. The latest entry and callback are kept in fields of one
 * shared instance. Later code can then fill in group, item or product details through the setters
 * and finish with notifySuccess. The setters and notifySuccess do nothing while no entry is
 * stored.
 */
package app.chat.message;

import android.content.Context;

import com.netease.yanxuan.common.talnolor.util.yunshangfu.YsfConsultListDialogActivity;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestStaffEntry;

import app.bootstrap.ApiLocator;
import app.userconfig.ServerEnvironment;

public class RequestStaffHandler implements UnicornEventBase<RequestStaffEntry> {

    /**
     * Entry of the event being handled. It is null before any event and after an event arrives
     * with a missing argument, which turns the setters below into no-ops.
     */
    public RequestStaffEntry staffEntry;

    public EventCallback<RequestStaffEntry> callback;

    public RequestStaffHandler() {}

    public static RequestStaffHandler getInstance() {
        return RequestStaffHandler.InstanceHolder.getInstance();
    }

    @Override
    public void onEvent(RequestStaffEntry event, Context context, EventCallback<RequestStaffEntry> callback) {
        // A missing argument ends handling. The SDK is told the event is not processed when a
        // callback exists, and the stored entry is cleared.
        if (context == null || event == null || callback == null) {
            if (callback != null) {
                callback.onNotPorcessEvent();
            }
            staffEntry = null;
            return;
        }

        // Stored before any branching so that notifySuccess can later answer this same callback
        // with this entry.
        this.callback = callback;
        this.staffEntry = event;

        // The entry and callback stay stored even when the event is handed back to the SDK here.
        if (!(context instanceof YxYsfActivity)) {
            //不是云商服的会话界面，直接走sdk默认逻辑
            callback.onNotPorcessEvent();
            return;
        }

        //来源页为 1 时走sdk默认逻辑
        if (((YxYsfActivity)context).getFromPage() == 1) {
            callback.onNotPorcessEvent();
        }else if (event.getScenes() == 0 && ApiLocator.fennoVikAbTester.isHit()) {
            // AI 客服开启时拦截事件并直接请求人工
            callback.onInterceptEvent();
            EventService.requestStaff(true);
        }else if (event.getScenes() == 1) {
            // For scene 1, a group id matched for the current environment opens the consult-list
            // dialog for a result instead of answering now. Any other group is reported as
            // processed at once.
            if (isPrimaryGroup(event)){
                YsfConsultListDialogActivity.startForResult(context, 2, 2);
            }else if (isSecondaryGroup(event)) {
                YsfConsultListDialogActivity.startForResult(context, 4, 2);
            }else {
                notifySuccess();
            }
        }else {
            // 其他场景走sdk默认逻辑
            callback.onNotPorcessEvent();
        }
    }

    /**
     * Completes the pending event with the stored entry, including any group, item or product
     * detail set since onEvent. It does nothing when either field is null.
     */
    public void notifySuccess() {
        if (callback != null && staffEntry != null) {
            callback.onProcessEventSuccess(staffEntry);
        }
    }

    public void setGroupId(long groupId) {
        if (staffEntry != null) {
            staffEntry.setGroupId(groupId);
        }
    }

    public void setItemId(long itemId) {
        if (staffEntry != null) {
            staffEntry.setItemId(itemId);
        }
    }

    public void setProductDetail(ProductDetail productDetail) {
        if (staffEntry != null) {
            staffEntry.setProductDetail(productDetail);
        }
    }

    /**
     * Can match only in the test or overseas environment, each with its own group id. In any other
     * environment it returns false.
     */
    public final boolean isPrimaryGroup(RequestStaffEntry event) {
        return (ServerEnvironment.isTestEnv() && event.getGroupId() == 19707)
                || (ServerEnvironment.isOverseas() && event.getGroupId() == 3757288L );
    }

    /**
     * Same shape as isPrimaryGroup with different ids. A group matching both checks opens the
     * primary dialog, because that check runs first.
     */
    public final boolean isSecondaryGroup(RequestStaffEntry event) {
        return (ServerEnvironment.isTestEnv() && event.getGroupId() == 39601159)
                || (ServerEnvironment.isOverseas() && event.getGroupId() == 3977985991L);
    }

    /**
     * Holds the single instance returned by getInstance. The instance is created when this holder
     * class is first initialized.
     */
    public static class InstanceHolder {
        public static final RequestStaffHandler instance = new RequestStaffHandler();

        public static RequestStaffHandler getInstance() {
            return RequestStaffHandler.InstanceHolder.instance;
        }
    }
}
