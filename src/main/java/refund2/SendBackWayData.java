/*
 * Remark and chosen send-back way, passed together into one send-back-way request.
 */
package refund2;

import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;

public class SendBackWayData {
    public String remark;
    public AfterSaleSendBackWaySubmitVO sendBackWay;
}
