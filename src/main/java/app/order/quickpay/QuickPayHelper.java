/*
 * Lazily created shared helper that runs a quick-pay query and passes the response to one
 * listener. queryTid starts a QuickPayTask with this helper as its callback and returns the task's
 * id. On success the data is cast to TopayVO and forwarded to the listener if one is set, and both
 * outcomes write a feedback log entry. A listener set after the response has arrived receives
 * nothing.
 */
package app.order.quickpay;

import com.netease.talnolor.httptask.orderpay.TopayVO;

import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import orderpay.task.QuickPayTask;

public class QuickPayHelper implements ResponseCallback {
    public QuickPayListener listener;

    public static QuickPayHelper instance;

    /**
     * The inner null check stops two threads that both passed the outer check from each creating
     * an instance.
     */
    public static QuickPayHelper getInstance() {
        if(instance == null) {
            synchronized (QuickPayHelper.class) {
                if(instance == null) {
                    instance = new QuickPayHelper();
                }
            }
        }
        return instance;
    }

    public interface QuickPayListener {
        public void onPayInfoReady(TopayVO topayvo);
    }

    public void setListener(QuickPayListener l) {
        this.listener = l;
    }

    public int queryTid() {
        QuickPayTask task = new QuickPayTask();
        task.query(this);
        return task.getTid();
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String errorMessage) {
        FeedbackUtil.logKeyValue("Quick Pay Method", "xhr/order/quickpay.json failed");
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object data) {
        if(listener != null)
            listener.onPayInfoReady((TopayVO) data);
        
        TopayVO vo = (TopayVO) data;
        FeedbackUtil.logKeyValue("Quick Pay Method", "xhr/order/quickpay.json success");
    }
}
