package com.netease.libs.aicustomer.net.model;

import com.netease.libs.fennovik.net.model.IStartDialogInterface;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfCardContentVO;

/**
 * Payload of a goods, order or after-sale card row in the AI chat (view type 4). type picks the
 * titles and which of the three lines show (2 and 16 to 128: order, goods, status; 4 and 8: order
 * id, type, progress); c1 to c3 are the three line texts. A card the user sent carries vo, the
 * card content sent to the server, and jumpParam, the selector to reopen on "choose again".
 */
public class GoodsCardModel extends BaseModel {

    private int type;
    private String c1;
    private String c2;
    private String c3;
    private String picUrl;
    private String schemeUrl;
    private boolean showChooseAgain;
    private boolean sendFailed;
    private IStartDialogInterface jumpParam;
    private ChatKfCardContentVO vo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public boolean isShowChooseAgain() {
        return showChooseAgain;
    }

    public void setShowChooseAgain(boolean showChooseAgain) {
        this.showChooseAgain = showChooseAgain;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }

    /**
     * A StartDialogParamModel or a StartDialogInfoModel; null when the card cannot be chosen again.
     */
    public IStartDialogInterface getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(IStartDialogInterface jumpParam) {
        this.jumpParam = jumpParam;
    }

    public ChatKfCardContentVO getVo() {
        return vo;
    }

    public void setVo(ChatKfCardContentVO vo) {
        this.vo = vo;
    }
}
