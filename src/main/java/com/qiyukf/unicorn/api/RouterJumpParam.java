/*
 * Serializable carrier for a route jump, holding question text, question id and a type; hasSend
 * starts false until a caller sets it.
 */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * Description: 路由跳转传参
 */
public class RouterJumpParam implements Serializable {
    public String question;
    public long questionId;
    public int type;
    public boolean hasSend = false;

    public RouterJumpParam(String question, long questionId, int type) {
        this.question = question;
        this.questionId = questionId;
        this.type = type;
    }
}
