/*
 * Holds the red envelopes offered for an order together with the selection state: the selected
 * packet id, the selected user packet id, whether the button is disabled, and a title string. Each
 * getter returns exactly what its setter last stored, with no validation or copying.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ComposeComplexRedEnvelopeVO extends BaseModel {
    /**
     * Null until set; the list reference is stored and returned as is, so a change made through
     * the getter's result is seen by every holder of this object.
     */
    private List<RedEnvelopeVO> redPacketList;
    /**
     * Both selected ids are primitive longs, so they read as 0 until set; nothing here checks that
     * they match an entry in redPacketList.
     */
    private long selectRedPacketId;
    private long selectUserRedPacketId;
    /**
     * A boxed Boolean, so it can be null as well as true or false; a caller that unboxes it must
     * handle null.
     */
    private Boolean btnDisable;
    private String showCustomUnuseRedpacketTitle;

    public final void setRedPacketList(final List<RedEnvelopeVO> redPacketList) {
        this.redPacketList = redPacketList;
    }

    public final List<RedEnvelopeVO> getRedPacketList() {
        return this.redPacketList;
    }

    public final void setSelectRedPacketId(final long selectRedPacketId) {
        this.selectRedPacketId = selectRedPacketId;
    }

    public final long getSelectRedPacketId() {
        return this.selectRedPacketId;
    }

    public final void setSelectUserRedPacketId(final long selectUserRedPacketId) {
        this.selectUserRedPacketId = selectUserRedPacketId;
    }

    public final long getSelectUserRedPacketId() {
        return this.selectUserRedPacketId;
    }

    public final void setBtnDisable(final Boolean btnDisable) {
        this.btnDisable = btnDisable;
    }

    public final Boolean getBtnDisable() {
        return this.btnDisable;
    }

    public final void setShowCustomUnuseRedpacketTitle(final String showCustomUnuseRedpacketTitle) {
        this.showCustomUnuseRedpacketTitle = showCustomUnuseRedpacketTitle;
    }

    public final String getShowCustomUnuseRedpacketTitle() {
        return this.showCustomUnuseRedpacketTitle;
    }

    public static final int $stable = 8;
}
