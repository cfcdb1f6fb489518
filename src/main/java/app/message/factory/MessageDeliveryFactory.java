/*
 * Factory for type 2 in MessageFactory.create: each message's content is parsed into a
 * MessageDeliveryVO, and each message is wrapped in a MessageDeliveryItem for the list adapter.
 */
package app.message.factory;

import com.netease.talnolor.httptask.messages.MessageDeliveryVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageDeliveryItem;

import common.adapter.ItemModel;

public class MessageDeliveryFactory extends MessageFactory {

    @Override
    public Class getVoClass() {
        return MessageDeliveryVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO messageVO) {
        ItemModel adapterItem = new MessageDeliveryItem(messageVO);
        return adapterItem;
    }
}
