package com.netease.epay.sdk.base.view.gridpwd;

/**
 * Told of each change of the password grid, and whether all its cells are filled.
 */
public interface EpaySdkPasswordChangedListener {
    void onPwdChanged(boolean isPwdComplete, String pwd);
}
