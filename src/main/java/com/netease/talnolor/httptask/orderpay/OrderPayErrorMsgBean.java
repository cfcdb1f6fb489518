/*
 * Wraps a pop object with a title, cancel and ok texts, and an ok link.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import androidx.annotation.Keep;

@Keep
public class OrderPayErrorMsgBean extends BaseModel {
    public OrderPayErrorMsgBeanPop pop;

    /**
     * Non-static, so creating an instance needs an enclosing OrderPayErrorMsgBean.
     */
    @Keep
    public class OrderPayErrorMsgBeanPop extends BaseModel {
        public String cancelText;
        public String title;
        public String okText;
        public String okLink;
    }
}
