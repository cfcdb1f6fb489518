package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * Describes one item in a help dialog: an image with its ratio, a question and answer, and a
 * red-envelope flag.
 */
public class EconomicalCardDialogItemVO extends BaseModel {

    public double picRatio;
    public String picUrl;
    public String question;
    public String answer;
    public boolean hasRedEnvelopes;
}
