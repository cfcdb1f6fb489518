package com.netease.yanxuan.yxskin.util;

import java.io.Serializable;

import zr.ScmExtra2;

public class BaseModel<PAYLOAD> implements Serializable {

    /**
     * Serialized along with any subclass, so when this is non-null its type must itself be
     * serializable.
     */
    public ScmExtra2 nesScmExtra;
}
