/*
 * The push sources a user can bind under; smart is the default when a Bind lists none.
 */
package com.netease.mail.android.wzp.push;

public enum PushSource{
    smart,
    xiaomi,
    wzp,
    huawei
}
