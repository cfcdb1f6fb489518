/*
 * Generic serializable model that carries a business payload of type PAYLOAD together with client
 * tracking data in ScmExtra and an optional array of corner values; every field may be null, and
 * the setters store the given references as they are.
 */
package com.netease.libs.neimodel;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Model基类
 *
 * @param <PAYLOAD> 业务Payload
 */
public class BaseModel<PAYLOAD> implements Serializable {

    @Nullable
    public ScmExtra nesScmExtra = null;

    @Nullable
    protected PAYLOAD payload = null;

    @Nullable
    protected int[] roundCorners = null;

    @Nullable
    public ScmExtra getNesScmExtra() {
        return nesScmExtra;
    }

    @Nullable
    public PAYLOAD getPayload() {
        return payload;
    }

    /**
     * Returns the same array as getRoundCorners.
     */
    @Deprecated
    @Nullable
    public int[] getRoundCorner() {
        return roundCorners;
    }

    @Nullable
    public int[] getRoundCorners() {
        return roundCorners;
    }

    public void setNesScmExtra(ScmExtra nesScmExtra) {
        this.nesScmExtra = nesScmExtra;
    }

    public void setPayload(PAYLOAD payload) {
        this.payload = payload;
    }

    public void setRoundCorners(int[] roundCorners) {
        this.roundCorners = roundCorners;
    }
}
