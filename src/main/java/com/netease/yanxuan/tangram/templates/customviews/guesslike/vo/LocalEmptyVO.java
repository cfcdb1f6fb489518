/*
 * Value object for a local empty card: the no-argument constructor sets type and defaultType to
 * the same fixed card name and gives the card a fixed id.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.io.Serializable;

public class LocalEmptyVO implements IProguardKeep, Serializable {
    private static final String TYPE_NAME = "EmptyCardLocal";
    public String type;
    public String defaultType;
    public String id;

    public LocalEmptyVO() {
        type = TYPE_NAME;
        defaultType = TYPE_NAME;
        id = "local_empty_0";
    }
}
