/*
 * Holds the configuration keys that ConfigQuery looks up, and the fallback values it serves for
 * them before any server value has been cached. Several of the defaults are JSON text that
 * queryCfg later parses into config objects.
 */
package com.netease.epay.sdk.base.qconfig;

public class ConfigConstants {
    public static final String KEY_DC_BATCH_HUBBLE_CONFIG = "NEP_Batch_Hubble_Config";
    public static final String KEY_KAOLA_PAY_CONFIG = "NEKaoLaPay_Configuration";
    public static final String KEY_STATIC_URLS = "epaysdk_static_urls";
    public static final String URLS_SUB_KEY_QYKF = "qykfUrl";
    public static final String DEFAULT_QYKF_URL = "https://help.wallet.example/qiyu/index.html";

    //风控开关
    public static final String KEY_RISK_DEVICE_SWITCH = "epaysdk_aos_risk_info_switch";
    /**
     * These are the values the risk-device switch entry is expected to hold; its default is the
     * same text as SWITCH_ON.
     */
    public static final String SWITCH_ON = "ON";
    public static final String SWITCH_OFF = "OFF";
    public static final String RISK_DEVICE_SWITCH_DEFAULT = "ON";

    public static final String KEY_ADD_CARD_NAME_REG = "NEP_AddCard_CMB_Name_Regex";
    public static final String ADD_CARD_NAME_REG_DEFAULT = "[．、，；。﹒]";

    public static final String KEY_NEP_YIDUN = "NEP_YiDun_Config";
    public static final String NEP_YIDUN_DEFAULT = "{\"yidun_Android\":{\"com.kaola\":\"YIDUN_APP_ID_1\",\"com.netease.epay\":\"YIDUN_APP_ID_2\"}}";

    /**
     * Left unassigned at declaration and set once in the static block below, which formats four
     * URLs into a single JSON object string.
     */
    public static final String KAOLA_PAY_CONFIG_DEFAULT;

    static {
        String appBalanceListUrl = "https://wallet.example/h5/shop/balance/list/index.htm";
        String appOrderUrl = "https://wallet.example/h5/shop/trade/list/index.htm";
        String appSelfHelpUrl = "https://static.wallet.example/a/eyq/h5/pay-help/index.html" + "#/selfHelp";
        String appLearnMoreUrl = "https://static.wallet.example/a/ebj/h5/" + "app/learnMore.html";

        KAOLA_PAY_CONFIG_DEFAULT = String.format("{\"balanceURL\":\"%s\",\"orderURL\":\"%s\",\"selfHelpURL\":\"%s\",\"learnMoreURL\":\"%s\"}", appBalanceListUrl, appOrderUrl, appSelfHelpUrl, appLearnMoreUrl);
    }

    public static final String KEY_SDK_AOS_CONFIG_JSON = "epaysdk_aos_configs_json";
    /**
     * ConfigQuery parses this into SdkDmConfigs, reading this key both in preInit and after each
     * successful sync.
     */
    public static final String SDK_AOS_CONFIG_JSON_DEFAULT = "{\"paramsKaolaSignature\":true,\"devIdGrayOpen\":true}";

}
