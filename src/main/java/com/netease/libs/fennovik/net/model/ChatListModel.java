/*
 * Holds a list of element objects given to the constructor; the reference is stored as passed, not
 * copied.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;

import java.util.List;

public class ChatListModel extends BaseModel {

    public List<ChatKfElementVO> mChatKfElementVO;

    public ChatListModel(List<ChatKfElementVO> ChatKfElementVO) {
        this.mChatKfElementVO = ChatKfElementVO;
    }
}
