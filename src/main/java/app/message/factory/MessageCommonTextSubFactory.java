/*
 * Subclass of the common text factory that MessageFactory.create returns for type 5; it inherits
 * the MessageCommonTextVO content class and builds the same MessageCommonTextItem.
 */
package app.message.factory;

import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageCommonTextItem;

import common.adapter.ItemModel;

/**
 * 与 MessageCommonTextFactory 创建相同的 Item，用于单独的消息类型
 */
public class MessageCommonTextSubFactory extends MessageCommonTextFactory {
    @Override
    public ItemModel createItem(MessageVO messageVO) {
        MessageCommonTextItem messageCommonTextItem = new MessageCommonTextItem(messageVO);
        return messageCommonTextItem;
    }
}
