/*
 * Serializable holder for a braroFen string, success flag and error message.
 */
package com.netease.yanxuan.module.brarofen;

import java.io.Serializable;

public class BraroFenVo implements Serializable {
    public String braroFen;
    public boolean success;
    public String errMsg;
}
