/*
 * Factory for type 1 in MessageFactory.create: parseContent turns each message's content into a
 * MessagePromotionVO, and createItem wraps each message in a MessagePromotionItem.
 */
package app.message.factory;

import com.netease.talnolor.httptask.messages.MessagePromotionVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessagePromotionItem;

import common.adapter.ItemModel;

public class MessagePromotionFactory extends MessageFactory {
    @Override
    public Class getVoClass() {
        return MessagePromotionVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO messageVO) {
        MessagePromotionItem messagePromotionItem = new MessagePromotionItem(messageVO);
        return messagePromotionItem;
    }

}
