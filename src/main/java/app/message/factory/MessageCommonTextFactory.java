/*
 * Builds common text message rows: each message's content is parsed as MessageCommonTextVO, and
 * each message becomes a MessageCommonTextItem. MessageFactory.create returns this factory for
 * types 3 and 4.
 */
package app.message.factory;

import com.netease.talnolor.httptask.messages.MessageCommonTextVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageCommonTextItem;

import common.adapter.ItemModel;

/**
 * @see MessageFactory
 * 多种消息类型共用的通用文本消息工厂
 */
public class MessageCommonTextFactory extends MessageFactory {
    @Override
    public Class getVoClass() {
        return MessageCommonTextVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO messageVO) {
        MessageCommonTextItem messageCommonTextItem = new MessageCommonTextItem(messageVO);
        return messageCommonTextItem;
    }
}
