package appkey;

/**
 * The WeChat keys and secrets that the app's config request hands down, kept by type: the open
 * platform app (1), the SDK (3) and the service account (4).
 */
public class WeChatConfig {
    public static String appKey;
    public static String appSecret;
    public static String sdkKey;
    public static String serviceKey;
    public static String serviceSecret;
    /** The mini programs that web pages open: the shop's, and the pre-use card's. */
    public static final String MINI_PROGRAM = "YOUR_MINI_PROGRAM_ID";
    public static final String PRE_CARD_MINI_PROGRAM = "YOUR_PRE_CARD_MINI_PROGRAM_ID";
}
