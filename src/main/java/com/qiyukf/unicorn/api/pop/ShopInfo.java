package com.qiyukf.unicorn.api.pop;

import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * A shop of the customer service: its id (the account the chat is with), name and logo.
 */
public interface ShopInfo extends UserInfoProvider.UserInfo {
}
