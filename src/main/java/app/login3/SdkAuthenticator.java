package app.login3;

/**
 * An authenticator that signs in through a third party's SDK (WeChat, Weibo, QQ), which shows its
 * own loading dialog while the SDK works.
 */
public interface SdkAuthenticator extends ThirdPartyAuthenticator {
}
