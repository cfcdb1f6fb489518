/*
 * Mutable holder for one exchange request that exposes every value as a public field and declares
 * no methods of its own. It groups send-back details, a progress object and two item lists with
 * scalar order and status values.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeSendBackVO;
import com.netease.talnolor.httptask.refund.ExchangeSkuVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleProgressVO;

import java.util.List;

public class ExchangeVO extends BaseModel {
    public ExchangeSendBackVO exchangeSendBackInfo;
    public List<ExchangeSkuVO> sendBackSkuList;
    public AfterSaleProgressVO aftersaleProgress;
    public String id;
    /**
     * orderId, status and createTime are primitives, so they read 0 when unset, while id and
     * statusDesc are Strings that stay null.
     */
    public long orderId;
    public boolean cancelOption;
    public boolean modifyOption;
    public int status;
    public String statusDesc;
    public long createTime;
    public String afterSaleTypeDesc;
    public List<AfterSaleSkuVO> applySkuList;
    public List<AfterSaleSkuVO> rejectSkuList;
}
