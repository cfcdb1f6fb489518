/*
 * Bundles the host fragment, its activity, a session's account and type, and a module proxy into
 * one holder, of which only the account can change after construction.
 */
package com.qiyukf.nim.uikit.session.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Container {
    public final Activity activity;
    public final Fragment fragment;
    public String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Fragment fragment, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.fragment = fragment;
        // Read once here, so this is null if the fragment is not yet attached.
        this.activity = fragment.getActivity();
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /**
     * Replaces the account in place, keeping the other fields.
     */
    public void setAccount(String account) {
        this.account = account;
    }
}
