package com.netease.yanxuan.common.talnolor.util.pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    // The pay method row for WeChat sends the code looked up by its name; the WeChat backup
    // method has its own code.
    @Test
    public void weChatPayAndItsBackupKeepTheirOwnCodes() {
        assertEquals(2, PayUtil.getPayTypeCode(PayUtil.PayType.wxPay));
        assertEquals(28, PayUtil.getPayTypeCode(PayUtil.PayType.weixinPayAlternate));
    }
}
