/*
 * Holds a single command code string, null until a caller assigns it.
 */
package com.netease.yanxuan.httptask.share;

import com.netease.libs.neimodel.BaseModel;

public class GetCommandCodeModel extends BaseModel {
    public String commandCode;
}
