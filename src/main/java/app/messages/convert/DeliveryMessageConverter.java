/*
 * Converter chosen for message type 2: contents are parsed as MessageDeliveryVO, and each message
 * becomes a MessageDeliveryItem row.
 */
package app.messages.convert;

import com.netease.talnolor.httptask.messages.MessageDeliveryVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.messages.viewholder.item.MessageDeliveryItem;

import common.adapter.ItemModel;

public class DeliveryMessageConverter extends MessageConverter {

    @Override
    public Class getVoClass() {
        return MessageDeliveryVO.class;
    }

    @Override
    public ItemModel createItem(MessageVO vo) {
        return new MessageDeliveryItem(vo);
    }
}
