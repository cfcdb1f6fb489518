package com.qiyukf.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

/**
 * Gives the name and avatar the chat shows for an account.
 */
public interface UserInfoProvider {

    /**
     * The account's shown name and avatar.
     */
    interface UserInfo {

        String getAccount();

        String getName();

        String getAvatar();
    }

    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);
}
