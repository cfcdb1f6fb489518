/*
 * Start-dialog variant that carries one ready content object.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.fennovik.ChatKfContentVO;

public class StartDialogInfoModel implements IStartDialogInterface {
    public ChatKfContentVO contentVO;
}
