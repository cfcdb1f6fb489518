package app.order.quickpay;

import share.config.ShareConfig;

/**
 * 支付常量
 */

public class PayConstants {

    /**
     * 小程序的渠道号
     */
    public static final String channelName = ShareConfig.WECHAT_APP_ID;

}
