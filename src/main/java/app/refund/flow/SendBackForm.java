/*
 * Holds a tracking number and a chosen send-back way for submission.
 */
package app.refund.flow;

import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;

public class SendBackForm {
    public String trackingNo;
    public AfterSaleSendBackWaySubmitVO sendBackWay;
}
