/*
 * Serializable result carrying a string value, a success flag and an error message.
 */
package com.netease.yanxuan.httptask.brarofen;

import java.io.Serializable;

public class BraroFenVo implements Serializable {

    public String braroFen;

    public boolean success;

    public String errMsg;

}
